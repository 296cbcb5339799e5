/*
 * Listener that runs an optional callback when an image resource is ready and does nothing on
 * failure.
 */
package app.core;

import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;

public final class ImageReadyListener implements ResourceReadyListener {
    private Function0 callback;

    public ImageReadyListener(Function0 callback) {
        this.callback = callback;
    }

    public final boolean onResourceReady(Object resource, Object model, Target glideBitmapDrawable, boolean isFromMemoryCache, boolean isFirstResource) {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        // Returns false from both methods. A null callback makes the ready case a no-op.
        return false;
    }

    public final boolean onException(Exception exception, Object model, Target glideBitmapDrawable, boolean isFirstResource) {
        return false;
    }
}
