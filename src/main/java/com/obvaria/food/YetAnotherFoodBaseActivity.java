/*
 * Base activity that, once created, restyles its action bar and the title view inside the action
 * bar's custom view in white with a black title. The work is deferred by posting a message to a
 * Handler created in onCreate. The class also holds FeatureConfig and LocalConfig fields marked
 * @Inject, and the styling step requires localConfig to be set before that message is handled.
 */
package com.obvaria.food;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.obvaria.app.GojekActivityBase;
import com.obrivia.app.R;

import app.core.ActionHolder;
import app.core.FeatureConfig;
import app.core.Inject;
import app.core.LocalConfig;

public class YetAnotherFoodBaseActivity extends GojekActivityBase implements ActionHolder {
    @Inject
    public FeatureConfig featureConfig;
    @Inject
    public LocalConfig localConfig;

    // Paints the action bar and its custom title view white with black text.
    public static final boolean applyActionBarStyle(YetAnotherFoodBaseActivity activity) {
        ActionBar actionBar = activity.actionBar;
        LocalConfig localConfig = activity.localConfig;
        // An unset localConfig throws here, so injection must have happened before the posted
        // message runs.
        if (localConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localConfig");
        }
        Intrinsics.checkParameterIsNotNull(localConfig, "localConfig");
        // With no action bar, nothing is styled, but true is still returned.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(2131231521);
            Drawable colorDrawable = new ColorDrawable(-1);
            actionBar.setBackgroundDrawable(colorDrawable);
            View customView = actionBar.getCustomView();
            if (customView != null) {
                customView.setBackgroundColor(-1);
            }
            // The title is looked up by R.id.mTVTitle inside the custom view; the cast assumes
            // that id refers to a TextView.
            TextView textView = customView != null ? (TextView) customView.findViewById(R.id.mTVTitle) : null;
            if (textView != null) {
                textView.setBackgroundColor(-1);
                textView.setTextColor(-16777216);
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler(Callback) binds to the current thread's Looper, so styling runs on a later turn
        // of the message loop, after onCreate has returned. Returning true from handleMessage
        // marks the message as handled.
        new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                return applyActionBarStyle(YetAnotherFoodBaseActivity.this);
            }
        }).sendEmptyMessage(0);
    }
}
