/*
 * A screen whose promotional content and ads are driven by string flags from myprefrence. It can
 * show a delayed full-screen image overlay, load an interstitial, and, when the Google ads flag is
 * "1", load a native template ad and a banner. When the slider flag is "1" it shows a horizontal
 * image slider with dot indicators. Slider and overlay images are chosen from myprefrence lists by
 * its index helpers. Each ad step is wrapped in try/catch, so a failure only prints a stack trace
 * and the rest of onCreate still runs. The btn1 button opens FinalViewActivity.
 */
package com.sellaria.mplivgamesforyou;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import java.util.ArrayList;

import app.slider.SliderItem;
import app.slider.SliderAdapter;

public class DollorActivity_kajdfooaifoiauio extends AppCompatActivity {

    TemplateView templateView;
    AdView bannerView;

    InterstitialAd interstitialAd;

    /**
     * Runs only when the custom ads flag is "1". It loads an image at once, reveals the container
     * after 3000 ms, and wires the close and tap handlers. Closing hides the container and calls
     * this method again, so each close schedules another reveal 3000 ms later with a freshly
     * picked image.
     */
    private void loadFullScreenAd()
    {
        if(myprefrence.getCustomAdsFlag().equals("1")) {
            ImageView fullimg = findViewById(R.id.full_img);
            Glide.with(this).load(myprefrence.customAdImages.get(myprefrence.firstRandomIndex(0, 11))).into(fullimg);
            // A Handler built without a looper uses the current thread's looper, so this must run
            // on the main thread, as it does from onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            loadFullScreenAd();

                        }
                    });
                }
            }, 3000);

            // A tap anywhere on the container opens myprefrence's custom ad. The listener is set
            // again on every call.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openCustomAd(DollorActivity_kajdfooaifoiauio.this);
                }
            });
        }
    }

    /**
     * Rebuilds every dot on each call: it clears the container, creates a new TextView for each
     * array slot, then recolors the dot at index i. i must be within the array bounds. An empty
     * array skips the recolor.
     */
    private void updateDots(int i, TextView[] dots) {
        LinearLayout linearLayout = findViewById(R.id.ll_dots);

        linearLayout.removeAllViews();

        // Create dots dynamically
        for (int a = 0; a < dots.length; a++) {
            dots[a] = new TextView(this);
            dots[a].setText(Html.fromHtml("&#8226;"));
            dots[a].setTextSize(32);
            dots[a].setTextColor(getResources().getColor(R.color.unslected_dott));
            linearLayout.addView(dots[a]);
        }
        // Update selected dot color

        if (dots.length > 0) {
            dots[i].setTextColor(getResources().getColor(R.color.selected_dott));
        }
    }

    private void setupExtras() {}

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_vertical);

        ArrayList<SliderItem> sliderItems = new ArrayList<>();
        // Three images come from the first, second and third index helpers with the same range.
        // The list therefore always has three entries, which gives three dots.
        sliderItems.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.firstRandomIndex(0, 12))));
        sliderItems.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.secondRandomIndex(0, 12))));
        sliderItems.add(new SliderItem(myprefrence.sliderImages.get(myprefrence.thirdRandomIndex(0, 12))));



        // The slider and dots are set up only when the flag is "1". Otherwise the list is built
        // but the recycler view gets no adapter.
        if (myprefrence.getSliderFlag().equals("1")) {
            findViewById(R.id.qurega).setVisibility(View.VISIBLE);
            PagerLinearLayoutManager pagerLinearLayoutManager = new PagerLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

            recyclerView.setLayoutManager(pagerLinearLayoutManager);
            recyclerView.setAdapter(new SliderAdapter(sliderItems, this));

            final TextView[] dots = new TextView[sliderItems.size()];
            updateDots(0, dots);

            // The listener is registered through addOnScrollListener. On each scroll-state change,
            // the dots are redrawn for the position that findFirstVisibleItemPosition() returns.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();

                    updateDots(position, dots);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dollor);


        templateView=findViewById(R.id.my_template);

        loadFullScreenAd();

        setupExtras();
        // One request, adRequest2, is shared by the interstitial load and the banner load.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd=new InterstitialAd(this);
        try {
            // The unit id is set before loadAd(...) loads the request. An exception in either call
            // prints a trace and skips the rest of this block.
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest2);
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {


            // The native ad is requested only when the Google ads flag is "1". Its callback builds
            // styles and hands the ad to the template view made visible here.
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                templateView.setVisibility(View.VISIBLE);
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader.Builder(this, myprefrence.getNativeId())
                            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                private ColorDrawable background;

                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                                    NativeTemplateStyle styles = new
                                            NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                                    templateView.setStyles(styles);
                                    templateView.setNativeAd(nativeAd);
                                }
                            })

                            .build();

                    // A fresh request is built for the native load rather than reusing adRequest2.
                    adLoader.loadAd(new AdRequest.Builder().build());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                if (myprefrence.getSecondNetworkFlag().equals("1")) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            if (myprefrence.getGoogleAdsFlag().equals("1")) {
                // The banner is given its unit id and size and loaded with the shared request.
                // Only then is banner_container made visible and the banner added to it.
                bannerView = new AdView(this);
                try {
                    bannerView.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerView.setAdSize(AdSize.BANNER);

                bannerView.loadAd(adRequest2);


                LinearLayout linearLayout = findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);

                linearLayout.addView(bannerView);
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


        setupRecyclerView();

        // Opens FinalViewActivity without finishing this activity, so Back returns to this screen.
        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.screenType = "dollor";
                startActivity(new Intent(DollorActivity_kajdfooaifoiauio.this, FinalViewActivity.class));
            }
        });


    }
}
