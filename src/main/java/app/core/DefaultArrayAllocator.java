/*
 * Allocator that makes a fresh bitmap or array on every call, using Bitmap.createBitmap and plain
 * array creation, with no pooling or reuse.
 */
package app.core;

import android.graphics.Bitmap;

public final class DefaultArrayAllocator implements ArrayPools.Allocator {
    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        return Bitmap.createBitmap(width, height, bitmapConfig);
    }

    @Override
    public byte[] createByteArray(int size) {
        return new byte[size];
    }

    @Override
    public int[] createIntArray(int size) {
        return new int[size];
    }
}
