/*
 * Shows a final content screen whose layout is picked by the shared myprefrence.screenType value,
 * then layers ads and an image slider over it. onCreate sets the content view first, because every
 * later step looks up views in that layout. It then sets up the custom full-screen image ad, the
 * Google native ad in the template view, the Google banner, and finally the horizontal slider with
 * its indicator dots. The Google ad steps run only when myprefrence.getGoogleAdsFlag() returns
 * "1". Each ad block has its own try, so an exception in one still lets the slider be built.
 */
package com.sellaria.mplivgamesforyou.newadd;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import java.util.ArrayList;

import app.slider.SliderAdapter;
import app.slider.SliderItem;

public class FinalViewActivity extends AppCompatActivity {
	/**
	 * Created at runtime in onCreate and added to banner_container; stays null when the Google ads
	 * flag is not "1".
	 */
	AdView bannerAdView;
	TemplateView nativeAdView;
	private TextView titleText;

	/**
	 * Does nothing unless the custom ads flag is "1". The close button hides the overlay and calls
	 * this method again, so after each close the overlay is reloaded and shown again 3000 ms later
	 * while the flag stays "1".
	 */
	private void setupFullScreenAd() {
		if (myprefrence.getCustomAdsFlag().equals("1")) {
			ImageView fullimg = findViewById(R.id.full_img);
			Glide.with(this).load(myprefrence.customAdImages.get(myprefrence.firstRandomIndex(0, 11))).into(fullimg);
			// Reveal the full-screen image ad after a short delay; closing it schedules the next one
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
					findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							findViewById(R.id.bottofullads).setVisibility(View.GONE);
							setupFullScreenAd();
						}
					});
				}
			}, 3000);
			// A tap on the overlay itself hands off to myprefrence.openCustomAd with this activity
			// as context.
			findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					myprefrence.openCustomAd(FinalViewActivity.this);
				}
			});
		}
	}

	// Rebuilds the page indicator dots and highlights the current page
	private void updateDots(int currentPage, TextView[] dots) {
		LinearLayout ll_dots = findViewById(R.id.ll_dots);
		// Old dots are removed first, so each call leaves exactly dots.length dots in ll_dots
		// instead of adding more on every scroll.
		ll_dots.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new TextView(this);
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(32);
			dots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
			ll_dots.addView(dots[i]);
		}
		// currentPage must be a valid index into dots: with 3 dots and currentPage 1, the middle
		// dot gets selected_dott and the other two keep unslected_dott.
		if (dots.length > 0)
			dots[currentPage].setTextColor(getResources().getColor(R.color.selected_dott));
	}

	private void setupPager() {
		RecyclerView verticalRV = findViewById(R.id.recycler_vertical);
		final ArrayList<SliderItem> sliderItemList = new ArrayList<>();

		// The three slides are built even when the slider is off; they are only shown when
		// the slider flag is "1".
		sliderItemList.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.firstRandomIndex(0, 12))));
		sliderItemList.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.secondRandomIndex(0, 12))));
		sliderItemList.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.thirdRandomIndex(0, 12))));

		if (myprefrence.getSliderFlag().equals("1")) {
			findViewById(R.id.qurega).setVisibility(View.VISIBLE);
			// The pages are laid out horizontally, whatever the view's id says.
			PagerLinearLayoutManager layoutManager = new PagerLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
			verticalRV.setLayoutManager(layoutManager);
			verticalRV.setAdapter(new SliderAdapter(sliderItemList, this));
			// Sized from the list, here 3; updateDots fills it, and the scroll listener reuses the
			// same array.
			final TextView[] dots = new TextView[sliderItemList.size()];
			updateDots(0, dots);
			verticalRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					// Reads the first item that is at least partly visible when the scroll state
					// changes, so mid-swipe from slide 0 to 1 it can still report 0.
					int currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
					updateDots(currentPage, dots);
				}
			});
		}
	}

	/**
	 * Public with a single View parameter, the form a layout onClick attribute needs; it shows the
	 * toast, then onBackPressed shows it again and finishes.
	 */
	public void back(View view) {
		Toast.makeText(FinalViewActivity.this, "Double press back to Exit...", Toast.LENGTH_SHORT).show();
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Toast.makeText(FinalViewActivity.this, "Double press back to Exit...", Toast.LENGTH_SHORT).show();
		// Runs on every press; no earlier presses are counted.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The four checks are independent; if screenType matches none of them, no content view is
		// set and the findViewById calls below return null.
		if (myprefrence.screenType.equals("earn")) setContentView(R.layout.activity_final_view6);
		if (myprefrence.screenType.equals("tips")) setContentView(R.layout.activity_final_view7_kajdfooaifoiauio);
		if (myprefrence.screenType.equals("team")) setContentView(R.layout.activity_final_view8_kajdfooaifoiauio);
		if (myprefrence.screenType.equals("dollor")) setContentView(R.layout.activity_final_view9);

		// Must come after setContentView, since it looks up full_img and bottofullads in the
		// chosen layout.
		setupFullScreenAd();

		nativeAdView = findViewById(R.id.my_template);
		titleText = findViewById(R.id.text);

		try {
			if (myprefrence.getGoogleAdsFlag().equals("1")) {
				nativeAdView.setVisibility(View.VISIBLE);

				AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getNativeId());

				builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

					// Not assigned in this listener, so withMainBackgroundColor receives null.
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
				// Loading is asynchronous: the template view is already visible and is filled only
				// when onUnifiedNativeAdLoaded runs.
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
				bannerAdView = new AdView(this);
				// If setting the unit id throws, the error is printed and the banner is still
				// sized, loaded and added.
				try {
					bannerAdView.setAdUnitId(myprefrence.getBannerId());
				} catch (Exception e) {
					e.printStackTrace();
				}
				AdRequest adRequest = new AdRequest.Builder().build();
				// The Mobile Ads SDK needs both the size and the unit id set before loadAd.
				bannerAdView.setAdSize(AdSize.BANNER);
				bannerAdView.loadAd(adRequest);
				LinearLayout layout = findViewById(R.id.banner_container);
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
		// Runs last and regardless of ad outcome, because both ad blocks catch their own
		// exceptions.
		setupPager();
	}
}
