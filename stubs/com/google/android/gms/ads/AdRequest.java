/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: a request
 * that carries nothing, built the way the screens build it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code that a load reports when the network has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
