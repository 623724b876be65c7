/*
 * Shows the exit screen and wires its two buttons. btn_exit ends the app's activities with
 * finishAffinity. btn_stay calls onBackPressed, so staying and pressing Back share one path: start
 * NavigationDrawer, then finish this screen.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sellaria.mplivgamesforyou.NavigationDrawer;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

/**
 * Asks whether to leave: one choice closes the app, the other and Back return to the main screen.
 */
public class ExitActivity_kajdfooaifoiauio extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not only this screen.
                finishAffinity();
            }
        });
        findViewById(R.id.btn_stay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(ExitActivity_kajdfooaifoiauio.this, NavigationDrawer.class));
        // Finishing after the start takes the exit screen off the back stack, so Back from the
        // main screen does not land here again.
        finish();
    }
}
