/*
 * Glide factory whose build calls each return a new OkHttpImageLoader sharing the one call factory
 * passed in here; the context is not used.
 */
package app.core;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.InputStream;

import okhttp3.Call;

public final class OkHttpImageLoaderFactory implements ModelLoaderFactory<ImageModel, InputStream> {
    /**
     * Shared by every loader built here, and never shut down by this factory.
     */
    private final Call.Factory client;

    public OkHttpImageLoaderFactory(Call.Factory client) {
        super();
        Intrinsics.checkParameterIsNotNull(client, "client");
        this.client = client;
    }

    @Override
    public ModelLoader<ImageModel, InputStream> build(Context context, GenericLoaderFactory factories) {
        return (ModelLoader<ImageModel, InputStream>) (new OkHttpImageLoader(client));
    }

    @Override
    public void teardown() {
        // Nothing is held, so there is nothing to release.
    }
}
