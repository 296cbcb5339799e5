/*
 * Glide decoder that reads one frame from a video file descriptor with MediaMetadataRetriever and
 * returns it as a Bitmap. Each decode uses a new retriever and ends by releasing it and closing
 * the descriptor.
 */
package app.core;

import com.bumptech.glide.load.resource.bitmap.BitmapDecoder;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;

public final class VideoBitmapDecoder implements BitmapDecoder<ParcelFileDescriptor> {
    private static final EmptyHolder EMPTY_HOLDER = new EmptyHolder();
    private EmptyHolder holder;
    /**
     * Negative values, including the -1 the constructor sets, count as unset. As an int of
     * microseconds it reaches at most 2,147,483,647 µs, about 35.8 minutes.
     */
    int frame;

    static final class EmptyHolder {
    }

    public VideoBitmapDecoder() {
        this(EMPTY_HOLDER);
    }

    @Override
    public final String getId() {
        // Fixed id that Glide uses to tell this decoder's output apart in its cache keys.
        return "VideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }

    /**
     * The frame at the set time (microseconds), or a representative frame when none is set.
     */
    @Override
    public final Bitmap decode(ParcelFileDescriptor resource, BitmapPool bitmapPool, int outWidth, int outHeight, DecodeFormat decodeFormat) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(resource.getFileDescriptor());
            Bitmap result = this.frame >= 0 ? retriever.getFrameAtTime(this.frame) : retriever.getFrameAtTime();
            return result;
        } finally {
            retriever.release();
            resource.close();
        }
    }

    private VideoBitmapDecoder(EmptyHolder bitmapHolder) {
        this.holder = bitmapHolder;
        this.frame = -1;
    }
}
