package core;

import android.app.Activity;

/**
 * Holds the per-activity delegate that base activities create in onCreate.
 */
public final class FacebookLoginManagerHolder {

    private FacebookLoginManagerHolder() {
    }

    /** Bound to the activity that created it. */
    public static class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }
    }
}
