/*
 * Screen with no visible content that hides its action bar, starts GoPayLauncher and closes itself
 * once the launcher reports completion. finish is overridden so that closing plays no transition
 * animation.
 */
package com.obvaria.gopay.v2.home.launcher;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.obvaria.gopay.common.GoPayBaseActivity;

import app.core.ActionCallback;

public final class GoPayLauncherActivity extends GoPayBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // The anonymous callback uses this captured reference to finish the activity once launch
        // completes.
        final GoPayLauncherActivity goPayLauncherActivity = this;
        new GoPayLauncher(this).launch(new ActionCallback() {
            @Override
            public final void onComplete() {
                goPayLauncherActivity.finish();
            }
        });
    }

    @Override
    public final void finish() {
        super.finish();
        // This must follow super.finish so that the zero animations replace the default exit
        // transition.
        overridePendingTransition(0, 0);
    }
}
