/*
 * Stand-in for the Google Mobile Ads SDK's banner view: an empty view that takes a unit id, a size
 * and a request, and stays empty as the SDK's does when the network has no ad to serve.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /** Releases the banner when its screen is gone; the empty stand-in holds nothing to release. */
    public void destroy() {
    }
}
