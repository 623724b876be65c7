/*
 * Checks that SoundPlayer.play maps sound indexes to raw resources and applies its loop flag. It
 * does this through Robolectric's ShadowSoundPool, attached to the player's own soundPool field.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void playActsOnTheSoundOfEachIndex() {
        SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
        ShadowSoundPool pool = shadowOf(player.soundPool);
        // Per the assertions below, indexes 0, 1, 14 and 16 reach engine, coin_0, fuel_fill_3 and
        // crash. Only index 0 is played with the loop flag true.
        player.play(0, true);
        player.play(1, false);
        player.play(14, false);
        player.play(16, false);
        assertTrue(pool.wasResourcePlayed(R.raw.engine));
        assertTrue(pool.wasResourcePlayed(R.raw.coin_0));
        assertTrue(pool.wasResourcePlayed(R.raw.fuel_fill_3));
        assertTrue(pool.wasResourcePlayed(R.raw.crash));
        // In SoundPool a loop value of -1 repeats forever and 0 plays once, so only the engine is
        // expected to loop.
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.engine).get(0).loop);
        assertEquals(0, pool.getResourcePlaybacks(R.raw.crash).get(0).loop);
    }
}
