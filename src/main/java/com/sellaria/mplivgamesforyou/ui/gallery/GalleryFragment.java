/*
 * Builds the gallery screen: onCreateView inflates fragment_gallery, wires the btnwait button to a
 * share chooser, then sets up ad objects. Flags read from myprefrence control the i_2 view added
 * into banner_container and the native template; the n_2 in mInterstitialAd is set up without
 * checking any flag. One f_2 request is built and passed to both the n_2 and the i_2, while the
 * native loader gets its own fresh request. Each ad step sits in its own try block, so a failure
 * in one is printed and the later steps still run, and the inflated root is always returned.
 */
package com.sellaria.mplivgamesforyou.ui.gallery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ads.nativetemplates.TemplateView;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import gallery.GalleryViewModel;

import r3.e_2;
import r3.f_2;
import r3.g_2;
import r3.i_2;
import r3.n_2;

public class GalleryFragment extends Fragment {

    private GalleryViewModel viewModel;
    private Button btnwait;
    n_2 mInterstitialAd;
    TemplateView my_template;
    i_2 mAdView;

    /**
     * Must be called after inflation because it looks up btnwait inside the given root; it also
     * stores the button in the btnwait field.
     */
    private void setupShareButton(View root) {
        btnwait = root.findViewById(R.id.btnwait);
        btnwait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any exception while building or launching the chooser is swallowed with no log,
                // so a tap can end with nothing shown. This includes getResources failing when the
                // fragment is detached, or startActivity failing.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String sAux = "\n";
                    String sub = "My application name";
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                    // The text is a leading newline, then "Checkout", the app_name string resource
                    // and " App at:", then a blank line, then the store link followed by another
                    // blank line.
                    sAux = sAux + "Checkout " + getResources().getString(R.string.app_name) + " App at: \n\n";

                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getContext().getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

       View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        my_template = (TemplateView)  root.findViewById(R.id.my_template);
        setupShareButton(root);

        // Built once here and reused for the i_2 below; the n_2 calls only set it up and never
        // check the ads flag.
        f_2 adRequest = new f_2.a_2().d();
        try {
            mInterstitialAd = new n_2(getContext());
            mInterstitialAd.f(myprefrence.getInterstitialId());
            mInterstitialAd.c(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The flag must equal the string "1"; any other value skips the i_2 view. If the
            // getter returned null, the NullPointerException would be caught and printed below.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                mAdView = new i_2(getContext());
                // Nested try so that a failure setting the unit id still lets the size, the
                // request and the insertion into the layout go ahead.
                try {
                    mAdView.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdView.setAdSize(g_2.g);
                mAdView.b(adRequest);
                // banner_container is made visible only on this path; otherwise it keeps whatever
                // visibility the layout gives it.
                LinearLayout layout = (LinearLayout) root.findViewById(R.id.banner_container);
                layout.setVisibility(View.VISIBLE);
                layout.addView(mAdView);
            } else if (!myprefrence.getSecondNetworkFlag().equals("1")) {
                myprefrence.getThirdNetworkFlag().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The flag is read again independently of the block above, so the native template is
            // shown on exactly the same condition as the i_2 view.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                my_template.setVisibility(View.VISIBLE);
                new e_2.a_2(getContext(), myprefrence.getNativeId())
                        .e(new com.google.android.gms.ads.formats.g_2.a_2() {
                            // Never assigned, so the styles built below always carry a null
                            // background value.
                            private ColorDrawable backgroundColor;

                            @Override
                            public void q(com.google.android.gms.ads.formats.g_2 unifiedNativeAd) {
                                // Runs when the loader delivers a g_2; it applies styles and the
                                // ad to the template found in onCreateView.
                                q3.a_2 styles = new q3.a_2.a_3().b(backgroundColor).a();
                                my_template.setStyles(styles);
                                my_template.setNativeAd(unifiedNativeAd);
                            }
                        }).a().a(new f_2.a_2().d());
            } else {
                myprefrence.getSecondNetworkFlag().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
