/*
 * Stand-in: the short name under which some screens use the Google Mobile Ads SDK's AdLoader: a
 * loads; its builder a_2 takes the listener with e and builds with a().
 */
package r3;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class e_2 extends AdLoader {

    public void a(f_2 adRequest) {
        loadAd(adRequest);
    }

    public static class a_2 extends AdLoader.Builder {

        public a_2(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public a_2 e(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            forUnifiedNativeAd(listener);
            return this;
        }

        public e_2 a() {
            return new e_2();
        }
    }
}
