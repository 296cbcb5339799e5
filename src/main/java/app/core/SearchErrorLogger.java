/*
 * Error handler without state that logs each throwable it gets under one fixed label; a single
 * shared instance serves every use.
 */
package app.core;

import rx.functions.Action1;

final class SearchErrorLogger<T> implements Action1 {
    public static final SearchErrorLogger INSTANCE;

    @Override
    public final void call(Object obj) {
        // Casts its input to Throwable, so any other type throws ClassCastException.
        ErrorLogger.logError("Error Tracking", (Throwable) obj);
    }

    SearchErrorLogger() {
    }

    static {
        INSTANCE = new SearchErrorLogger();
    }
}
