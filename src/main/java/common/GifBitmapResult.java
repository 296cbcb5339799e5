package common;

import android.graphics.Bitmap;

public class GifBitmapResult {

    public final ImageResource<Bitmap> bitmapResource;
    public final ImageResource<GifData> gifResource;

    public GifBitmapResult(ImageResource<Bitmap> bitmapResource, ImageResource<GifData> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        } else if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        } else {
            this.bitmapResource = bitmapResource;
            this.gifResource = gifResource;
        }
    }
}
