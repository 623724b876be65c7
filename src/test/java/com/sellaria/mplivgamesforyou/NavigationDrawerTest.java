/*
 * Robolectric tests for the main screen NavigationDrawer: start destination, toolbar title,
 * drawer, menu items, the help action, and Back handing over to the exit screen. start resets the
 * shared myprefrence flags through AdScreensTest.defaultFlags before building the activity. It
 * then looks up the NavController of nav_host_fragment, which the tests drive.
 */
package com.sellaria.mplivgamesforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.sellaria.mplivgamesforyou.MixActivity.ExitActivity_kajdfooaifoiauio;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    private NavigationDrawer activity;
    private NavController navController;

    @Before
    public void start() {
        AdScreensTest.defaultFlags();
        activity = Robolectric.buildActivity(NavigationDrawer.class).setup().get();
        navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Reads the title from the Toolbar view itself, so the checks see what is on screen.
     */
    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    @Test
    public void opensOnTheStartDestinationWithToolbarAndDrawer() {
        assertEquals(R.id.nav_earnmoney, navController.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.menu_earnmoney), title().toString());
        // Up on a top-level destination opens the drawer; computeScroll runs its slide to the end.
        assertTrue(activity.onSupportNavigateUp());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void eachDrawerItemOpensItsDestinationAndTitle() {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // nav_earnmoney comes last, so each id, including the start destination, is reached from
        // some other destination.
        int[] ids = {R.id.nav_greatteam, R.id.nav_tips, R.id.nav_privacy, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_earnmoney};
        for (int id : ids) {
            // performIdentifierAction goes through the NavigationView's item handling, as a tap on
            // the item would. The looper runs before the current destination is read.
            navigationView.getMenu().performIdentifierAction(id, 0);
            ShadowLooper.idleMainLooper();
            assertEquals(id, navController.getCurrentDestination().getId());
            assertEquals(navigationView.getMenu().findItem(id).getTitle().toString(), title().toString());
        }
    }

    @Test
    public void privacyShowsThePolicy() {
        navController.navigate(R.id.nav_privacy);
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view must carry the policy text, and isShown requires it and all its
        // ancestors to be visible.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.privacy_policy), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
    }

    @Test
    public void helpOpensTheDollarScreen() {
        // clickMenuItem fires the options item help, which must start the dollar screen.
        shadowOf(activity).clickMenuItem(R.id.help);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DollorActivity_kajdfooaifoiauio.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreenAndFinishes() {
        // Back on the main screen must start the exit screen and finish, so the leave-or-stay
        // choice happens there.
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity_kajdfooaifoiauio.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenLeavesOrReturnsToTheMainScreen() {
        Activity exit = Robolectric.buildActivity(ExitActivity_kajdfooaifoiauio.class).setup().get();
        // btn_stay goes through the exit screen's onBackPressed, so it both starts
        // NavigationDrawer and finishes.
        exit.findViewById(R.id.btn_stay).performClick();
        assertEquals(NavigationDrawer.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity_kajdfooaifoiauio.class).setup().get();
        // btn_exit finishes through finishAffinity and starts nothing, which the null next-started
        // intent confirms.
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
