/*
 * Decodes a Glide resource from a video. Given a ParcelFileDescriptor, it reads one frame with
 * MediaMetadataRetriever and wraps it in a BitmapResource backed by the pool. The public
 * constructor supplies a new VideoBitmapDecoder whose frame field picks which frame is read.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;

public final class VideoFrameDecoder implements ResourceDecoder {
    private final VideoBitmapDecoder videoBitmapDecoder;
    private final BitmapPool pool;
    private DecodeFormat decodeFormat;

    @Override
    public final Resource decode(Object obj, int width, int height) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap frameAtTime;
        try {
            mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
            // A frame of 0 or more is passed as a time in microseconds, e.g. 2000000 for a frame
            // near two seconds; a negative value lets the retriever pick a representative frame.
            frameAtTime = this.videoBitmapDecoder.frame >= 0 ? mediaMetadataRetriever.getFrameAtTime(this.videoBitmapDecoder.frame) : mediaMetadataRetriever.getFrameAtTime();
        } finally {
            // The retriever is released and the descriptor closed even when reading throws, so
            // this call uses up the descriptor and callers must not read it afterwards.
            mediaMetadataRetriever.release();
            parcelFileDescriptor.close();
        }
        // When no frame can be taken the result is null instead of a resource.
        return frameAtTime == null ? null : new BitmapResource(frameAtTime, this.pool);
    }

    public VideoFrameDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this(new VideoBitmapDecoder(), bitmapPool, decodeFormat);
    }

    private VideoFrameDecoder(VideoBitmapDecoder videoBitmapDecoder, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.videoBitmapDecoder = videoBitmapDecoder;
        this.pool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public final String getId() {
        // Glide uses this id in the cache key of decoded results.
        return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";
    }
}
