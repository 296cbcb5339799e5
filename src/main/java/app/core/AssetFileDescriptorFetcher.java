/*
 * Opens an asset as a ParcelFileDescriptor and closes it again, supplying the open and close hooks
 * of AssetFetcher for that data type.
 */
package app.core;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class AssetFileDescriptorFetcher extends AssetFetcher {
    @Override
    protected final void closeResource( Object data) throws IOException {
        ((ParcelFileDescriptor)data).close();
    }


    @Override protected final Object openDescriptor(AssetManager assetManager, String assetPath) throws IOException {
        // Only the ParcelFileDescriptor is returned; the start offset and length that the
        // AssetFileDescriptor carries are dropped here.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }


    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }
}
