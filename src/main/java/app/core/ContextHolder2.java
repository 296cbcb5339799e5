package app.core;

import android.content.Context;

/**
 * Holds a Context for helpers that need one; subclasses add no state of their own.
 */
public class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
