/*
 * Builds the "great team" screen and sends the user on to the next screen when they press btn1.
 * onCreateView stores the inflated layout in rootView, which every helper reads, so the helpers
 * must run after inflation. It then starts a repeating full-image overlay, prepares the InterstitialAd
 * in mInterstitialAd, optionally shows a native template and an AdView, and fills a three-image
 * slider. The btn1 handler sets myprefrence.screenType and shows a loading dialog. Depending on
 * the myprefrence flags, it then either goes through the interstitial's callbacks or opens FinalViewActivity
 * or FullImageActivity_kajdfooaifoiauio directly. mInterstitialAd is shared by loadInterstitialAd,
 * showInterstitialAd and the btn1 listener.
 */
package com.sellaria.mplivgamesforyou.ui.greatteam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_kajdfooaifoiauio;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import greatteam.GreatTeamViewModel;

import java.util.ArrayList;
import java.util.List;

import app.slider.SliderAdapter;
import app.slider.SliderItem;

public class GreatTeamFragment extends Fragment {

    private GreatTeamViewModel viewModel;
    View rootView;
    TemplateView my_template;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * Only runs when the custom ads flag is "1". It loads a URL from customAdImages, picked with
     * firstRandomIndex(0, 11), into full_img. After a 3000 ms delay it shows bottofullads and arms
     * close_img. Tapping close hides the overlay and calls this method again, so each close starts
     * a new cycle with a new image and another 3 s wait. The click handler on the overlay itself,
     * which calls openCustomAd, is attached at once rather than after the delay.
     */
    private void setupFullImageAd() {
        if (myprefrence.getCustomAdsFlag().equals("1")) {
            int randomPosition = myprefrence.firstRandomIndex(0, 11);
            ImageView imageView = rootView.findViewById(R.id.full_img);
            // Load a random image using Glide
            Glide.with(getActivity()).load(myprefrence.customAdImages.get(randomPosition)).into(imageView);

            // Show the ad view after 3 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Set visibility of R.id.bottofullads to visible
                    rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);

                    // Hide the ad view and load another image when the close button is clicked
                    rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            setupFullImageAd();
                        }
                    });
                }
            }, 3000);

            // Set onClick listener for the ad view
            rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openCustomAd(getActivity());
                }
            });
        }
    }

    /**
     * Rebuilds every dot on each call rather than recolouring the existing ones. It clears
     * ll_dots, fills the caller's array in place with new TextViews showing a bullet character in
     * the unselected colour, then recolours only dots[position]. For example, with three sliders
     * and position 1, the middle dot is highlighted. The length check keeps an empty array from
     * indexing dots[0].
     */
    private void updateDots(int position, TextView[] dots) {
        LinearLayout dotIndicator = rootView.findViewById(R.id.ll_dots);
        dotIndicator.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getContext());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(32);
            dots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
            dotIndicator.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[position].setTextColor(getResources().getColor(R.color.selected_dott));
        }
    }


    /**
     * Replaces mInterstitialAd with a new InterstitialAd on every call. The constructor sits outside the try,
     * so an exception there propagates to onCreateView. showInterstitialAd and the btn1 listener
     * rely on this having run first.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this.getContext());
        try {
            mInterstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always builds three SliderItems from sliderImages, with indices taken from firstRandomIndex,
     * secondRandomIndex and thirdRandomIndex over bounds 0 and 12. The list is only attached when
     * the slider flag is "1". Otherwise the RecyclerView gets no adapter or layout manager, and
     * qurega keeps its layout visibility.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerVertical = rootView.findViewById(R.id.recycler_vertical);
        List<SliderItem> verticalSliders = new ArrayList<SliderItem>();
        verticalSliders.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.firstRandomIndex(0, 12))));
        verticalSliders.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.secondRandomIndex(0, 12))));
        verticalSliders.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.thirdRandomIndex(0, 12))));
        if (myprefrence.getSliderFlag().equals("1")) {
            rootView.findViewById(R.id.qurega).setVisibility(View.VISIBLE);
            recyclerVertical.setLayoutManager(new PagerLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerVertical.setAdapter(new SliderAdapter(verticalSliders, getContext()));
            // Sized to the slider list, which is 3 here; updateDots creates the actual views
            // inside it.
            final TextView[] dots = new TextView[verticalSliders.size()];
            updateDots(0, dots);
            recyclerVertical.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Every scroll state change, including the settle at the end of a swipe, uses
                    // the first visible item index to pick the highlighted dot.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    updateDots(position, dots);
                }
            });
        }
    }


    /**
     * Does nothing unless the ads flag is "1". It calls show when isLoaded returns true, and otherwise
     * passes a fresh request to loadAd on the existing mInterstitialAd. Any exception, including a null
     * mInterstitialAd, is printed.
     */
    public void showInterstitialAd() {
        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(GreatTeamViewModel.class);

        rootView = inflater.inflate(R.layout.fragment_great_team_kajdfooaifoiauio, container, false);
        my_template = rootView.findViewById(R.id.my_template);

        // Both helpers, like setupRecyclerView below, read rootView, so this order after the
        // inflate line is required.
        setupFullImageAd();
        loadInterstitialAd();
        try {
            // Same condition and setup as the native template in the gallery screen;
            // backgroundColor below is never assigned, so the styles carry a null background.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                my_template.setVisibility(View.VISIBLE);
                new AdLoader.Builder(getContext(), myprefrence.getNativeId())
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            private ColorDrawable backgroundColor;

                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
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


        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                mAdView = new AdView(getContext());
                try {
                    mAdView.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate request object from the ones used by loadInterstitialAd and the
                // native loader.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.loadAd(adRequest);
                LinearLayout layout = rootView.findViewById(R.id.banner_container);
                layout.setVisibility(View.VISIBLE);
                layout.addView(mAdView);
            } else if (!myprefrence.getSecondNetworkFlag().equals("1")) {
                myprefrence.getThirdNetworkFlag().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupRecyclerView();

        rootView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show interstitial ad
                myprefrence.screenType = "team";
                try {
                    // Shown before the branches. It is dismissed in onAdOpened or onAdFailedToLoad
                    // on the flag-"1" path, or directly in the other paths below.
                    Dialog loadingDialog = myprefrence.showProgressDialog(GreatTeamFragment.this.getContext());

                    if (myprefrence.getGoogleAdsFlag().equals("1")) {
                        showInterstitialAd();
                        // The listener is attached after showInterstitialAd has already called
                        // loadAd or show. onAdFailedToLoad (with an error code) and onAdClosed both
                        // open FinalViewActivity, so the user reaches the next screen on either
                        // outcome. onAdLoaded shows the loaded ad.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                startActivity(new Intent(GreatTeamFragment.this.getContext(), FinalViewActivity.class));
                                myprefrence.dismissProgressDialog(loadingDialog);
                                super.onAdFailedToLoad(errorCode);
                            }

                            @Override
                            public void onAdLoaded() {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                myprefrence.dismissProgressDialog(loadingDialog);

                            }

                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(GreatTeamFragment.this.getContext(), FinalViewActivity.class));
                                super.onAdClosed();
                            }
                        });
                    } else if (!myprefrence.getSecondNetworkFlag().equals("1")) {
                        // Order of the non-ad path: the third-network flag opens FinalViewActivity.
                        // Otherwise the custom ads flag opens FullImageActivity_kajdfooaifoiauio
                        // with fullImageType set to "common". If neither flag is set,
                        // FinalViewActivity opens.
                        if (myprefrence.getThirdNetworkFlag().equals("1")) {
                            startActivity(new Intent(GreatTeamFragment.this.getContext(), FinalViewActivity.class));
                        } else {
                            if (myprefrence.getCustomAdsFlag().equals("1")) {
                                // Dismissed here because the return below skips the shared dismiss
                                // at the end of this branch.
                                myprefrence.dismissProgressDialog(loadingDialog);
                                myprefrence.fullImageType = "common";
                                startActivity(new Intent(GreatTeamFragment.this.getContext(), FullImageActivity_kajdfooaifoiauio.class));
                                return;
                            }

                            startActivity(new Intent(GreatTeamFragment.this.getContext(), FinalViewActivity.class));
                        }
                        // Reached after either FinalViewActivity launch on the non-ad path; the
                        // activity is started first and the dialog closed afterwards.
                        myprefrence.dismissProgressDialog(loadingDialog);
                    } else {
                        // The second network shows no ad here, so this goes on as the third does.
                        startActivity(new Intent(GreatTeamFragment.this.getContext(), FinalViewActivity.class));
                        myprefrence.dismissProgressDialog(loadingDialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
