package app.core;

import java.net.URL;

/**
 * Adapts java.net.URL models to a loader that accepts GlideUrl, keeping the requested width and
 * height.
 */
public class UrlLoaderWrapper<T> implements ModelLoader<URL, T> {
    private final ModelLoader<GlideUrl, T> urlLoader;

    public UrlLoaderWrapper(ModelLoader<GlideUrl, T> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<T> buildLoadData(URL url, int width, int height) {
        return urlLoader.buildLoadData(new GlideUrl(url), width, height);
    }

}
