/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks that the screens override,
 * each doing nothing unless overridden. E is a loaded ad, H an opened one and y a closed one.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void E() {
    }

    public void H() {
    }

    public void y() {
    }
}
