/*
 * Glide ImageView target that treats each loaded resource as a Bitmap and routes it through
 * setBitmap, which subclasses can override.
 */
package app.core;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewBitmapTarget extends ImageViewTarget {
    public ImageViewBitmapTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Object resource) {
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
