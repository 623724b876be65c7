/*
 * Stand-in: the short name under which some screens use the Google Mobile Ads SDK's AdRequest;
 * its builder a_2 builds with d().
 */
package r3;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {

    public static class a_2 {
        public f_2 d() {
            return new f_2();
        }
    }
}
