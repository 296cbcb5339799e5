/*
 * Base Glide stream loader that turns a model and a target size into an image URL. Subclasses
 * supply the URL string through buildUrl. The string is wrapped in a GlideUrl with default headers
 * and handed to the GlideUrl-to-InputStream loader that Glide has registered, which does the
 * actual fetch.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.InputStream;

public abstract class BaseUrlLoader<T> implements StreamModelLoader<T> {
    private final ModelCache<T, GlideUrl> cache;
    private final ModelLoader<GlideUrl, InputStream> loader;

    /**
     * Returning null or an empty string makes getResourceFetcher return null instead of a fetcher.
     */
    protected abstract String buildUrl(T model, int width, int height);

    /**
     * Asks Glide for its loader from GlideUrl to InputStream for this context and uses it as the
     * delegate for every request.
     */
    public BaseUrlLoader(Context context) {
        this(Glide.buildModelLoader(GlideUrl.class, InputStream.class, context));
    }

    private BaseUrlLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
        this.cache = null;
    }

    @Override
    public final DataFetcher<InputStream> getResourceFetcher(T model, int width, int height) {
        DataFetcher<InputStream> priorityFetcher = null;
        String url = buildUrl(model, width, height);
        // TextUtils.isEmpty covers both null and "", so neither reaches the GlideUrl constructor.
        if (!TextUtils.isEmpty(url)) {
            priorityFetcher = this.loader.getResourceFetcher(new GlideUrl(url, Headers.DEFAULT), width, height);
        }
        return priorityFetcher;
    }
}
