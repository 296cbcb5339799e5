/*
 * Glide model loader for ImageModel that gives each request an OkHttpStreamFetcher built on the
 * shared OkHttp call factory.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;

public final class OkHttpImageLoader implements ModelLoader {

    private final Call.Factory client;

    public OkHttpImageLoader(Call.Factory client) {
        super();
        Intrinsics.checkParameterIsNotNull(client, "client");
        this.client = client;
    }

    @Override
    public DataFetcher getResourceFetcher(Object obj, int width, int height) {
        // A model of another type fails the cast with ClassCastException, and a null fails the
        // not-null check; width and height are unused.
        Intrinsics.checkParameterIsNotNull((ImageModel) obj, "model");
        return new OkHttpStreamFetcher(this.client, new GlideUrl((String) null));
    }
}
