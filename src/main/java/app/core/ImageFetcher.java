/*
 * Starts a Glide load of a URL into an ImageView when called with an RxJava emitter, caching both
 * source and transformed images on disk. The load outcome reaches the emitter through
 * GlideImageListener.
 */
package app.core;

import rx.SingleEmitter;
import rx.functions.Action1;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

final class ImageFetcher<T> implements Action1 {

  private Integer placeholderId;
  private ImageView imageView;
  private String url;

  /**
   * The argument must be a SingleEmitter; the Single built in PersistedFoodState.fetchImage
   * supplies one.
   */
  @Override
  public final void call(Object emitter) {
    Glide.with(this.imageView.getContext())
        .from(String.class)
        .load(this.url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(new GlideImageListener((SingleEmitter) emitter))
        .into(this.imageView);
  }

  ImageFetcher(ImageView imageView, String url) {
    this.imageView = imageView;
    this.url = url;
    this.placeholderId = null;
  }
}
