/*
 * Scales a bitmap to fill the requested size while keeping its aspect ratio, then centers it so
 * the overflow on one axis is cut off evenly on both sides. A bitmap of the target size is taken
 * from the pool first and drawn into; if the source already has the target size, the source is
 * returned as it is.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

public final class CenterCropTransformation extends BitmapTransformation {
    public CenterCropTransformation(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    protected final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        float scale;
        float dy;
        float dx;
        Bitmap pooled = bitmapPool.get(outWidth, outHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = null;
        } else if (bitmap.getWidth() != outWidth || bitmap.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            // Compares aspect ratios by cross-multiplying instead of dividing; a source relatively
            // wider than the target is scaled to the target height and shifted left, e.g. 400x200
            // into 100x100 gives scale 0.5 and dx (100 - 200) * 0.5 = -50.
            if (bitmap.getWidth() * outHeight > bitmap.getHeight() * outWidth) {
                scale = ((float) outHeight) / ((float) bitmap.getHeight());
                dx = (((float) outWidth) - (((float) bitmap.getWidth()) * scale)) * 0.5f;
                dy = 0.0f;
            } else {
                scale = ((float) outWidth) / ((float) bitmap.getWidth());
                dy = (((float) outHeight) - (((float) bitmap.getHeight()) * scale)) * 0.5f;
                dx = 0.0f;
            }
            matrix.setScale(scale, scale);
            // Offsets are rounded by adding 0.5 and truncating toward zero, so a dx of -50 becomes
            // -49.
            matrix.postTranslate((float) ((int) (dx + 0.5f)), (float) ((int) (dy + 0.5f)));
            Bitmap bitmap2;
            if (pooled == null) {
                bitmap2 = Bitmap.createBitmap(outWidth, outHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            } else {
                bitmap2 = pooled;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && bitmap2 != null) {
                bitmap2.setHasAlpha(bitmap.hasAlpha());
            }
            // Paint flags 6 are FILTER_BITMAP_FLAG plus DITHER_FLAG, so the scaled draw is
            // filtered and dithered.
            new Canvas(bitmap2).drawBitmap(bitmap, matrix, new Paint(6));
            bitmap = bitmap2;
        }
        // A pooled bitmap that was never drawn into goes back to the pool, and is recycled if the
        // pool refuses it.
        if (pooled != null && pooled != bitmap && !bitmapPool.put(pooled)) {
            pooled.recycle();
        }
        return bitmap;
    }

    @Override
    public final String getId() {
        // Glide uses this id in the cache key of transformed results.
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}
