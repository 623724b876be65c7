package com.sellaria.mplivgamesforyou.MixActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The ad settings, image lists and helpers that every screen reads. Each flag is "1" when its ad
 * is on.
 */
public class myprefrence {

    public static String googleAdsFlag = "0";
    public static String secondNetworkFlag = "0";
    public static String thirdNetworkFlag = "0";
    /** The app's own full-image ad. */
    public static String customAdsFlag = "1";
    public static String sliderFlag = "1";

    // Google's published test ad units.
    public static String interstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String nativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String bannerId = "ca-app-pub-3940256099942544/6300978111";

    /** Where the custom ad leads; null leads to this app's store page. */
    public static String customAdLink;

    public static List<String> customAdImages = assetImages("custom_ad_", 12);
    public static List<String> sliderImages = assetImages("slide_", 13);

    /** The layout that FinalViewActivity shows: "earn", "tips", "team" or "dollor". */
    public static String screenType = "earn";
    /** "common" when the full-image ad screen goes on to FinalViewActivity on close. */
    public static String fullImageType = "";

    private static final Random random = new Random();
    private static int lastFirstIndex = -1;
    private static int lastSecondIndex = -1;

    private static List<String> assetImages(String prefix, int count) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            images.add("file:///android_asset/" + prefix + i + ".png");
        }
        return images;
    }

    public static String getGoogleAdsFlag() {
        return googleAdsFlag;
    }

    public static String getSecondNetworkFlag() {
        return secondNetworkFlag;
    }

    public static String getThirdNetworkFlag() {
        return thirdNetworkFlag;
    }

    public static String getCustomAdsFlag() {
        return customAdsFlag;
    }

    public static String getSliderFlag() {
        return sliderFlag;
    }

    public static String getInterstitialId() {
        return interstitialId;
    }

    public static String getNativeId() {
        return nativeId;
    }

    public static String getBannerId() {
        return bannerId;
    }

    private static int randomIndex(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    // The three helpers pick the three slides in this order; each index lies from min to max, both
    // included, and the second and third differ from the ones picked before them.
    public static int firstRandomIndex(int min, int max) {
        lastFirstIndex = randomIndex(min, max);
        return lastFirstIndex;
    }

    public static int secondRandomIndex(int min, int max) {
        do {
            lastSecondIndex = randomIndex(min, max);
        } while (lastSecondIndex == lastFirstIndex);
        return lastSecondIndex;
    }

    public static int thirdRandomIndex(int min, int max) {
        int index;
        do {
            index = randomIndex(min, max);
        } while (index == lastFirstIndex || index == lastSecondIndex);
        return index;
    }

    public static void openCustomAd(Context context) {
        String link = customAdLink != null ? customAdLink
                : "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static Dialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
