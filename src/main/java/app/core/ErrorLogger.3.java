package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    /**
     * Logs at error level with the throwable's message; th must be non-null.
     */
    public static void logError(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Log.e(str, th.getMessage(), th);
    }
}
