/*
 * Stand-in: the short name under which some screens use the Google Mobile Ads SDK's AdListener;
 * A is its onAdFailedToLoad.
 */
package r3;

import com.google.android.gms.ads.AdListener;

public abstract class c_2 extends AdListener {

    public void A(int errorCode) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        A(errorCode);
    }
}
