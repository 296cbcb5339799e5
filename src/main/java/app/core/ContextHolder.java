/*
 * Wraps an Android Context in a final field and rejects a null context when constructed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
