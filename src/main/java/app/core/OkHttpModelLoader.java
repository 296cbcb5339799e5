/*
 * Glide model loader that fetches GlideUrl models over an OkHttp Call.Factory. Factory2 builds the
 * loaders, and its public constructor uses one lazily created OkHttpClient shared by every such
 * factory. Each loader hands that call factory, together with the URL, to OkHttpFetcher.
 */
package app.core;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import android.content.Context;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpModelLoader implements ImageLoader {
    private final Call.Factory callFactory;

    public OkHttpModelLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    public static class Factory2 implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * The volatile field and the double check in getInternalClient make exactly one client get
         * created and seen by all threads.
         */
        private static volatile Call.Factory client;
        private       Call.Factory callFactory;

        public Factory2() {
            this(getInternalClient());
        }

        private static Call.Factory getInternalClient() {
            if (client == null) {
                synchronized (Factory2.class) {
                    // The second check inside the lock covers a thread that created the client
                    // while this one waited.
                    if (client == null) {
                        client = new OkHttpClient();
                    }
                }
            }
            return client;
        }

        private Factory2(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(Context context, MultiModelFactory multiFactory) {
            return new OkHttpModelLoader(callFactory);
        }

        @Override
        public void teardown() {
            // The call factory is shared and outlives this factory, so nothing is released here.
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height) {
        // The model must be a GlideUrl, or this throws ClassCastException. Width and height are
        // not used.
        GlideUrl url = (GlideUrl) model;
        return new OkHttpFetcher(callFactory, url);
    }

}
