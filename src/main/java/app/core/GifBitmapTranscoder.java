package app.core;

import android.graphics.Bitmap;

/**
 * A bitmap is passed through the wrapped transcoder; otherwise the GIF resource is returned as it
 * is.
 */
public final class GifBitmapTranscoder implements ResourceTranscoder<GifBitmapWrapper, Drawable> {
   private final ResourceTranscoder<Bitmap, BitmapDrawable> glideTranscoder;

   public GifBitmapTranscoder(ResourceTranscoder<Bitmap, BitmapDrawable> var1) {
      this.glideTranscoder = var1;
   }

   @Override
   public final DecodedResource<Drawable> transcode(DecodedResource<GifBitmapWrapper> var1) {
      GifBitmapWrapper var3 = (GifBitmapWrapper)var1.get();
      DecodedResource<Bitmap> var2 = var3.bitmap;
      // When the bitmap is null the gif field is used, and nothing here checks whether that is
      // null too.
      return var2 != null ? (DecodedResource<Drawable>)(DecodedResource)this.glideTranscoder.transcode(var2) : (DecodedResource<Drawable>)(DecodedResource)var3.gif;
   }

   @Override
   public final String getId() {
      // This id stays fixed because it identifies the transcoder.
      return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
   }
}
