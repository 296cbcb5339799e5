/*
 * Bridges a Glide load result to an RxJava SingleEmitter: a failure emits false and a ready
 * resource emits true, so the Single completes with a boolean rather than an error. Both callbacks
 * return false, which leaves Glide's default handling of the target in place.
 */
package app.core;

import com.bumptech.glide.request.target.Target;

import rx.SingleEmitter;

public final class GlideImageListener implements ResourceReadyListener {
  private SingleEmitter emitter;

  @Override
  public final boolean onException(Exception exception, Object model, Target target,
      boolean isFirstResource) {
    this.emitter.onSuccess(Boolean.FALSE);
    return false;
  }

  @Override
  public final boolean onResourceReady(Object resource, Object model, Target target,
      boolean isFromMemoryCache, boolean isFirstResource) {
    this.emitter.onSuccess(Boolean.TRUE);
    return false;
  }

  GlideImageListener(SingleEmitter emitter) {
    this.emitter = emitter;
  }
}
