/*
 * Stand-in: the short name under which some screens use the Google Mobile Ads SDK's
 * InterstitialAd: f sets the unit id, c loads, d sets the listener and i shows.
 */
package r3;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class n_2 extends InterstitialAd {

    public n_2(Context context) {
        super(context);
    }

    public void f(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void c(f_2 adRequest) {
        loadAd(adRequest);
    }

    public void d(c_2 adListener) {
        setAdListener(adListener);
    }

    public void i() {
        show();
    }
}
