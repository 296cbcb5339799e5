/*
 * Rx action that passes each error it receives to Crashlytics.logException through the shared
 * INSTANCE.
 */
package app.core;


import rx.functions.Action1;
import com.crashlytics.android.Crashlytics;

public final class CrashReportingAction<T> implements Action1 {
    public static final CrashReportingAction INSTANCE = new CrashReportingAction<>();

    public final void call(Object obj) {
        // An argument that is not a Throwable fails the cast with ClassCastException.
        Crashlytics.logException((Throwable) obj);
    }

    CrashReportingAction() {
    }
}
