/*
 * Hosts the earn-money screen. onCreateView inflates the layout into rootView, which every helper
 * reads its views from, so it is assigned before any of them run. It then starts the custom
 * full-screen image ad, prepares an interstitial on every view creation, loads the Google native
 * and banner ads when the Google ads flag is "1", and builds the image slider. A btn1 click sets
 * myprefrence.screenType to "earn", which FinalViewActivity reads to choose its layout. It then
 * opens that activity, either directly or after the interstitial closes or fails, depending on
 * which ad flag is "1"; with only the custom flag on, FullImageActivity_kajdfooaifoiauio opens
 * instead.
 */
package com.sellaria.mplivgamesforyou.ui.earnmoney;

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

import viewmodel.EarnmonryViewModel;

import java.util.ArrayList;

import app.slider.SliderAdapter;
import app.slider.SliderItem;

public class EarnmonryFragment extends Fragment {

	private EarnmonryViewModel viewModel;
	/**
	 * Replaced in loadInterstitial on each view creation. Shared with showInterstitial and the
	 * btn1 handler, whose setAdListener call replaces the previous listener on each click.
	 */
	InterstitialAd interstitialAd;
	/**
	 * The inflated layout; assigned in onCreateView before any helper that reads it.
	 */
	View rootView;
	/**
	 * Views are looked up in rootView, so this must run after inflation. Closing the overlay calls
	 * this method again, which re-arms the 3000 ms reveal with a fresh image.
	 */
	private void setupFullScreenAd() {
		if (myprefrence.getCustomAdsFlag().equals("1")) {
			ImageView fullimg = rootView.findViewById(R.id.full_img);
			Glide.with(getActivity()).load(myprefrence.customAdImages.get(myprefrence.firstRandomIndex(0, 11))).into(fullimg);
			// Reveal the full-screen image ad after a short delay; closing it schedules the next one
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
							setupFullScreenAd();
						}
					});
				}
			}, 3000);
			// A tap on the overlay itself hands off to myprefrence.openCustomAd with the host
			// activity.
			rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					myprefrence.openCustomAd(getActivity());
				}
			});
		}

	}

	// Rebuilds the page indicator dots and highlights the current page
	private void updateDots(int currentPage, TextView[] dots) {
		LinearLayout ll_dots = rootView.findViewById(R.id.ll_dots);
		// Clearing first keeps exactly dots.length dots in ll_dots after each call, rather than
		// adding a new set on every scroll.
		ll_dots.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new TextView(getContext());
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(32);
			dots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
			ll_dots.addView(dots[i]);
		}
		// currentPage must index into dots: with 3 dots and currentPage 2, the last dot gets
		// selected_dott.
		if (dots.length > 0)
			dots[currentPage].setTextColor(getResources().getColor(R.color.selected_dott));
	}

	/**
	 * This is called on every view creation, before any Google ads flag check. Failures are printed
	 * and ignored, leaving interstitialAd non-null.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The new instance replaces any created on an earlier view creation, using the fragment's
		// context.
		interstitialAd = new InterstitialAd(getContext());
		try {
			interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
			// loadAd is asynchronous; isLoaded() becomes true only once it finishes, which
			// showInterstitial checks.
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupPager() {
		RecyclerView verticalRV = rootView.findViewById(R.id.recycler_vertical);
		final ArrayList<SliderItem> sliderItemList = new ArrayList<>();

		// All three slides are built up front but are only shown when the slider flag is "1".
		sliderItemList.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.firstRandomIndex(0, 12))));
		sliderItemList.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.secondRandomIndex(0, 12))));
		sliderItemList.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.thirdRandomIndex(0, 12))));

		if (myprefrence.getSliderFlag().equals("1")) {
			rootView.findViewById(R.id.qurega).setVisibility(View.VISIBLE);
			// One dot is created per slide.
			PagerLinearLayoutManager layoutManager = new PagerLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
			verticalRV.setLayoutManager(layoutManager);
			verticalRV.setAdapter(new SliderAdapter(sliderItemList, getContext()));
			// Sized from the list, here 3, and reused by the scroll listener on each state change.
			final TextView[] dots = new TextView[sliderItemList.size()];
			updateDots(0, dots);
			verticalRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					// Reads the first item that is at least partly visible, so mid-swipe it may
					// still report the previous slide.
					int currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
					updateDots(currentPage, dots);
				}
			});
		}

	}

	/**
	 * This only acts when the Google ads flag is "1". Any exception is printed and ignored.
	 */
	public void showInterstitial() {
		try {
			if (myprefrence.getGoogleAdsFlag().equals("1")) {

				// If the load started in loadInterstitial has not finished, a new request is sent
				// instead. The btn1 listener's onAdLoaded then shows the ad when that load
				// finishes.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	TemplateView nativeAdView;

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		// Scoped to this fragment through ViewModelProvider(this).
		viewModel =
				new ViewModelProvider(this).get(EarnmonryViewModel.class);
		rootView = inflater.inflate(R.layout.fragment_earnmonry_kajdfooaifoiauio, container, false);
		nativeAdView = rootView.findViewById(R.id.my_template);
		setupFullScreenAd();

		// Must come before the btn1 click can happen, since that handler calls methods on
		// interstitialAd.
		loadInterstitial();
		try {
			if (myprefrence.getGoogleAdsFlag().equals("1")) {
				nativeAdView.setVisibility(View.VISIBLE);
				AdLoader.Builder builder = new AdLoader.Builder(getContext(), myprefrence.getNativeId());
				builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					private ColorDrawable background;

					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
						NativeTemplateStyle styles = new
								NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
						nativeAdView.setStyles(styles);
						nativeAdView.setNativeAd(unifiedNativeAd);
					}
				});
				AdLoader adLoader = builder.build();
				adLoader.loadAd(new AdRequest.Builder().build());
			} else {
				if (myprefrence.getSecondNetworkFlag().equals("1")) {

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (myprefrence.getGoogleAdsFlag().equals("1")) {
				// Destroyed in onDestroyView; the field is declared at the end of the class.
				bannerAdView = new AdView(getContext());
				try {
					bannerAdView.setAdUnitId(myprefrence.getBannerId());
				} catch (Exception e) {
					e.printStackTrace();
				}
				AdRequest adRequest = new AdRequest.Builder().build();
				bannerAdView.setAdSize(AdSize.BANNER);
				bannerAdView.loadAd(adRequest);
				// The container is made visible only on this path, so it stays as the layout sets
				// it when the flag is off.
				LinearLayout layout = rootView.findViewById(R.id.banner_container);
				layout.setVisibility(View.VISIBLE);
				layout.addView(bannerAdView);
			} else {
				if (myprefrence.getSecondNetworkFlag().equals("1")) {

				} else {
					if (myprefrence.getThirdNetworkFlag().equals("1")) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after both ad blocks, which catch their own exceptions.
		setupPager();
		rootView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before any branch, so FinalViewActivity picks its earn layout whichever way
				// it is reached.
				myprefrence.screenType = "earn";
				try {
					// Every path through the handler must dismiss this dialog. On the admob path
					// that happens inside onAdOpened(), or inside onAdFailedToLoad() when no
					// ad loads.
					final Dialog loadingDialog = myprefrence.showProgressDialog(getContext());
					if (myprefrence.getGoogleAdsFlag().equals("1")) {

						// Shows the ad at once if it is loaded; otherwise it requests a new load
						// that the listener below reacts to.
						showInterstitial();
						// The listener is attached after showInterstitial. Both onAdFailedToLoad()
						// and onAdClosed() start FinalViewActivity.
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdFailedToLoad(int i) {
								// A failed load still moves on to FinalViewActivity and dismisses
								// the dialog, so the user is not left on the loading screen.
								startActivity(new Intent(EarnmonryFragment.this.getContext(), FinalViewActivity.class));
								myprefrence.dismissProgressDialog(loadingDialog);
								super.onAdFailedToLoad(i);
							}

							@Override
							public void onAdLoaded() {
								// Shows the ad as soon as the requested load completes; opening it
								// then triggers onAdOpened, which dismisses the dialog.
								if (interstitialAd.isLoaded()) {
									interstitialAd.show();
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
								// Navigation continues only once the user closes the ad; the
								// dialog was already dismissed in onAdOpened.
								startActivity(new Intent(EarnmonryFragment.this.getContext(), FinalViewActivity.class));
								super.onAdClosed();
							}
						});
					} else {
						if (myprefrence.getSecondNetworkFlag().equals("1")) {

							// The second network shows no ad here, so this goes on as the third does.
							startActivity(new Intent(getContext(), FinalViewActivity.class));
							myprefrence.dismissProgressDialog(loadingDialog);
						} else {
							if (myprefrence.getThirdNetworkFlag().equals("1")) {
								// The dialog for this path is dismissed by the shared call after
								// this if-else.
								startActivity(new Intent(getContext(), FinalViewActivity.class));
							} else {
								if (myprefrence.getCustomAdsFlag().equals("1")) {
									myprefrence.dismissProgressDialog(loadingDialog);
									myprefrence.fullImageType = "common";
									startActivity(new Intent(getContext(), FullImageActivity_kajdfooaifoiauio.class));
									// The return skips the shared dismiss below; this branch has
									// already dismissed the dialog.
									return;
								} else {
									startActivity(new Intent(getContext(), FinalViewActivity.class));
								}
							}
							// Reached by the second-network, third-network and no-flag paths; the
							// custom-ads path has returned before this.
							myprefrence.dismissProgressDialog(loadingDialog);

						}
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
		// Null when the Google ads flag was not "1" at view creation, because then no banner was
		// created.
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
	}
	/**
	 * Set in onCreateView and destroyed in onDestroyView.
	 */
	AdView bannerAdView;

}
