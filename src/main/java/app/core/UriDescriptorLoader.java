package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a content URI read-only as a ParcelFileDescriptor; the base class decides when to open and
 * when to release it.
 */
public final class UriDescriptorLoader
        extends LocalUriFetcher<ParcelFileDescriptor> {
    public UriDescriptorLoader(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected final void close(ParcelFileDescriptor object) throws IOException {
        object.close();
    }


    @Override
    protected final ParcelFileDescriptor openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // openAssetFileDescriptor may return null for some providers, which would throw here
        // before any descriptor exists.
        return contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }
}
