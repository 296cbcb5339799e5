/*
 * Shared, stateless failure listener for the remote config fetch. It rejects a null exception and
 * otherwise only writes a debug log line, leaving the config unchanged.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

final class FetchFailureListener implements OnFailureListener {
    public static final FetchFailureListener INSTANCE = new FetchFailureListener();

    FetchFailureListener() {
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Logger.debug("What to do when RC fetch fails?");
    }
}
