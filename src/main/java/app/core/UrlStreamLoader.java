/*
 * Lets Glide load java.net.URL models as input streams by wrapping the loader registered for
 * GlideUrl to InputStream. The factory builds that inner loader and hands it to the wrapper.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlStreamLoader extends UrlLoaderWrapper<InputStream> {
    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        super(modelLoader);
    }

    public static final class Factory2 implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> build(Context context, GenericLoaderFactory multiModelLoaderFactory) {
            return new UrlStreamLoader(multiModelLoaderFactory.buildModelLoader(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
