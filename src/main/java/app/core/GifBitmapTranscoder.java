/*
 * Glide transcoder that turns a wrapper holding either a bitmap or a GIF into a drawable resource.
 * A present bitmap wins and goes through the injected bitmap-to-drawable transcoder. Otherwise the
 * GIF resource is returned unchanged, cast to a drawable resource.
 */
package app.core;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class GifBitmapTranscoder implements ResourceTranscoder<GifBitmapWrapper, Drawable> {
   private final ResourceTranscoder<Bitmap, BitmapDrawable> glideTranscoder;

   public GifBitmapTranscoder(ResourceTranscoder<Bitmap, BitmapDrawable> glideTranscoder) {
      this.glideTranscoder = glideTranscoder;
   }

   @Override
   public final Resource<Drawable> transcode(Resource<GifBitmapWrapper> toTranscode) {
      GifBitmapWrapper wrapper = (GifBitmapWrapper)toTranscode.get();
      Resource<Bitmap> bitmapResource = wrapper.getBitmapResource();
      // The double cast through the raw Resource type only converts generics; no object is copied
      // or converted here.
      return bitmapResource != null ? (Resource<Drawable>)(Resource)this.glideTranscoder.transcode(bitmapResource) : (Resource<Drawable>)(Resource)wrapper.getGifResource();
   }

   @Override
   public final String getId() {
      return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
   }
}
