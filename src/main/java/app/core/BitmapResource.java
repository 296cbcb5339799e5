/*
 * Wraps a non-null Bitmap as a Glide Resource that reports the bitmap's byte count as its size
 * and, on recycle, offers the bitmap back to the BitmapPool.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

public final class BitmapResource implements Resource {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    @Override
    public final Object get() {
        return bitmap;
    }

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        } else if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        } else {
            this.bitmap = bitmap;
            this.pool = bitmapPool;
        }
    }

    @Override
    public final int getSize() {
        return ChatUtils.getBitmapByteCount(bitmap);
    }

    @Override
    public final void recycle() {
        // When the pool declines the bitmap, its pixel memory is released directly instead of
        // being kept for reuse.
        if (!this.pool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
