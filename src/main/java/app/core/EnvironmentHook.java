package app.core;

import android.content.Context;
import android.util.Log;

/**
 * Session hook that reports, when the recorder starts, which app build and platform it records
 * (from the recorder's environment) to the log.
 */
final class EnvironmentHook extends SessionListener {
    private final ProfileData environment;

    EnvironmentHook(ProfileData environment) {
        this.environment = environment;
    }

    @Override
    public final void initialize(Context context) {
        Log.v(Constants.TAG, "Recording " + environment.getPackageName() + " " + environment.getVersionName()
            + " (" + environment.getVersionCode() + ") on " + environment.getPlatform());
    }
}
