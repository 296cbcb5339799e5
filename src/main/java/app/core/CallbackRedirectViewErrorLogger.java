/*
 * Shared singleton error handler for the countdown subscription; it logs each Rx error under the
 * MAIN_APP tag.
 */
package app.core;

import rx.functions.Action1;

public final class CallbackRedirectViewErrorLogger<T> implements Action1 {
    public static final CallbackRedirectViewErrorLogger INSTANCE = new CallbackRedirectViewErrorLogger<>();

    @Override
    public final void call(Object obj) {
        Logger.error("MAIN_APP", (Throwable) obj);
    }

    CallbackRedirectViewErrorLogger() {
    }
}
