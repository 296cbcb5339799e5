/*
 * Applies one bitmap transformation to a GifBitmapHolder, which holds either a bitmap part or an
 * animated-GIF part. The public constructor derives the GIF transformation from the same bitmap
 * transformation plus the pool, so both kinds are resized and altered alike. transform replaces
 * only the part it changes and keeps the other part as it was.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

public final class ImageResourceDecoder implements ImageTransformation<GifBitmapHolder> {
    private final ImageTransformation<AnimatedGif> gifDecoder;
    private final ImageTransformation<Bitmap> bitmapDecoder;

    public ImageResourceDecoder(BitmapRecyclePool bitmapPool, ImageTransformation<Bitmap> imageTransformation) {
        // The GIF transformation wraps the bitmap one, so GIF frames get the same change as still
        // bitmaps.
        this(imageTransformation, new GifFrameTransformation(imageTransformation, bitmapPool));
    }

    private ImageResourceDecoder(ImageTransformation<Bitmap> imageTransformation, ImageTransformation<AnimatedGif> imageTransformation2) {
        this.bitmapDecoder = imageTransformation;
        this.gifDecoder = imageTransformation2;
    }

    @Override
    public final Resource<GifBitmapHolder> transform(Resource<GifBitmapHolder> imageResource, int i, int i2) {
        Resource<Bitmap> bitmapResource = imageResource.get().bitmapResource;
        Resource<AnimatedGif> gifResource = imageResource.get().gifResource;
        // The bitmap part takes precedence: when both parts are set, only the bitmap is
        // transformed.
        if (bitmapResource != null && this.bitmapDecoder != null) {
            Resource<Bitmap> transform = this.bitmapDecoder.transform(bitmapResource, i, i2);
            // If the transformation returns an equal resource, the original holder resource is
            // returned unchanged and no wrapper is allocated.
            if (!bitmapResource.equals(transform)) {
                // The untouched GIF part is carried into the new holder.
                GifBitmapHolder holder = new GifBitmapHolder(transform, imageResource.get().gifResource);
                imageResource = new GifBitmapHolderResource(holder);
            }
        } else if (gifResource != null && this.gifDecoder != null) {
            Resource<AnimatedGif> transform = this.gifDecoder.transform(gifResource, i, i2);
            if (!gifResource.equals(transform)) {
                // The untouched bitmap part is carried into the new holder.
                GifBitmapHolder holder = new GifBitmapHolder(imageResource.get().bitmapResource, transform);
                imageResource = new GifBitmapHolderResource(holder);
            }
        }
        return imageResource;
    }

    @Override
    public final String getId() {
        // The id comes from the bitmap transformation alone, since the GIF one is derived from it.
        return this.bitmapDecoder.getId();
    }
}
