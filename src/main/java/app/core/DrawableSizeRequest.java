/*
 * Wraps a CenteredBitmapDrawable as a resource whose size is its bitmap's byte count, from
 * ChatUtils.getBitmapByteCount. recycle hands that same bitmap back to the given pool rather than
 * discarding it.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableSizeRequest extends DrawableResource<CenteredBitmapDrawable> {
    private final BitmapPool bitmapPool;

    public DrawableSizeRequest(CenteredBitmapDrawable drawable, BitmapPool loadProvider) {
        super(drawable);
        this.bitmapPool = loadProvider;
    }

    @Override
    public final int getSize() {
        return ChatUtils.getBitmapByteCount(this.drawable.state.bitmap);
    }

    @Override
    public final void recycle() {
        this.bitmapPool.put(this.drawable.state.bitmap);
    }
}
