/*
 * A single shared OnFailureListener that ignores the failure, apart from throwing if the exception
 * passed is null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsStartFailureListener implements OnFailureListener {
    public static final SmsStartFailureListener INSTANCE = new SmsStartFailureListener();

    SmsStartFailureListener() {
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "it");
    }
}
