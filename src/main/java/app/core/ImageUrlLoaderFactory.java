package app.core;

import android.content.Context;

import java.io.InputStream;

public final class ImageUrlLoaderFactory implements ModelLoaderFactory<ImageUrl, InputStream> {

    @Override
    public ModelLoader<ImageUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return (ModelLoader<ImageUrl, InputStream>) (new ImageUrlResolver(context));
    }
}
