/*
 * Adapts Glide loading for java.net.URL models by wrapping each URL in a GlideUrl and handing it
 * to a GlideUrl loader.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.net.URL;

public class UrlLoaderWrapper<T> implements ModelLoader<URL, T> {
    private final ModelLoader<GlideUrl, T> urlLoader;

    public UrlLoaderWrapper(ModelLoader<GlideUrl, T> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(URL url, int width, int height) {
        // Width and height are passed through unchanged to the wrapped loader.
        return urlLoader.getResourceFetcher(new GlideUrl(url), width, height);
    }

}
