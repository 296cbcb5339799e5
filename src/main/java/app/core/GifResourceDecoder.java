/*
 * Decodes an InputStream of GIF bytes into a GifDrawableResource for Glide. decode reads the whole
 * stream into memory, borrows a header parser and a GifDecoder from two pools, parses the header
 * and renders the first frame, then builds the drawable from the bytes, the header and that frame.
 * The public constructor passes the static pools, so every decoder built through it shares them.
 * Each borrowed object goes back to its pool in a finally block, so it is returned even when
 * parsing throws.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class GifResourceDecoder implements ResourceDecoder {
    private final BitmapPool bitmapPool;
    private final Context context;
    private final  DecoderPool decoderPool;
    /**
     * Built from the same bitmapPool and handed both to pooled decoders and to each GifDrawable,
     * so frame bitmaps come from one pool.
     */
    private final  FrameProvider frameProvider;
    private final  ParserPool parserPool;

    /**
     * Wires in the shared static pools; the private constructor accepts pools as parameters.
     */
    public GifResourceDecoder(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, parserPoolHolder, decoderPoolHolder);
    }

    private static final ParserPool parserPoolHolder = new ParserPool();
    private static final DecoderPool decoderPoolHolder = new DecoderPool();

    private GifResourceDecoder(Context context, BitmapPool bitmapPool, ParserPool parserPool,
                               DecoderPool decoderPool) {
        // Keeping only the application context means the decoder holds no reference to the
        // caller's context, for example an Activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.bitmapPool = bitmapPool;
        this.decoderPool = decoderPool;
        this.frameProvider = new FrameProvider(bitmapPool);
        this.parserPool = parserPool;
    }

    /**
     * Returns null when the header reports no frames, reports a non-zero status, or the first
     * frame comes back null.
     */
    private GifDrawableResource decodeGif(InputStream is, int width, int height) {
        GifDrawableResource gifDrawableResource = null;
        byte[] data = readStream(is);
        AppResources2 parser = this.parserPool.acquire(data);
        GifDecoder decoder = this.decoderPool.acquire(this.frameProvider);
        try {
            GifMetadata.GifHeader header = parser.parseHeader();
            // Both conditions must hold. A header with frameCount 3 and status 0 goes on to
            // decode; frameCount 0 or any non-zero status leaves the result null.
            if (header.frameCount > 0 && header.status == 0) {
                decoder.setData(header, data);
                // step onto the first frame before reading it
                decoder.currentFrame = (decoder.currentFrame + 1) % decoder.header.frameCount;
                Bitmap firstFrame = decoder.getNextFrame();
                if (firstFrame != null) {
                    NoTransformation<Bitmap> unitTransformation = NoTransformation.getInstance();
                    GifDrawable gifDrawable = new GifDrawable(this.context, this.frameProvider,
                            this.bitmapPool, unitTransformation, width, height, header, data, firstFrame);
                    gifDrawableResource = new GifDrawableResource(gifDrawable);
                }
            }
        } finally {
            this.parserPool.release(parser);
            this.decoderPool.release(decoder);
        }
        return gifDrawableResource;
    }

    /**
     * Copies the stream in chunks of up to 16384 bytes into a buffer of the same initial size. A
     * 40000-byte stream needs at least three reads, for example 16384, 16384 and 7232. On
     * IOException it logs a warning and returns the bytes gathered so far, so a failing stream
     * yields a short or empty array instead of an exception.
     */
    private static byte[] readStream(InputStream is) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        try {
            byte[] data = new byte[16384];
            while (true) {
                int nRead = is.read(data);
                if (nRead == -1) {
                    break;
                }
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            Log.w("GifResourceDecoder", "Error reading data from stream", e);
        }
        return buffer.toByteArray();
    }

    /**
     * The source is cast to InputStream, so any other type throws ClassCastException; read errors
     * are absorbed in readStream.
     */
    @Override
    public final Resource decode(Object source, int width, int height) throws IOException {
        return decodeGif((InputStream) source, width, height);

    }

    @Override
    public final String getId() {
        return "";
    }

    /**
     * Reuses AppResources2 parsers across decodes. acquire takes a free parser or makes a new one
     * and binds it to the data; release drops its data and buffer references before queueing it,
     * so a pooled parser does not keep the last GIF's bytes reachable. The methods are
     * synchronized because one static pool is shared, which keeps two concurrent decodes from
     * taking the same parser.
     */
    static final class ParserPool {
        private final Queue<AppResources2> parsers = ChatUtils.createQueue(0);

        ParserPool() {
        }

        public synchronized AppResources2 acquire(byte[] data) {
            AppResources2 parser;
            parser = (AppResources2) this.parsers.poll();
            if (parser == null) {
                parser = new AppResources2();
            }
            return parser.setData(data);
        }

        public synchronized void release(AppResources2 parser) {
            parser.data = null;
            parser.buffer = null;
            this.parsers.offer(parser);
        }
    }

    /**
     * A reused decoder keeps the BitmapProvider it was first built with; the argument is used only
     * when a new decoder has to be created. release clears the header, frames, pixel buffers and
     * raw data before queueing the decoder.
     */
    static final class DecoderPool {
        private final Queue<GifDecoder> decoders = ChatUtils.createQueue(0);

        DecoderPool() {
        }

        public synchronized GifDecoder acquire(GifDecoder.BitmapProvider provider) {
            GifDecoder decoder;
            decoder = (GifDecoder) this.decoders.poll();
            if (decoder == null) {
                decoder = new GifDecoder(provider);
            }
            return decoder;
        }

        public synchronized void release(GifDecoder decoder) {
            decoder.header = null;
            decoder.previousFrame = null;
            decoder.mainPixels = null;
            decoder.mainScratch = null;
            // Hands the last rendered bitmap back to its provider before the reference is dropped,
            // so that bitmap returns to the pool instead of being lost.
            if (decoder.currentBitmap != null) {
                decoder.bitmapProvider.release(decoder.currentBitmap);
            }
            decoder.currentBitmap = null;
            decoder.rawData = null;
            this.decoders.offer(decoder);
        }
    }
}
