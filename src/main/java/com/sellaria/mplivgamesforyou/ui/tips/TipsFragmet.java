/*
 * Builds a screen that combines a horizontal image slider with page dots, a repeating custom
 * full-screen image ad, Google interstitial, banner and native ads, and a button leading to
 * FinalViewActivity or FullImageActivity_kajdfooaifoiauio. onCreateView inflates rootView first,
 * because every helper finds its views through it. It then runs the custom ad, the interstitial
 * load, the native ad, the banner and the slider setup in that order. Every choice between ad
 * types depends on string flags from static myprefrence getters, each compared with "1". The
 * button's path also writes static fields on myprefrence.
 */
package com.sellaria.mplivgamesforyou.ui.tips;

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

import java.util.ArrayList;

import app.slider.SliderAdapter;
import app.slider.SliderItem;

import tips.TipsViewModel;

public class TipsFragmet extends Fragment {

    private TipsViewModel viewModel;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    TemplateView nativeAdView;
    /**
     * Assigned in onCreateView before any helper runs; showFullScreenAd, updateDots and
     * setupRecyclerView all search it, so calling them earlier throws NullPointerException.
     */
    View rootView;

    // Shows the custom full-screen ad; closing it schedules the next one.
    private void showFullScreenAd() {
        if (myprefrence.getCustomAdsFlag().equals("1")) {
            ImageView fullImg = this.rootView.findViewById(R.id.full_img);
            // Whatever index firstRandomIndex(0, 11) returns must exist in customAdImages, or get
            // throws IndexOutOfBoundsException.
            Glide.with(getActivity()).load(myprefrence.customAdImages.get(myprefrence.firstRandomIndex(0, 11))).into(fullImg);

            // The panel appears 3000 ms later, and its close button is wired only then. Closing
            // hides the panel and calls this method again, so a fresh random image reappears every
            // 3 s for as long as the custom flag stays "1".
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TipsFragmet.this.rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    TipsFragmet.this.rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TipsFragmet.this.rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            TipsFragmet.this.showFullScreenAd();
                        }
                    });
                }
            }, 3000);

            // Tapping the panel itself, rather than its close button, goes to
            // myprefrence.openCustomAd.
            this.rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openCustomAd(TipsFragmet.this.getActivity());
                }
            });
        }
    }

    /**
     * Rebuilds the indicator from scratch on every call. It clears ll_dots, fills every slot of
     * the caller's array with a new bullet TextView in the unselected color, then recolors the
     * slot at position. The array length alone fixes the dot count: with three slides and position
     * 1 the dots read unselected, selected, unselected.
     */
    private void updateDots(int position, TextView[] dotsTextView) {
        LinearLayout dotsLayout = rootView.findViewById(R.id.ll_dots);
        dotsLayout.removeAllViews();

        for (int i = 0; i < dotsTextView.length; i++) {
            dotsTextView[i] = new TextView(getContext());
            dotsTextView[i].setText(Html.fromHtml("&#8226;"));
            dotsTextView[i].setTextSize(32);
            dotsTextView[i].setTextColor(getResources().getColor(R.color.unslected_dott));
            dotsLayout.addView(dotsTextView[i]);
        }

        // With an empty array no dot is highlighted; a position at or past the length still throws
        // ArrayIndexOutOfBoundsException.
        if (dotsTextView.length > 0) {
            dotsTextView[position].setTextColor(getResources().getColor(R.color.selected_dott));
        }
    }

    /**
     * The object is assigned outside the try, so interstitialAd is non-null even when the unit id
     * or load throws; showInterstitialAd and the btn1 listener depend on that.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(getContext());
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always builds three slides from sliderImages, using indices from firstRandomIndex,
     * secondRandomIndex and thirdRandomIndex with bounds 0 and 12. Only when the slider flag is "1"
     * is the container shown and the RecyclerView given a horizontal PagerLinearLayoutManager, a
     * SliderAdapter and dots.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_vertical);
        final ArrayList<SliderItem> sliderItems = new ArrayList<>();

        sliderItems.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.firstRandomIndex(0, 12))));
        sliderItems.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.secondRandomIndex(0, 12))));
        sliderItems.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.thirdRandomIndex(0, 12))));

        if (myprefrence.getSliderFlag().equals("1")) {
            rootView.findViewById(R.id.qurega).setVisibility(View.VISIBLE);
            PagerLinearLayoutManager layoutManager = new PagerLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new SliderAdapter(sliderItems, getContext()));

            // One dot per slide, so three here, with position 0 selected at the start.
            final TextView[] dots = new TextView[sliderItems.size()];
            updateDots(0, dots);

            // Keeps the page indicator in step with the visible slide.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast requires PagerLinearLayoutManager to extend LinearLayoutManager, or
                    // the first scroll throws ClassCastException; the first visible position becomes
                    // the dot index, so it must lie within the three dots.
                    int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    TipsFragmet.this.updateDots(currentPosition, dots);
                }
            });
        }
    }

    /**
     * Acts only when the Google ads flag is "1". It calls show when isLoaded() returns true, and otherwise
     * starts a new load on the shared interstitialAd; any exception is printed and swallowed.
     */
    public void showInterstitialAd() {
        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(TipsViewModel.class);
        rootView = inflater.inflate(R.layout.fragmet_tips, container, false);
        this.nativeAdView = rootView.findViewById(R.id.my_template);
        // Independent of the Google flag; it does nothing unless the custom ads flag is "1".
        showFullScreenAd();
        loadInterstitialAd();

        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                this.nativeAdView.setVisibility(View.VISIBLE);
                new AdLoader.Builder(getContext(), myprefrence.getNativeId()).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable backgroundColor;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle
                                .Builder()
                                .withMainBackgroundColor(this.backgroundColor)
                                .build();
                        TipsFragmet.this.nativeAdView.setStyles(styles);
                        TipsFragmet.this.nativeAdView.setNativeAd(nativeAd);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                myprefrence.getSecondNetworkFlag().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The inner try keeps a bad unit id from stopping the size, load and insertion into
        // banner_container.
        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                bannerAd = new AdView(getContext());
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout linearLayout = rootView.findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerAd);
            } else if (!myprefrence.getSecondNetworkFlag().equals("1")) {
                myprefrence.getThirdNetworkFlag().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every ad block above catches its own exceptions, so the slider setup always runs.
        setupRecyclerView();

        rootView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written to shared static state before any branch, so it is set whichever path
                // follows.
                myprefrence.screenType = "tips";
                try {
                    // Created before branching so each path can dismiss it; in the Google path
                    // the onAdOpened() or onAdFailedToLoad callback dismisses it.
                    final Dialog waitDialog = myprefrence.showProgressDialog(TipsFragmet.this.getContext());
                    // In the Google path this listener never navigates directly; FinalViewActivity
                    // starts only from the onAdClosed() or onAdFailedToLoad callbacks.
                    if (myprefrence.getGoogleAdsFlag().equals("1")) {
                        TipsFragmet.this.showInterstitialAd();
                        TipsFragmet.this.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                TipsFragmet.this.startActivity(new Intent(TipsFragmet.this.getContext(), FinalViewActivity.class));
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                TipsFragmet.this.startActivity(new Intent(TipsFragmet.this.getContext(), FinalViewActivity.class));
                                myprefrence.dismissProgressDialog(waitDialog);
                                super.onAdFailedToLoad(i);
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                myprefrence.dismissProgressDialog(waitDialog);
                            }

                            @Override
                            public void onAdLoaded() {
                                if (TipsFragmet.this.interstitialAd.isLoaded()) {
                                    TipsFragmet.this.interstitialAd.show();
                                }
                                super.onAdLoaded();
                            }
                        });
                    } else if (!myprefrence.getSecondNetworkFlag().equals("1")) {
                        if (myprefrence.getThirdNetworkFlag().equals("1")) {
                            TipsFragmet.this.startActivity(new Intent(TipsFragmet.this.getContext(), FinalViewActivity.class));
                        } else if (myprefrence.getCustomAdsFlag().equals("1")) {
                            // Dismisses the dialog and returns early, so the shared dismiss below
                            // is skipped for this branch.
                            myprefrence.dismissProgressDialog(waitDialog);
                            myprefrence.fullImageType = "common";
                            TipsFragmet.this.startActivity(new Intent(TipsFragmet.this.getContext(), FullImageActivity_kajdfooaifoiauio.class));
                            return;
                        } else {
                            TipsFragmet.this.startActivity(new Intent(TipsFragmet.this.getContext(), FinalViewActivity.class));
                        }
                        // Reached by both branches that start FinalViewActivity.
                        myprefrence.dismissProgressDialog(waitDialog);
                    } else {
                        // The second network shows no ad here, so this goes on as the third does.
                        TipsFragmet.this.startActivity(new Intent(TipsFragmet.this.getContext(), FinalViewActivity.class));
                        myprefrence.dismissProgressDialog(waitDialog);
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
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
