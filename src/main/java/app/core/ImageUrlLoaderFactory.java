/*
 * Glide model-loader factory for ImageUrl. Each build call returns a new ImageUrlResolver for the
 * given context, and teardown has nothing to release.
 */
package app.core;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.InputStream;

public final class ImageUrlLoaderFactory implements ModelLoaderFactory<ImageUrl, InputStream> {

    @Override
    public ModelLoader<ImageUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The resolver extends the raw loader type, hence the cast.
        return (ModelLoader<ImageUrl, InputStream>) (new ImageUrlResolver(context));
    }

    @Override
    public void teardown() {
        // Nothing is held, so there is nothing to release.
    }
}
