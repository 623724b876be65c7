/*
 * Builds a screen with one button that opens this app's store listing, plus up to three Google
 * Mobile Ads units. onCreateView does everything in order: it inflates the layout, finds the
 * native template, wires the button, then loads the interstitial, banner and native ad. Each ad
 * step has its own try, so an exception in one is printed and the other steps and the returned
 * view still go through. Ad unit ids and string flags come from static getters on myprefrence. The
 * banner and native ad appear only when getGoogleAdsFlag() equals "1", while the interstitial is
 * loaded either way.
 */
package com.sellaria.mplivgamesforyou.ui.slideshow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import slideshow.SlideshowViewModel;

public class SlideshowFragment extends Fragment {

    private SlideshowViewModel viewModel;
    InterstitialAd interstitialAd;
    AdView bannerAd;
    /**
     * Hidden unless the Google ads flag is "1"; the native-ad callback fills it later.
     */
    TemplateView nativeAdView;
    private Button waitButton;

    // Opens the app's store page, falling back to the web page when no store app is installed.
    private void setupWaitButton(View root) {
        waitButton = root.findViewById(R.id.btnwait);
        waitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme needs a store app to resolve it; when none can,
                    // startActivity throws ActivityNotFoundException and the catch retries with
                    // the https listing for the same package name.
                    SlideshowFragment.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + SlideshowFragment.this.getContext().getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    SlideshowFragment.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + SlideshowFragment.this.getContext().getPackageName())));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow_kajdfooaifoiauio, container, false);
        this.nativeAdView = root.findViewById(R.id.my_template);
        setupWaitButton(root);
        // This request is shared by the interstitial and banner loads; the native ad builds its
        // own.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loaded regardless of any flag; a failing unit id or load is printed and the banner and
        // native steps still run.
        try {
            interstitialAd = new InterstitialAd(getContext());
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // equals is called on the getter's result, so a null flag throws NullPointerException
            // into the catch below and no banner is added.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                bannerAd = new AdView(getContext());
                // A failing setAdUnitId is caught on its own, so the banner is still sized, loaded
                // and inserted.
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(adRequest);
                // The assignment requires banner_container to be a LinearLayout; otherwise the outer
                // catch prints the error and the container keeps the visibility its layout gives
                // it.
                LinearLayout linearLayout = root.findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerAd);
            } else if (!myprefrence.getSecondNetworkFlag().equals("1")) {
                myprefrence.getThirdNetworkFlag().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                this.nativeAdView.setVisibility(View.VISIBLE);
                // The listener fires asynchronously once a native ad arrives, after onCreateView
                // has returned root, and applies a style and then the ad to the template found
                // earlier.
                new AdLoader.Builder(getContext(), myprefrence.getNativeId()).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable backgroundColor;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle
                                .Builder()
                                .withMainBackgroundColor(this.backgroundColor)
                                .build();
                        SlideshowFragment.this.nativeAdView.setStyles(styles);
                        SlideshowFragment.this.nativeAdView.setNativeAd(nativeAd);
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
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
