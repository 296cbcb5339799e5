/*
 * Shared Rx error action that forwards each Throwable to Logger.error. It also has a static helper
 * that writes a throwable and its message to the Android log under a given tag.
 */
package app.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ErrorLogger<T> implements Action1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    ErrorLogger() {
    }

    @Override
    public final void call(Object it) {
        Logger.error((Throwable) it);
    }

    public static void logError(String tag, Throwable th) {
        // Only the tag is null-checked; a null throwable fails at getMessage.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Log.e(tag, th.getMessage(), th);
    }
}
