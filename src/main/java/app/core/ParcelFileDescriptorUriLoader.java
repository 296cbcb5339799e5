package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Gives Glide file descriptors for content URIs, with asset URIs read from the app's assets.
 */
public final class ParcelFileDescriptorUriLoader extends UriModelLoader<ParcelFileDescriptor> implements ShuffleModel.AnalyticsTracker2<Uri> {

    public static final class Factory2 implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiModelLoaderFactory) {
            // URIs that this loader cannot open itself are handed to the GlideUrl loader.
            return new ParcelFileDescriptorUriLoader(context, multiModelLoaderFactory.buildModelLoader(GlideUrl.class, ParcelFileDescriptor.class));
        }
    }

    @Override
    public final PriorityFetcher<ParcelFileDescriptor> buildAssetFetcher(Context context, String str) {
        // The application context is used so the assets are not tied to a shorter-lived context.
        return new AssetFileDescriptorFetcher(context.getApplicationContext().getAssets(), str);
    }

    @Override
    public final PriorityFetcher<ParcelFileDescriptor> buildFetcher(Context context, Uri uri) {
        return new UriDescriptorLoader(context, uri);
    }

    public ParcelFileDescriptorUriLoader(Context context, ModelLoader<GlideUrl, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }
}
