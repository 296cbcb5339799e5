/*
 * Lets Glide open a File as a ParcelFileDescriptor by reusing whichever loader handles Uri to
 * ParcelFileDescriptor. Factory2 looks that loader up when Glide builds model loaders, and
 * FileLoader turns each File into a Uri before handing it on.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

import java.io.File;

public final class FileDescriptorLoader extends FileLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<File> {

    public static final class Factory2 implements ModelLoaderFactory<File, ParcelFileDescriptor> {


        @Override
        public final ModelLoader<File, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiModelFactory) {
            // The Uri loader is looked up at build time, so it must already be registered with the
            // factory for ParcelFileDescriptor.
            return new FileDescriptorLoader(multiModelFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public final void teardown() {
        }
    }
    public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriParcelFileDescriptorModelLoader) {
        super(uriParcelFileDescriptorModelLoader);
    }



}
