package app.core;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

/**
 * Joins a stream provider and a file-descriptor provider so an ImageSource can be decoded or
 * encoded through either.
 */
public final class BitmapLoaderFactory implements DataLoadProvider<ImageSource, Bitmap> {
    private final ResourceEncoderSet<Bitmap> bitmapPool;
    private final CombinedStreamDecoder combinedStreamDecoder;
    private final ResourceDecoder<File, Bitmap> fileDecoder;
    private final SourceDecoder sourceDecoder;

    public BitmapLoaderFactory(DataLoadProvider<InputStream, Bitmap> streamLoadProvider, DataLoadProvider<ParcelFileDescriptor, Bitmap> fileDescriptorLoadProvider) {
        // The encoder set and file decoder come from the stream provider alone; the
        // file-descriptor provider adds only its source encoder and decoder.
        this.bitmapPool = streamLoadProvider.getBitmapPool();
        this.combinedStreamDecoder = new CombinedStreamDecoder(streamLoadProvider.getSourceEncoder(), fileDescriptorLoadProvider.getSourceEncoder());
        this.fileDecoder = streamLoadProvider.getFileDecoder();
        this.sourceDecoder = new SourceDecoder(streamLoadProvider.getSourceDecoder(), fileDescriptorLoadProvider.getSourceDecoder());
    }

    @Override
    public final ResourceDecoder<File, Bitmap> getFileDecoder() {
        return this.fileDecoder;
    }

    @Override
    public final ResourceDecoder<ImageSource, Bitmap> getSourceDecoder() {
        return this.sourceDecoder;
    }

    @Override
    public final ResourceEncoderSet<Bitmap> getBitmapPool() {
        return this.bitmapPool;
    }

    @Override
    public final ResourceEncoder<ImageSource> getSourceEncoder() {
        return this.combinedStreamDecoder;
    }
}
