/*
 * Stand-in for the Google Mobile Ads SDK's native ad. No instance is ever made, since the
 * stand-in loader never has an ad to hand on.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
