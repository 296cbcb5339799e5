/*
 * A response callback that ignores success. onError rejects a null error through a Kotlin null
 * check and returns false for every other error.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCallback implements ResponseCallback {
    public final void onSuccess(Object obj) {
    }

    public final boolean onError(GoPayError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        return false;
    }

    EmptyCallback() {
    }
}
