/*
 * A drawer-based screen that connects the toolbar, the drawer and the NavigationView to the nav
 * host's NavController through NavigationUI. An AppBarConfiguration names eight top-level
 * destinations. Back leaves for the exit screen, and the help menu item opens
 * DollorActivity_kajdfooaifoiauio.
 */
package com.sellaria.mplivgamesforyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.sellaria.mplivgamesforyou.MixActivity.ExitActivity_kajdfooaifoiauio;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public class NavigationDrawer extends AppCompatActivity {

    /**
     * Built in onCreate and read in onSupportNavigateUp, so up navigation depends on onCreate
     * having run first.
     */
    private AppBarConfiguration appBarConfiguration;
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The superclass handles up navigation only when navigateUp returns false for this
        // configuration.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so every back press starts the exit screen and finishes
        // this activity. This happens even with the drawer open or destinations on the nav back
        // stack.
        startActivity(new Intent(NavigationDrawer.this,ExitActivity_kajdfooaifoiauio.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer_kajdfooaifoiauio);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);


        // The listed ids are the configuration's top-level destinations, and setOpenableLayout
        // attaches the drawer to it.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home,R.id.nav_earnmoney,R.id.nav_greatteam,R.id.nav_tips,R.id.nav_history, R.id.nav_privacy,R.id.nav_gallery, R.id.nav_slideshow)
                .setOpenableLayout(drawerLayout)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The action bar is connected first, then the drawer's menu, both with the same
        // controller.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_drawer, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here. Any other item is passed to the superclass.
        if(item.getItemId()==R.id.help)
        {
            Intent i=new Intent(NavigationDrawer.this, DollorActivity_kajdfooaifoiauio.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
