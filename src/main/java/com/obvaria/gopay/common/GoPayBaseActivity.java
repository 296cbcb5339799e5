/*
 * Base screen for the payment flows. On creation it sets a grey status bar with dark icons, and it
 * offers helpers for the toolbar, snackbars, a blocking progress dialog, the soft keyboard and
 * error dialogs. It answers PaymentCallback by opening shared dialogs from GoPayUiUtils. The
 * progress dialog and a Handler are kept in fields so onDestroy can dismiss and clear them before
 * the screen goes away. onResume stamps the time the screen became active, and onBackPressed posts
 * that stamp with the class's simple name on the injected EventBus before leaving.
 */
package com.obvaria.gopay.common;

import android.support.v4.content.ContextCompat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import app.core.ClassTimingInfo;
import kotlin.jvm.functions.Function0;
import app.core.GoPayNavigation;
import app.core.GoPayUiUtils;
import app.core.Inject;
import app.core.PaymentCallback;

import org.greenrobot.eventbus.EventBus;

public class GoPayBaseActivity extends AppCompatActivity implements PaymentCallback {

    /**
     * Filled by injection; onBackPressed checks it for null before posting.
     */
    @Inject
    public EventBus eventBus;

    @Inject
    public GoPayNavigation goPayRemoteConfigService;

    /**
     * Wall-clock milliseconds of the latest onResume, sent with ClassTimingInfo on back press;
     * stays 0 until the first resume.
     */
    private long lastResumeTime;
    private Handler handler;
    /**
     * Last dialog created by showDialog; onDestroy dismisses it if it is still showing.
     */
    protected MaterialDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag asks for dark status bar icons on API 23 and above.
        setStatusBar(com.obvaria.app.initgps.R.color.home_status_bar_grey, true);
        handler = new Handler();
    }

    /**
     * Returns null when toolbar is null or no action bar results. Otherwise it shows the up arrow
     * with an empty title, and onOptionsItemSelected's home case turns that arrow into finish().
     */
    public final ActionBar setupToolbar(Toolbar toolbar) {
        ActionBar gpActionBar = null;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            gpActionBar = getSupportActionBar();
            if (gpActionBar != null) {
                gpActionBar.setDisplayHomeAsUpEnabled(true);
                gpActionBar.setDisplayShowHomeEnabled(true);
                gpActionBar.setTitle("");
            }
        }
        return gpActionBar;
    }

    /**
     * Colour is applied only on API 21 and above, where the translucent flag must be cleared and
     * bar-background drawing enabled for setStatusBarColor to take effect; colorId is a colour
     * resource id resolved through ContextCompat.
     */
    public final void setStatusBar(int colorId, boolean changeStatusBarIconColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));
        }

        // Change Status Bar Icon Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (changeStatusBarIconColor) {
                // setSystemUiVisibility replaces the whole flag set, so in either branch any other
                // visibility flags on the decor view are cleared.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    protected final void showSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Casts the snackbar's first child to SnackbarContentLayout to reach the message TextView;
        // a child of another type throws ClassCastException here.
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        TextView textView = layout.getMessageView();
        textView.setTextColor(0xFF3DC057);
        // The listener does nothing but must be non-null for the close action to appear; tapping
        // the action just dismisses the snackbar.
        snackbar.setAction(snackbar.getContext().getText(com.obvaria.app.kilatrewrite.R.string.go_pay_close), new View.OnClickListener() {
            public final void onClick(View view) {

            }
        }).show();
    }

    /**
     * Hides the keyboard first, then shows an indeterminate, non-cancelable progress dialog and
     * keeps it in dialog so the caller or onDestroy can dismiss it.
     */
    protected final MaterialDialog showDialog(String title, String message) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        dialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before destruction stops its window from
        // outliving the activity.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void hideKeyboard() {
        InputMethodManager windowManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        windowManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        InputMethodManager windowManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        windowManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (eventBus != null) {
            // Posted before super.onBackPressed, which may finish the screen; the value sent is
            // the last onResume time, not a duration.
            eventBus.post(new ClassTimingInfo(getClass().getSimpleName(), lastResumeTime));
        }
        super.onBackPressed();
    }

    @Override public final void onCancel() {
        // Session expiry is shown as a dialog from GoPayUiUtils, with this activity as its host.
        GoPayUiUtils.showSessionExpiredDialog(this);
    }

    @Override
    public void showBlockingError(String errorTitle, String errorMessage, boolean finish) {
        // The first callback runs for the Got it action and finishes the activity only when finish
        // is true; the second callback does nothing and returns null.
        GoPayUiUtils.showSingleActionDialog(this, errorTitle, errorMessage,
                com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
                "Got it", new Function0() {
                    @Override public final Object invoke() {
                        if (finish) {
                            GoPayBaseActivity.this.finish();
                        }
                        return null;
                    }
                }, new Function0() {
                    @Override public final Object invoke() {
                        return null;
                    }
                });
    }

    public final void handleGenericError() {
        GoPayUiUtils.showUnableToProcess(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by setupToolbar arrives as android.R.id.home and closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
        // hideKeyboard or onBackPressed; focus then moves to view.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        view.requestFocus();
    }
}
