package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.lanviza.FeedbackOptions;

/**
 * The recorder's shake-to-send-feedback trigger. SessionController registers {@link #listener} for
 * the accelerometer and sets {@link #active}; a shake then shows the feedback dialog over the
 * current activity. SessionLifecycleListener dismisses the dialog when its activity pauses.
 */
final class ShakeListener {

    /** Acceleration, in g, above which a reading counts as a shake. */
    private static final float SHAKE_THRESHOLD_G = 2.7f;

    /** Shakes closer together than this count as one. */
    private static final long SHAKE_INTERVAL_MS = 1000L;

    final ProfileData environment;
    final Context context;
    final SensorManager sensorManager;
    FeedbackOptions feedbackOptions;
    boolean active;
    Dialog dialog;
    /** Number of feedback dialogs shown and not yet taken down by a pause. */
    int refCount;
    private long lastShakeTime;

    final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!active || dialog != null) {
                return;
            }
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;
            long now = System.currentTimeMillis();
            if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD_G && now - lastShakeTime > SHAKE_INTERVAL_MS) {
                lastShakeTime = now;
                onShake();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    ShakeListener(ProfileData environment, Context context, SensorManager sensorManager) {
        this.environment = environment;
        this.context = context;
        this.sensorManager = sensorManager;
    }

    private void onShake() {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Log.v(Constants.TAG, "Shake detected, showing the feedback dialog");
        refCount = refCount + 1;
        dialog = new AlertDialog.Builder(activity)
            .setTitle("Send feedback")
            .setMessage(environment.getSessionUrl())
            .setPositiveButton(android.R.string.ok, null)
            .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == d) {
                    dialog = null;
                    onDialogDismissed();
                }
            }
        });
        dialog.show();
    }

    /** The dialog is gone: the next shake counts only after the usual interval. */
    final void onDialogDismissed() {
        lastShakeTime = System.currentTimeMillis();
    }
}
