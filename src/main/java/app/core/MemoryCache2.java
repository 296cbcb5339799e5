/*
 * Size-bounded image cache built on BoundedCache. Each entry's weight is its ImageResource size,
 * and every removal is reported to one optional listener.
 */
package app.core;

import android.annotation.SuppressLint;

public final class MemoryCache2 extends BoundedCache implements DiskCache {
    private DiskCache.Listener listener;

    @Override
    public final int sizeOf(Object obj) {
        return ((ImageResource) obj).getSize();
    }

    @Override
    public final ImageResource put(CacheKey cacheKey, ImageResource imageResource) {
        return (ImageResource) super.putEntry((Object) cacheKey, (Object) imageResource);
    }

    @Override
    public final ImageResource remove(CacheKey cacheKey) {
        return (ImageResource) super.removeEntry(cacheKey);
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        ImageResource imageResource = (ImageResource) obj2;
        // Runs for each removed entry. With no listener set, removals happen silently.
        if (this.listener != null) {
            this.listener.onEntryRemoved(imageResource);
        }
    }

    public MemoryCache2(int i) {
        super(i);
    }

    @Override
    public final void setListener(DiskCache.Listener listener2) {
        this.listener = listener2;
    }

    @SuppressLint({"InlinedApi"})
    @Override
    public final void trimMemory(int i) {
        // Levels of 60 and above clear everything. Levels 40 to 59 halve the budget, so maxSize
        // 1000 trims to 500 (odd sizes round down). Lower levels change nothing.
        if (i >= 60) {
            evictAll();
        } else if (i >= 40) {
            trimToSize(this.maxSize / 2);
        }
    }
}
