package app.core;

import android.content.Context;

import java.io.InputStream;

import okhttp3.Call;

public final class OkHttpImageLoaderFactory implements ModelLoaderFactory<ImageModel, InputStream> {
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
}
