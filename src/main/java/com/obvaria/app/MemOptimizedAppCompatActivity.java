/*
 * Activity base that creates a Handler in onCreate and records the current content view from each
 * setContentView variant. In onDestroy it clears everything pending on that handler and passes the
 * recorded view to unbindDrawables.
 */
package com.obvaria.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MemOptimizedAppCompatActivity extends AppCompatActivity {

    private View contentView;
    public Handler handler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent, so the root's layout attributes from the XML are
        // not applied; the view then goes through setContentView(View), which records it.
        this.contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(this.contentView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.contentView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.contentView = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // A null token removes every pending callback and message on this handler.
            this.handler.removeCallbacksAndMessages(null);
        }
        unbindDrawables(this.contentView);
    }

    public static void unbindDrawables(View view) {
    }
}
