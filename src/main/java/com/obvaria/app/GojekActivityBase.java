/*
 * Abstract activity base that sets up a custom title bar and a tinted status bar on creation, and
 * can connect a location client to check location settings. connectLocationApi builds and connects
 * a GoogleApiClient, and the connection triggers a high-accuracy settings check.
 * LocationSettingsCallback may then start a resolution with request code 123, and onActivityResult
 * posts a RouteUtils event on the EventBus when that request returns -1. The listeners for each
 * connection are unregistered in onPause, and the client is disconnected in onDestroy. A back
 * press that fails with IllegalStateException falls back to finish().
 */
package com.obvaria.app;

import app.core.Logger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.obvaria.app.initgps.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import android.support.v4.view.MenuItemCompat;
import app.core.LauncherProvider;
import app.core.ContextHolder2;
import core.FacebookLoginManagerHolder;
import core.LocationApiConnector;
import app.core.OrderServiceHost;
import app.core.RouteUtils;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class GojekActivityBase extends MemOptimizedAppCompatActivity
    implements LocationApiConnector, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = GojekActivityBase.class.getSimpleName();
    public ActionBar actionBar;
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    private ContextHolder2 sdkHelper;
    /**
     * Set to false in onStart and true in onStop, so it is true only between onStop and the next
     * onStart.
     */
    private boolean stopped;
    private Handler uiHandler;
    protected FacebookLoginManagerHolder.Delegate delegate;
    public OrderServiceHost appComponent;
    private int defaultRequestCode = 401;
    /**
     * Read in onCreate after super.onCreate, so a subclass that wants the default status bar must
     * set it to false before then, for example in a field initializer.
     */
    protected boolean tintStatusBar = true;
    /**
     * Null until the first connectLocationApi call, which replaces it with a new client each time.
     */
    GoogleApiClient googleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler();
        sdkHelper = new ContextHolder2(this);
        // The application context is cast to LauncherProvider, so the app's Application class must
        // implement it or this throws ClassCastException.
        appComponent = ((LauncherProvider) getApplicationContext()).getLauncher();
        delegate = new FacebookLoginManagerHolder.Delegate(this);
        Log.d(TAG, getClass().getSimpleName() + " Created");
        if (getSupportActionBar() != null) {
            actionBar = getSupportActionBar();
        }
        if (actionBar != null) {
            // The title_bar layout becomes the custom view, and setTitle later looks up mTVTitle
            // inside it, so this layout must contain that id.
            View view = LayoutInflater.from(this).inflate(R.layout.title_bar, null);
            actionBar.show();
            actionBar.setIcon(R.drawable.ic_actionbar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(view);
            actionBar.setHomeAsUpIndicator(R.drawable.compat_ic_back_android);
        }
        if (tintStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // On API 23 and later the status bar takes the gojek_system_bar color, because
                // Context.getColor exists only from M; on 21 and 22 it is black, and below 21 only
                // the translucent flag is cleared.
                window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getColor(R.color.gojek_system_bar) : Color.BLACK);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The superclass setTitle is never called, so without an action bar the title is dropped.
        if (this.actionBar != null) {
            ((TextView) this.actionBar.getCustomView().findViewById(com.obrivia.app.R.id.mTVTitle)).setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home/up button first hides the soft keyboard using the decor view's window token,
        // then follows the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            onBackPressed();
            result = true;
        }
        else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every menu item is set to show as an action when there is room, overriding what the menu
        // resource declared, before the superclass prepares the menu.
        for (int index = 0; index < menu.size(); index++) {
            MenuItemCompat.setShowAsAction(menu.getItem(index), MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, getClass().getSimpleName() + " paused");
        // Only the listeners set by connectLocationApi are removed, and both are nulled so a
        // second onPause does nothing; the client itself stays until onDestroy or the next
        // connectLocationApi.
        if (this.connectionCallbacks != null && this.connectionFailedListener != null) {
            this.googleApiClient.unregisterConnectionCallbacks(this.connectionCallbacks);
            this.googleApiClient.unregisterConnectionFailedListener(this.connectionFailedListener);
            this.connectionCallbacks = null;
            this.connectionFailedListener = null;
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, getClass().getSimpleName() + " resumed");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.stopped = false;
        Log.d(TAG, getClass().getSimpleName() + " Started");
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
        Log.d(TAG, getClass().getSimpleName() + " Stoped");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.googleApiClient != null) {
            this.googleApiClient.disconnect();
        }
        Log.d(TAG, getClass().getSimpleName() + " Destroyed");
    }

    /**
     * Creates new listener objects, disconnects any earlier client, then builds and connects a new
     * one with the location API; once connected, the anonymous onConnected runs the settings
     * check, while suspension and failure are ignored.
     */
    @Override
    public final void connectLocationApi() {
        this.connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public final void onConnected(Bundle bundle) {
                LocationServices.SettingsApi.checkLocationSettings(GojekActivityBase.this.googleApiClient, hideProgress()).setResultCallback(new LocationSettingsCallback(GojekActivityBase.this));
            }

            @Override
            public final void onConnectionSuspended(int i) {
            }
        };
        this.connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public final void onConnectionFailed(ConnectionResult connectionResult) {
            }

        };
        // Disconnecting the old client before replacing it keeps repeated calls from leaving
        // earlier clients connected.
        if (this.googleApiClient != null) {
            this.googleApiClient.disconnect();
        }
        this.googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this.connectionCallbacks).addOnConnectionFailedListener(this.connectionFailedListener).build();
        this.googleApiClient.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled, which is the code LocationSettingsCallback uses to
        // start the resolution; a result code of -1 (Activity.RESULT_OK) posts a new RouteUtils
        // event, and any other result does nothing.
        switch (requestCode) {
            case 123:
                switch (resultCode) {
                    case -1:
                        EventBus.getDefault().post(new RouteUtils());
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Builds a settings check for one request at high accuracy, with an interval of 10000 ms and a
     * fastest interval of 5000 ms, with setAlwaysShow(true).
     */
    private static LocationSettingsRequest hideProgress() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(LocationRequest.create().setInterval(10000).setFastestInterval(5000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)).setAlwaysShow(true);
        return builder.build();
    }

    /**
     * Runs the same settings check as the anonymous callback, but connectLocationApi registers
     * that anonymous callback, not this activity, on the client.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LocationServices.SettingsApi.checkLocationSettings(this.googleApiClient, hideProgress()).setResultCallback(new LocationSettingsCallback(GojekActivityBase.this));
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onBackPressed() {
        // If super.onBackPressed throws IllegalStateException, the error is logged and the
        // activity is finished, unless it is already finishing.
        try {
            super.onBackPressed();
        }
        catch (IllegalStateException e) {
            Logger.error("Backpress Error", new Throwable("Backpress called after saving instance state"));
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
