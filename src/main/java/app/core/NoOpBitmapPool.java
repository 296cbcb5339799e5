/*
 * Meets Glide's bitmap pool contract while keeping nothing, so every lookup misses and every put
 * is refused.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

/** Bitmap pool that doesn't pool bitmaps. */
public final class NoOpBitmapPool implements BitmapPool {
    @Override
    public boolean put(Bitmap bitmap) {
        // Returning false reports the bitmap as not pooled, so it stays with the caller.
        return false;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A null result means no reusable bitmap exists for these dimensions.
        return null;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public int getMaxSize() {
        // Zero capacity matches put never accepting anything.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
        // Do nothing.
    }

    @Override
    public void clearMemory() {
        // Do nothing.
    }

    @Override
    public void trimMemory(int level) {
        // Do nothing.
    }
}
