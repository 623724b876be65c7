/*
 * Stand-in: the short name under which some screens use the Google Mobile Ads SDK's banner view
 * (AdView); b loads.
 */
package r3;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class i_2 extends AdView {

    public i_2(Context context) {
        super(context);
    }

    public void b(f_2 adRequest) {
        loadAd(adRequest);
    }
}
