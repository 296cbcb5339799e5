/*
 * Handles the result of the location settings check started by GojekActivityBase: for status code
 * 6 it starts the status's resolution on that activity with request code 123, which its
 * onActivityResult handles, then posts a RouteUtils.ResolutionStarted event.
 */
package com.obvaria.app;

import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import app.core.RouteUtils;

import org.greenrobot.eventbus.EventBus;

final class LocationSettingsCallback implements ResultCallback {

    private GojekActivityBase base;

    LocationSettingsCallback(GojekActivityBase base) {
        this.base = base;
    }

    @Override
    public final void onResult(Result result) {
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
        Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getLocationSettingsStates();
        switch (status.getStatusCode()) {
            case 6:
                try {
                    // If starting the resolution throws SendIntentException, no event is posted
                    // and the result is dropped.
                    status.startResolutionForResult(base, 123);
                    EventBus.getDefault().post(new RouteUtils.ResolutionStarted());
                }
                catch (IntentSender.SendIntentException e) {
                }
            default:
                return;
        }
    }
}
