/*
 * Stand-in: the short name under which some screens read the Google Mobile Ads SDK's banner size
 * (AdSize.g, inherited).
 */
package r3;

import com.google.android.gms.ads.AdSize;

public class g_2 extends AdSize {
}
