/*
 * Robolectric tests for two app parts. MatchScheduleAdapter must turn three parallel arrays
 * (match, date, time) into one numbered row per match. GameImages.loadAll must fill every single
 * bitmap field and all five frames of flames.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.assets.GameImages;
import app.schedule.MatchScheduleAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    @Test
    public void matchScheduleShowsOneNumberedRowPerMatch() {
        // The activity is built through setup so that the list can be attached to a real window
        // and laid out.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MatchScheduleAdapter(activity, new String[]{"A v B", "C v D"},
                new String[]{"1 May", "2 May"}, new String[]{"10:00", "18:30"}));
        FrameLayout root = new FrameLayout(activity);
        root.addView(list);
        activity.setContentView(root);
        // Running the main looper lets the RecyclerView lay out and bind its rows before the
        // checks read them.
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getChildCount());
        // Row index 1 must show "2", so the number is the position plus one. Its match, date and
        // time come from index 1 of each array: "C v D", "2 May", "18:30".
        TextView row = list.getChildAt(1).findViewById(R.id.tv_srno);
        assertEquals("2", row.getText().toString());
        assertEquals("C v D", ((TextView) list.getChildAt(1).findViewById(R.id.tv_match)).getText().toString());
        assertEquals("2 May", ((TextView) list.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("18:30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void gameImagesLoadEveryBitmap() {
        // loadAll takes a Context, and the Robolectric application supplies the resources it
        // decodes.
        GameImages.loadAll(RuntimeEnvironment.getApplication());
        Bitmap[] loaded = {GameImages.instructions, GameImages.rocket, GameImages.rocketCrushed1,
                GameImages.rocketCrushed2, GameImages.rocketCrushed3, GameImages.stone, GameImages.coin,
                GameImages.gasCan, GameImages.storeIcon, GameImages.storeClose, GameImages.storeBackground};
        for (Bitmap bitmap : loaded) {
            assertNotNull(bitmap);
        }
        // flames must hold exactly five frames, and each frame is checked apart from the single
        // bitmaps above.
        assertEquals(5, GameImages.flames.length);
        for (Bitmap flame : GameImages.flames) {
            assertNotNull(flame);
        }
    }
}
