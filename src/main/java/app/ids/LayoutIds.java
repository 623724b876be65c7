/*
 * Exposes one layout resource id, set once when the class loads.
 */
package app.ids;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = R.layout.activity_full_image;
    }
}
