package app.core;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

/**
 * Lets Glide load java.net.URL models by delegating to the GlideUrl to InputStream loader from the
 * registry.
 */
public final class UrlStreamLoader extends UrlLoaderWrapper<InputStream> {
    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        super(modelLoader);
    }

    public static final class Factory2 implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> build(Context context, MultiModelLoaderFactory multiModelLoaderFactory) {
            return new UrlStreamLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
        }
    }
}
