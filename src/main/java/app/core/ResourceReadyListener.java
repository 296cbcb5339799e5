/*
 * Glide request listener that redeclares the load-failure and load-success callbacks with a typed
 * model and target. Each callback returns a boolean for Glide to read.
 */
package app.core;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ResourceReadyListener<T, R> extends RequestListener<T, R> {
    boolean onException(Exception exception, T model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
