/*
 * Glide model loader that opens a Uri as a ParcelFileDescriptor. The base UriLoader decides which
 * fetcher to use from the Uri. Asset paths get an AssetFileDescriptorFetcher, other local Uris get
 * a UriDescriptorLoader, and remote Uris go to the wrapped GlideUrl loader.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

public final class ParcelFileDescriptorUriLoader extends UriLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<Uri> {

    /**
     * Builds the loader around whatever GlideUrl-to-ParcelFileDescriptor loader the generic
     * factory supplies. It holds no resources, so teardown has nothing to release.
     */
    public static final class Factory2 implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiModelLoaderFactory) {
            return new ParcelFileDescriptorUriLoader(context, multiModelLoaderFactory.buildModelLoader(GlideUrl.class, ParcelFileDescriptor.class));
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    public final DataFetcher<ParcelFileDescriptor> getAssetPathFetcher(Context context, String assetPath) {
        // The fetcher receives only the application context's AssetManager, not the caller's
        // context.
        return new AssetFileDescriptorFetcher(context.getApplicationContext().getAssets(), assetPath);
    }

    @Override
    public final DataFetcher<ParcelFileDescriptor> getLocalUriFetcher(Context context, Uri uri) {
        return new UriDescriptorLoader(context, uri);
    }

    public ParcelFileDescriptorUriLoader(Context context, ModelLoader<GlideUrl, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }
}
