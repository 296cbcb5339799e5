/*
 * Resource encoder that copies an InputStream into an OutputStream through a buffer borrowed from
 * Glide's shared byte array pool, and returns true once the whole stream has been copied.
 */
package app.core;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.util.ByteArrayPool;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamEncoder implements ResourceEncoder {
    @Override
    public final boolean encode(Object data, OutputStream os) {
        // data must be an InputStream, or the cast throws ClassCastException.
        return copyStream((InputStream) data, os);
    }

    private static boolean copyStream(InputStream inputStream, OutputStream outputStream) {
        boolean result = false;
        byte[] bytes = ByteArrayPool.get().getBytes();

        try {
            while(true) {
                int len = inputStream.read(bytes);
                if (len == -1) {
                    return true;
                }
                outputStream.write(bytes, 0, len);
            }
        } catch (IOException e) {

            // Level 3 is Log.DEBUG: a read or write failure is logged only when debug logging is
            // enabled for this tag, and false is returned either way. Neither stream is closed
            // here.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return result;
        } finally {
            // Runs on success and on failure alike, so the buffer always goes back to the pool.
            ByteArrayPool.get().releaseBytes(bytes);
        }
    }

    @Override
    public final String getId() {
        return "";
    }
}
