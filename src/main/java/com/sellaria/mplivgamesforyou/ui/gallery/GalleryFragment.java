/*
 * Builds the gallery screen: onCreateView inflates fragment_gallery, wires the btnwait button to a
 * share chooser, then sets up ad objects. Flags read from myprefrence control the AdView added
 * into banner_container and the native template; the InterstitialAd in mInterstitialAd is set up
 * without checking any flag. One AdRequest is built and passed to both of them, while the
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

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import gallery.GalleryViewModel;

public class GalleryFragment extends Fragment {

    private GalleryViewModel viewModel;
    private Button btnwait;
    InterstitialAd mInterstitialAd;
    TemplateView my_template;
    AdView mAdView;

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
        my_template = root.findViewById(R.id.my_template);
        setupShareButton(root);

        // Built once here and reused for the AdView below; the interstitial calls only set it up and never
        // check the ads flag.
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            mInterstitialAd = new InterstitialAd(getContext());
            mInterstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The flag must equal the string "1"; any other value skips the AdView. If the
            // getter returned null, the NullPointerException would be caught and printed below.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                mAdView = new AdView(getContext());
                // Nested try so that a failure setting the unit id still lets the size, the
                // request and the insertion into the layout go ahead.
                try {
                    mAdView.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.loadAd(adRequest);
                // banner_container is made visible only on this path; otherwise it keeps whatever
                // visibility the layout gives it.
                LinearLayout layout = root.findViewById(R.id.banner_container);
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
            // shown on exactly the same condition as the AdView.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                my_template.setVisibility(View.VISIBLE);
                new AdLoader.Builder(getContext(), myprefrence.getNativeId())
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            // Never assigned, so the styles built below always carry a null
                            // background value.
                            private ColorDrawable backgroundColor;

                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                // Runs when the loader delivers an ad; it applies styles and the
                                // ad to the template found in onCreateView.
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build();
                                my_template.setStyles(styles);
                                my_template.setNativeAd(unifiedNativeAd);
                            }
                        }).build().loadAd(new AdRequest.Builder().build());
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
