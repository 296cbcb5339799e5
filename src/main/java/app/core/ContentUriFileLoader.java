package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Serves Integer models as ParcelFileDescriptor by delegating to a Uri-to-ParcelFileDescriptor
 * loader.
 */
public final class ContentUriFileLoader extends UriLoader2<ParcelFileDescriptor> implements CardModule.AnalyticsTracker2<Integer> {
    public static final class Factory2 implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiFactory) {
            // The delegate comes from multiFactory, so whichever Uri loader is registered there
            // does the actual loading.
            return new ContentUriFileLoader(context, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public ContentUriFileLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }
}
