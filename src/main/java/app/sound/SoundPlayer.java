/*
 * Loads the game's sound effects into one SoundPool and plays them by fixed index. The constructor
 * creates the pool and loads each raw resource into soundIds. play starts the sample at an index
 * and keeps its stream id under that same index, so pause and resume for an index act on the
 * stream that the latest play call for it started.
 */
package app.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

public class SoundPlayer {

    private final int priority = 1;
    private final int maxSounds = 99;

    SoundPool soundPool;
    int[] soundIds;
    // stream ids returned by play, needed by pause and resume
    int[] streamIds = new int[maxSounds];

    public SoundPlayer(Context context){
        soundIds = new int[maxSounds];
        // Up to maxSounds streams may play at once on the music stream. The last argument is the
        // sample-rate conversion quality.
        soundPool = new SoundPool(maxSounds, AudioManager.STREAM_MUSIC, 0);

        loadSounds(context);
    }

    private void loadSounds(Context context){
        // Index layout: 0 is engine, 1 to 10 are coin clips, 11 to 14 are fuel fill clips and 16
        // is crash. Callers pass these same indexes to play, pause and resume.
        soundIds[0] = soundPool.load(context, R.raw.engine, priority);
        soundIds[1] = soundPool.load(context, R.raw.coin_0, priority);
        soundIds[2] = soundPool.load(context, R.raw.coin_1, priority);
        soundIds[3] = soundPool.load(context, R.raw.coin_2, priority);
        soundIds[4] = soundPool.load(context, R.raw.coin_3, priority);
        soundIds[5] = soundPool.load(context, R.raw.coin_4, priority);
        soundIds[6] = soundPool.load(context, R.raw.coin_5, priority);
        soundIds[7] = soundPool.load(context, R.raw.coin_6, priority);
        soundIds[8] = soundPool.load(context, R.raw.coin_7, priority);
        soundIds[9] = soundPool.load(context, R.raw.coin_8, priority);
        soundIds[10] = soundPool.load(context, R.raw.coin_9, priority);

        soundIds[11] = soundPool.load(context, R.raw.fuel_fill_0, priority);
        soundIds[12] = soundPool.load(context, R.raw.fuel_fill_1, priority);
        soundIds[13] = soundPool.load(context, R.raw.fuel_fill_2, priority);
        soundIds[14] = soundPool.load(context, R.raw.fuel_fill_3, priority);

        soundIds[16] = soundPool.load(context, R.raw.crash, priority);
    }

    public void pauseAll(){
        // autoPause and autoResume act on every active stream in the pool, whatever streamIds
        // holds.
        soundPool.autoPause();
    }

    public void resumeAll(){
        soundPool.autoResume();
    }

    public void pause(int index){
        soundPool.pause(streamIds[index]);
    }

    public void play(int index, boolean loop ){
        // A loop value of -1 repeats until the stream is paused or stopped, and 0 plays once. Both
        // volumes, the priority and the rate are all 1. A second play for the same index
        // overwrites the stored stream id.
        streamIds[index] = soundPool.play(soundIds[index], 1, 1, 1, loop?-1:0, 1);
    }

    public void resume(int index){
        soundPool.resume(streamIds[index]);
    }

    // Frees the pool and its loaded samples; call it when the screen that made this player is destroyed.
    public void release(){
        soundPool.release();
    }
}
