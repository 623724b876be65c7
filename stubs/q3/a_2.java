/*
 * Stand-in: the short name under which some screens build the native template's style
 * (NativeTemplateStyle); its builder a_3 hands b on and builds with a().
 */
package q3;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class a_2 extends NativeTemplateStyle {

    public static class a_3 extends NativeTemplateStyle.Builder {

        public a_3() {
            super(new a_2());
        }

        @Override
        public a_3 b(ColorDrawable mainBackgroundColor) {
            super.b(mainBackgroundColor);
            return this;
        }

        public a_2 a() {
            return (a_2) build();
        }
    }
}
