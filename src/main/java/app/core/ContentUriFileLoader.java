/*
 * Glide model loader that accepts Integer models and yields ParcelFileDescriptor data;
 * ResourceLoader turns each integer resource id into a resource Uri and hands it to the wrapped
 * Uri loader.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

public final class ContentUriFileLoader extends ResourceLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<Integer> {
    /**
     * Wraps whatever Uri-to-file-descriptor loader the GenericLoaderFactory supplies; teardown has
     * nothing to release because the factory keeps no state.
     */
    public static final class Factory2 implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiFactory) {
            return new ContentUriFileLoader(context, multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public ContentUriFileLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }
}
