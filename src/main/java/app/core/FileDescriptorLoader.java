package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Loads a ParcelFileDescriptor for a File by delegating to the Uri loader.
 */
public final class FileDescriptorLoader extends ModelLoaderBase<ParcelFileDescriptor> implements ShuffleModel.Toggle<File> {

    public static final class Factory2 implements SourceLoaderFactory<File, ParcelFileDescriptor> {


        @Override
        public final SourceLoader<File, ParcelFileDescriptor> build(Context context, MultiModelFactory multiModelFactory) {
            // Builds the inner Uri-to-ParcelFileDescriptor loader from the shared factory each
            // time.
            return new FileDescriptorLoader(multiModelFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }
    public FileDescriptorLoader(SourceLoader<Uri, ParcelFileDescriptor> uriParcelFileDescriptorModelLoader) {
        super(uriParcelFileDescriptorModelLoader);
    }



}
