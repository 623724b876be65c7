/*
 * Robolectric tests for the ad-driven screens, all steered through the static fields of
 * myprefrence. defaultFlags resets those fields before each test, and NavigationDrawerTest uses it
 * too, because the statics outlive any one activity. nextStarted pops the next started Intent and
 * reduces it to a class name or a link, so one helper checks both screen changes and opened links,
 * and gives null when nothing was started.
 */
package com.sellaria.mplivgamesforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_kajdfooaifoiauio;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import java.util.ArrayList;

import app.ids.LayoutIds;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * This is the link openCustomAd builds when customAdLink is null: the store page for the app's
     * package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp";

    static void defaultFlags() {
        myprefrence.googleAdsFlag = "0";
        myprefrence.secondNetworkFlag = "0";
        myprefrence.thirdNetworkFlag = "0";
        myprefrence.customAdsFlag = "1";
        myprefrence.sliderFlag = "1";
        myprefrence.screenType = "earn";
        myprefrence.fullImageType = "";
    }

    @Before
    public void flags() {
        defaultFlags();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static String nextStarted() {
        Intent next = app().getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // An intent with a component names a screen. An ACTION_VIEW intent from openCustomAd has
        // no component and carries its link as data.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /**
     * Starts NavigationDrawer, navigates nav_host_fragment to the destination and runs the looper
     * so the fragment is created. It then clears the started-activity queue so later checks see
     * only what the test's own clicks start.
     */
    private static NavigationDrawer open(int destination) {
        NavigationDrawer activity = Robolectric.buildActivity(NavigationDrawer.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination);
        ShadowLooper.idleMainLooper();
        app().clearNextStartedActivities();
        return activity;
    }

    /**
     * Builds a fresh FinalViewActivity, which reads myprefrence.screenType when created, and
     * returns its title text. Call it only after the screen type has been set.
     */
    private static String finalTitle() {
        FinalViewActivity finalView = Robolectric.buildActivity(FinalViewActivity.class).setup().get();
        return ((TextView) finalView.findViewById(R.id.text)).getText().toString();
    }

    // btn1 of the earn, team and tips screens: custom ad, none, third, second network, Google ads.
    private void assertNextButtonBranches(int destination, String screenType, int titleId) {
        Activity activity = open(destination);
        View next = activity.findViewById(R.id.btn1);

        // With the default flags (custom ad on, every network off), the click must store the
        // screen type and "common", open the full-image screen and leave no progress dialog
        // showing.
        next.performClick();
        assertEquals(screenType, myprefrence.screenType);
        assertEquals("common", myprefrence.fullImageType);
        assertEquals(FullImageActivity_kajdfooaifoiauio.class.getName(), nextStarted());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Flags are not reset between steps, so each later click runs with every flag turned on
        // before it still on.
        myprefrence.customAdsFlag = "0";
        next.performClick();
        assertEquals(FinalViewActivity.class.getName(), nextStarted());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // finalTitle is read after the click, so it shows the layout picked by the screen type
        // that btn1 stored.
        assertEquals(activity.getString(titleId), finalTitle());

        myprefrence.thirdNetworkFlag = "1";
        next.performClick();
        assertEquals(FinalViewActivity.class.getName(), nextStarted());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        myprefrence.secondNetworkFlag = "1";
        next.performClick();
        assertEquals(FinalViewActivity.class.getName(), nextStarted());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The stand-in's interstitial reports no fill after the click; the failure leads on.
        myprefrence.googleAdsFlag = "1";
        next.performClick();
        // Right after the click only the progress dialog is up and nothing has started. Running
        // the looper delivers the ad result, which starts FinalViewActivity and dismisses the
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper();
        assertEquals(FinalViewActivity.class.getName(), nextStarted());
        assertFalse(progress.isShowing());
        // A second null shows that the final screen is started only once on this path.
        assertNull(nextStarted());
    }

    @Test
    public void earnScreenButtonFollowsTheFlags() {
        assertNextButtonBranches(R.id.nav_earnmoney, "earn", R.string.title_earn);
    }

    @Test
    public void greatTeamScreenButtonFollowsTheFlags() {
        assertNextButtonBranches(R.id.nav_greatteam, "team", R.string.title_team);
    }

    @Test
    public void tipsScreenButtonFollowsTheFlags() {
        assertNextButtonBranches(R.id.nav_tips, "tips", R.string.title_tips);
    }

    @Test
    public void finalScreenShowsTheNamedLayoutAndBackFinishes() {
        // types and titles are parallel arrays: index i pairs a screenType value with the title
        // FinalViewActivity must show for it.
        String[] types = {"earn", "tips", "team", "dollor"};
        int[] titles = {R.string.title_earn, R.string.title_tips, R.string.title_team, R.string.title_dollor};
        for (int i = 0; i < types.length; i++) {
            myprefrence.screenType = types[i];
            FinalViewActivity activity = Robolectric.buildActivity(FinalViewActivity.class).setup().get();
            assertEquals(activity.getString(titles[i]), ((TextView) activity.findViewById(R.id.text)).getText().toString());
            ArrayList<View> back = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(back, activity.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
            // The back view is found by its text; clicking it must show the exit toast and finish
            // the activity.
            back.get(0).performClick();
            assertEquals("Double press back to Exit...", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void dollarScreenButtonOpensTheDollarFinalScreen() {
        // No flag is set here, yet the final screen shows the dollar title. So creating the dollar
        // screen or clicking btn1 must leave screenType at "dollor".
        DollorActivity_kajdfooaifoiauio activity = Robolectric.buildActivity(DollorActivity_kajdfooaifoiauio.class).setup().get();
        activity.findViewById(R.id.btn1).performClick();
        assertEquals(FinalViewActivity.class.getName(), nextStarted());
        assertEquals(activity.getString(R.string.title_dollor), finalTitle());
    }

    @Test
    public void overlayShowsAfterThreeSecondsAndComesBackAfterClose() {
        DollorActivity_kajdfooaifoiauio activity = Robolectric.buildActivity(DollorActivity_kajdfooaifoiauio.class).setup().get();
        View overlay = activity.findViewById(R.id.bottofullads);
        // The overlay is checked on both sides of the three-second mark: still GONE at 2900 ms,
        // and VISIBLE once 100 ms more have run.
        ShadowLooper.idleMainLooper(2900, MILLISECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Closing hides the overlay and shows it again after another three seconds.
        activity.findViewById(R.id.close_img).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // A tap on the overlay opens the custom ad, which is the store page while customAdLink is
        // null.
        overlay.performClick();
        assertEquals(STORE, nextStarted());

        // With the custom ad off, a fresh screen never shows the overlay, even after four seconds,
        // which is past the three-second delay.
        myprefrence.customAdsFlag = "0";
        activity = Robolectric.buildActivity(DollorActivity_kajdfooaifoiauio.class).setup().get();
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.bottofullads).getVisibility());
    }

    @Test
    public void sliderShowsThreeSlidesAndTheDotFollowsTheSlide() {
        DollorActivity_kajdfooaifoiauio activity = Robolectric.buildActivity(DollorActivity_kajdfooaifoiauio.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qurega).getVisibility());
        RecyclerView slider = activity.findViewById(R.id.recycler_vertical);
        // There are three slides and three dots. Each dot is a TextView, and the selected one
        // differs only by text colour, which selectedDot compares.
        assertEquals(3, slider.getAdapter().getItemCount());
        LinearLayout dots = activity.findViewById(R.id.ll_dots);
        assertEquals(3, dots.getChildCount());
        assertEquals(0, selectedDot(dots));

        // Two seconds of looper time let the smooth scroll and the pager snap settle on slide 2.
        // The dots are looked up again so the check reads their current colours.
        slider.smoothScrollToPosition(2);
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(2, selectedDot(activity.<LinearLayout>findViewById(R.id.ll_dots)));

        slider.getChildAt(0).performClick();
        assertEquals(STORE, nextStarted());

        myprefrence.sliderFlag = "0";
        activity = Robolectric.buildActivity(DollorActivity_kajdfooaifoiauio.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.qurega).getVisibility());
    }

    private static int selectedDot(LinearLayout dots) {
        // Returns the index of the first dot drawn in the selected colour, or -1 when no dot has
        // it.
        int selected = dots.getContext().getColor(R.color.selected_dott);
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (((TextView) dots.getChildAt(i)).getCurrentTextColor() == selected) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void googleAdsShowTemplateAndBannerThroughTheStandIn() {
        // With Google ads on, the dollar screen shows its native template. The dollar, gallery and
        // slideshow screens each put an AdView as the first child of a visible banner_container.
        myprefrence.googleAdsFlag = "1";
        Activity dollar = Robolectric.buildActivity(DollorActivity_kajdfooaifoiauio.class).setup().get();
        assertEquals(View.VISIBLE, dollar.findViewById(R.id.my_template).getVisibility());
        for (Activity activity : new Activity[]{dollar, open(R.id.nav_gallery), open(R.id.nav_slideshow)}) {
            ViewGroup banner = activity.findViewById(R.id.banner_container);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void fullImageScreenOpensTheAdAndGoesOnWhenCommon() {
        assertEquals(0x7f0d0046, LayoutIds.layoutId);
        // The full-image screen looks up full_img and close_img in the layout that
        // LayoutIds.layoutId names, so that id must be activity_full_image.
        assertEquals(R.layout.activity_full_image, LayoutIds.layoutId);
        myprefrence.fullImageType = "common";
        Activity activity = Robolectric.buildActivity(FullImageActivity_kajdfooaifoiauio.class).setup().get();
        // Tapping the image opens the store page through openCustomAd. Close then starts
        // FinalViewActivity because fullImageType is "common".
        activity.findViewById(R.id.full_img).performClick();
        assertEquals(STORE, nextStarted());
        activity.findViewById(R.id.close_img).performClick();
        assertEquals(FinalViewActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());

        myprefrence.fullImageType = "";
        activity = Robolectric.buildActivity(FullImageActivity_kajdfooaifoiauio.class).setup().get();
        activity.findViewById(R.id.close_img).performClick();
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheAppNameAndStoreLink() {
        Activity activity = open(R.id.nav_gallery);
        // On the gallery screen btnwait shares: the chooser wraps a plain-text intent whose text
        // holds both the app name and the store link.
        activity.findViewById(R.id.btnwait).performClick();
        Intent chooser = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.app_name)));
        assertTrue(text.contains(STORE));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        Activity activity = open(R.id.nav_slideshow);
        activity.findViewById(R.id.btnwait).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted());

        // With no store app, only the web page resolves.
        app().checkActivities(true);
        // checkActivities(true) makes the shadow application throw ActivityNotFoundException for
        // intents with no resolve info. So the market intent fails, and the second click must end
        // on the web store page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), new android.content.pm.ResolveInfo());
        activity.findViewById(R.id.btnwait).performClick();
        assertEquals(STORE, nextStarted());
    }

    @Test
    public void randomIndexesStayInRangeAndGiveThreeDifferentSlides() {
        // Three hundred rounds give many chances for a repeat to show. The calls stay in first,
        // second, third order because the later helpers compare against the indexes the earlier
        // ones recorded.
        for (int i = 0; i < 300; i++) {
            int first = myprefrence.firstRandomIndex(0, 12);
            int second = myprefrence.secondRandomIndex(0, 12);
            int third = myprefrence.thirdRandomIndex(0, 12);
            for (int index : new int[]{first, second, third}) {
                assertTrue(index >= 0 && index <= 12);
            }
            assertNotEquals(first, second);
            assertNotEquals(first, third);
            assertNotEquals(second, third);
        }
        // A one-value range, 5 to 5, calls nextInt(1), which always returns 0, so the result is 5
        // + 0 = 5.
        assertEquals(5, myprefrence.firstRandomIndex(5, 5));
    }
}
