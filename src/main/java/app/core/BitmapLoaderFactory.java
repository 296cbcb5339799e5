/*
 * Adapts a Glide provider for InputStream sources and one for ParcelFileDescriptor sources into a
 * single provider for ImageVideoWrapper sources that yields Bitmaps. The constructor reads all
 * four parts once, and the getters only return those fixed objects. Cache decoding and result
 * encoding use the stream provider alone, while source decoding and source encoding each pair the
 * matching parts of both providers.
 */
package app.core;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.model.ImageVideoWrapperEncoder;
import com.bumptech.glide.load.resource.bitmap.ImageVideoBitmapDecoder;
import com.bumptech.glide.provider.DataLoadProvider;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

/**
 * Joins a stream provider and a file-descriptor provider so an ImageVideoWrapper can be decoded or
 * encoded through either.
 */
public final class BitmapLoaderFactory implements DataLoadProvider<ImageVideoWrapper, Bitmap> {
    private final ResourceEncoder<Bitmap> bitmapPool;
    private final ImageVideoWrapperEncoder combinedStreamDecoder;
    private final ResourceDecoder<File, Bitmap> fileDecoder;
    private final ImageVideoBitmapDecoder sourceDecoder;

    public BitmapLoaderFactory(DataLoadProvider<InputStream, Bitmap> streamLoadProvider, DataLoadProvider<ParcelFileDescriptor, Bitmap> fileDescriptorLoadProvider) {
        // The result encoder comes only from the stream provider; the descriptor provider's result
        // encoder is never read.
        this.bitmapPool = streamLoadProvider.getEncoder();
        // Both providers' source encoders are paired in one wrapper encoder, so a wrapper holding
        // either kind of data has a matching encoder.
        this.combinedStreamDecoder = new ImageVideoWrapperEncoder(streamLoadProvider.getSourceEncoder(), fileDescriptorLoadProvider.getSourceEncoder());
        // Cached files are decoded with the stream provider's cache decoder only.
        this.fileDecoder = streamLoadProvider.getCacheDecoder();
        // Both source decoders are paired, as with the source encoder above.
        this.sourceDecoder = new ImageVideoBitmapDecoder(streamLoadProvider.getSourceDecoder(), fileDescriptorLoadProvider.getSourceDecoder());
    }

    @Override
    public final ResourceDecoder<File, Bitmap> getCacheDecoder() {
        return this.fileDecoder;
    }

    @Override
    public final ResourceDecoder<ImageVideoWrapper, Bitmap> getSourceDecoder() {
        return this.sourceDecoder;
    }

    @Override
    public final ResourceEncoder<Bitmap> getEncoder() {
        return this.bitmapPool;
    }

    @Override
    public final Encoder<ImageVideoWrapper> getSourceEncoder() {
        return this.combinedStreamDecoder;
    }
}
