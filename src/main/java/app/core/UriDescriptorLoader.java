/*
 * Opens a Uri as a ParcelFileDescriptor through the ContentResolver for the LocalUriFetcher base
 * class, and closes that descriptor when the base class releases it.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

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
        // openAssetFileDescriptor may return null for some providers, which is reported here
        // as a missing file before any descriptor exists.
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the underlying ParcelFileDescriptor is returned and the AssetFileDescriptor wrapper
        // is dropped, so close() above closes the parcel descriptor directly.
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
