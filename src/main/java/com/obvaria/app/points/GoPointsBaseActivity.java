/*
 * Base activity for the points screens: it owns a Handler bound to the activity's thread in
 * onCreate and, on destroy, drops every callback and message still queued on it, so none runs
 * after the activity is gone. setUpToolbar installs a toolbar as the action bar with an up arrow.
 */
package com.obvaria.app.points;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class GoPointsBaseActivity extends AppCompatActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // A null token matches everything, so all queued runnables and messages are removed,
            // not just those posted with one token.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public final ActionBar setUpToolbar(Toolbar toolbar) {
        ActionBar supportActionBar;
        if (toolbar == null) {
            supportActionBar = null;
        } else {
            setSupportActionBar(toolbar);
            supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                // Enables the back navigation icon on the toolbar
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
            }
        }
        // Null when no toolbar is passed or the activity has no support action bar, so callers
        // must check before using it.
        return supportActionBar;
    }
}
