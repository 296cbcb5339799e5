/*
 * Mutable holder for Glide setup parts: pool, caches, executors, engine and decode format. Every
 * field except the context stays null until assigned.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import java.util.concurrent.ExecutorService;

public final class GlideSettings {
    public BitmapPool bitmapPool;
    public final Context context;
    public DecodeFormat decodeFormat;
    public DiskCache.Factory diskCache;
    public ExecutorService diskCacheExecutor;
    public Engine engine;
    public MemoryCache memoryCache;
    public ExecutorService sourceExecutor;

    public GlideSettings(Context context2) {
        // Stores the application context, so an Activity context passed in is not retained here.
        this.context = context2.getApplicationContext();
    }
}
