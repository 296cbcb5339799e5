package app.core;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Wraps a decoded Bitmap in a drawable resource that can hand the bitmap back to the pool.
 */
public final class BitmapDrawableTranscoder implements ImageTranscoder<Bitmap, PooledBitmapDrawable> {
    private final Resources resources;
    private final BitmapRecyclePool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, BitmapRecyclePool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource<PooledBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
        return new PooledBitmapDrawableResource(new PooledBitmapDrawable(this.resources, (Bitmap) toTranscode.get()), this.bitmapPool);
    }

    @Override
    public final String getId() {
        // This id is part of cache keys; changing it changes which cached results match.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
