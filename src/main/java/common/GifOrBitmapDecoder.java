/*
 * Decodes an image source into a GifBitmapResult wrapped as a Resource, choosing the GIF decoder
 * when the stream header says GIF and the bitmap decoder otherwise. decode casts its input to
 * ImageSource and hands it to decodeSource, which borrows a temporary byte array from
 * TempBytesPool as the stream buffer and returns it in a finally block even when decoding throws.
 * Multi-frame GIFs stay animated, while single-frame GIFs become a bitmap built from their first
 * frame. getId joins the two decoders' ids once and caches the result.
 */
package common;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class GifOrBitmapDecoder implements SourceDecoder {

    private static final ParserFactory PARSER_FACTORY;
    private static final BufferPoolFactory POOL_FACTORY;
    /**
     * Built lazily by getId and null until the first request.
     */
    private String cachedId;
    private final SourceDecoder<ImageSource, Bitmap> bitmapDecoder;
    private final SourceDecoder<InputStream, GifData> gifDecoder;
    private final BitmapRecycler bitmapPool;
    private final ParserFactory parserFactory;
    private final BufferPoolFactory poolFactory;

    @Override
    public final Resource decode(Object source, int width, int height) throws IOException {
        return this.decodeSource((ImageSource) source, width, height);
    }

    public GifOrBitmapDecoder(SourceDecoder<ImageSource, Bitmap> bitmapDecoder, SourceDecoder<InputStream, GifData> gifDecoder,
            BitmapRecycler bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, PARSER_FACTORY, POOL_FACTORY);
    }

    private GifOrBitmapDecoder(SourceDecoder<ImageSource, Bitmap> bitmapDecoder, SourceDecoder<InputStream, GifData> gifDecoder,
            BitmapRecycler bitmapPool, ParserFactory parserFactory, BufferPoolFactory poolFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.parserFactory = parserFactory;
        this.poolFactory = poolFactory;
    }

    private Resource<GifBitmapResult> decodeSource(ImageSource source, int width, int height) throws IOException {
        TempBytesPool pool = TempBytesPool.get();
        byte[] tempBytes = pool.getBytes();
        GifBitmapResult result;
        try {
            // Only a stream can have its header sniffed; a source without a stream goes straight
            // to the bitmap decoder.
            if (source.stream != null) {
                InputStream bis = new RecyclableBufferedInputStream(source.stream, tempBytes);
                // The header parser reads from this mark, and reset rewinds so the chosen decoder
                // sees the stream from its start; under the InputStream contract, reset may fail
                // if more than 2048 bytes were read after the mark.
                bis.mark(2048);
                ImageHeaderParser.ImageType type = new ImageHeaderParser(bis).getType();
                bis.reset();
                if (type == ImageHeaderParser.ImageType.GIF) {
                    Resource<GifData> resource = this.gifDecoder.decode(bis, width, height);
                    if (resource != null) {
                        GifData gifData = resource.get();
                        // Animated GIFs stay as GIFs, single-frame ones become a plain bitmap
                        if (gifData.decoder.header.frameCount > 1) {
                            result = new GifBitmapResult(null, resource);
                        } else {
                            // Example: a GIF with frameCount 1 comes back as its first frame
                            // inside a bitmap resource, while frameCount 3 keeps the GIF resource.
                            PooledBitmapResource bitmapResource = new PooledBitmapResource(gifData.state.firstFrame, this.bitmapPool);
                            result = new GifBitmapResult(bitmapResource, null);
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                // Reached for headers that are not GIF and when the GIF decoder returns null; the
                // bitmap decoder gets bis rather than source.stream because the header bytes were
                // already pulled into the buffer of bis.
                if (result == null) {
                    result = this.decodeBitmap(new ImageSource(bis, source.fileDescriptor), width, height);
                }
            } else {
                result = this.decodeBitmap(source, width, height);
            }
        } finally {
            pool.releaseBytes(tempBytes);
        }

        // Null when neither decoder produced a resource.
        return result != null ? new ResultWrapper(result) : null;
    }

    private GifBitmapResult decodeBitmap(ImageSource source, int width, int height) throws IOException {
        GifBitmapResult res = null;
        Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(source, width, height);
        if (bitmapResource != null) {
            res = new GifBitmapResult(bitmapResource, (Resource) null);
        }

        return res;
    }

    @Override
    public final String getId() {
        // Example: decoder ids A and B give AB; later calls return the cached string without
        // asking either decoder again.
        if (this.cachedId == null) {
            this.cachedId = new StringBuilder().append(this.gifDecoder.getId()).append(this.bitmapDecoder.getId()).toString();
        }

        return this.cachedId;
    }

    static {
        PARSER_FACTORY = new ParserFactory();
        POOL_FACTORY = new BufferPoolFactory();
    }

    static final class ParserFactory {
    }

    static final class BufferPoolFactory {
    }
}
