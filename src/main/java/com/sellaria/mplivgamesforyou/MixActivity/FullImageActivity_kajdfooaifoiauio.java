/*
 * Shows one custom-ad image picked at random and opens the custom ad when that image is tapped. On
 * close the screen finishes, and it first starts FinalViewActivity only when
 * myprefrence.fullImageType is "common". It reads shared static state, so the caller sets
 * fullImageType before starting it.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import app.ids.LayoutIds;

/**
 * Shows one of the custom ad's images; a tap on it opens the custom ad, and close goes on to
 * FinalViewActivity when fullImageType is "common".
 */
public class FullImageActivity_kajdfooaifoiauio extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutId);
        ImageView fullImg = findViewById(R.id.full_img);
        // Indexes 0 to 11 inclusive cover all 12 entries of customAdImages. The call also records
        // the pick as the first index, which the second and third index helpers then avoid.
        Glide.with(this).load(myprefrence.customAdImages.get(myprefrence.firstRandomIndex(0, 11))).into(fullImg);
        fullImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openCustomAd(FullImageActivity_kajdfooaifoiauio.this);
            }
        });
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myprefrence.fullImageType.equals("common")) {
                    startActivity(new Intent(FullImageActivity_kajdfooaifoiauio.this, FinalViewActivity.class));
                }
                finish();
            }
        });
    }
}
