package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * View target that puts a loaded bitmap into an ImageView.
 */
public class ImageViewBitmapTarget extends ViewTarget {
    public ImageViewBitmapTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void onResourceReady(Object resource) {
        // The resource must be a Bitmap; anything else throws ClassCastException.
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
