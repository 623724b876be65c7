/*
 * Holds the game's bitmaps in public static fields that any class can read. loadAll decodes each
 * drawable resource through BitmapLoader and assigns it to its field, so these fields stay null
 * until loadAll has run with a valid Context.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

public class GameImages {
    public static Bitmap instructions,
            rocket, rocketCrushed1, rocketCrushed2, rocketCrushed3,
            stone,
            coin,
            gasCan,
            storeIcon, storeClose, storeBackground;



    /**
     * Five frames, filled by loadAll in index order 0 to 4. Each call to loadAll builds a new
     * array, so any caller still holding the old array keeps the old bitmaps.
     */
    public static Bitmap[] flames;
    public static Bitmap spareOne, spareTwo;

    /**
     * Reassigns every field except spareOne and spareTwo. Calling it again replaces all earlier
     * bitmaps rather than adding to them.
     */
    public static void loadAll(Context context){
        instructions = BitmapLoader.load(context, R.drawable.instructions_kajdfooaifoiauio);

        rocket = BitmapLoader.load(context, R.drawable.rocket_kajdfooaifoiauio);
        rocketCrushed1 = BitmapLoader.load(context, R.drawable.rocket_crushed_1);
        rocketCrushed2 = BitmapLoader.load(context, R.drawable.rocket_crushed_2);
        rocketCrushed3 = BitmapLoader.load(context, R.drawable.rocket_crushed_3);

        flames = new Bitmap[5];
        flames[0] = BitmapLoader.load(context, R.drawable._kajdfooaifoiauio);
        flames[1] = BitmapLoader.load(context, R.drawable.flames_2);
        flames[2] = BitmapLoader.load(context, R.drawable.flames_3_kajdfooaifoiauio);
        flames[3] = BitmapLoader.load(context, R.drawable.flames_4);
        flames[4] = BitmapLoader.load(context, R.drawable.flames_5);

        coin = BitmapLoader.load(context, R.drawable.coines);

        gasCan = BitmapLoader.load(context, R.drawable.gas_can);

        stone = BitmapLoader.load(context, R.drawable.stone);

        storeIcon = BitmapLoader.load(context, R.drawable.store_icon);
        storeClose = BitmapLoader.load(context, R.drawable.store_close);
        storeBackground = BitmapLoader.load(context, R.drawable.store_background_kajdfooaifoiauio);
    }
}
