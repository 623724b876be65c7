/*
 * Stand-in: the short name under which some screens use the Google Mobile Ads SDK's native ad
 * (UnifiedNativeAd); its listener a_2 hands onUnifiedNativeAdLoaded on to q.
 */
package com.google.android.gms.ads.formats;

public abstract class g_2 extends UnifiedNativeAd {

    public abstract static class a_2 implements OnUnifiedNativeAdLoadedListener {

        public abstract void q(g_2 nativeAd);

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            q((g_2) unifiedNativeAd);
        }
    }
}
