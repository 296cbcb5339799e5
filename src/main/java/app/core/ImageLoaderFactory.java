/*
 * Codec provider for GifBitmapHolder that merges a bitmap provider and an animated-GIF provider.
 * The constructor builds one combined decoder from both model loaders and the pool, wraps it again
 * for files, pairs the two encoders, and takes the source key provider from the bitmap side only.
 * The getters return these same four objects on every call.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

public final class ImageLoaderFactory implements CodecProvider<ImageVideoData, GifBitmapHolder> {
    private final ContentDecoder<File, GifBitmapHolder> fileLoader;
    private final ContentDecoder<ImageVideoData, GifBitmapHolder> modelLoader;
    private final SourceEncoder<ImageVideoData> keyProvider;
    private final ResourceEncoderSet<GifBitmapHolder> encoder;

    public ImageLoaderFactory(CodecProvider<ImageVideoData, Bitmap> loadProvider, CodecProvider<InputStream, AnimatedGif> loadProvider2, BitmapRecyclePool bitmapPool) {
        // The bitmap loader is passed first and the GIF loader second; the combined decoder serves
        // both as the model loader and as the base for the file loader.
        GifBitmapDecoder gifBitmapDecoder = new GifBitmapDecoder(loadProvider.getModelLoader(), loadProvider2.getModelLoader(), bitmapPool);
        // File input is decoded by streaming it into the same combined decoder, so both paths give
        // the same result.
        this.fileLoader = new FileStreamDecoder<>(new GifBitmapStreamDecoder(gifBitmapDecoder));
        this.modelLoader = gifBitmapDecoder;
        this.encoder = new GifBitmapEncoder(loadProvider.getEncoder(), loadProvider2.getEncoder());
        // Source keys come from the bitmap provider alone; the GIF provider's key provider is not
        // used.
        this.keyProvider = loadProvider.getKeyProvider();
    }

    @Override
    public final ContentDecoder<File, GifBitmapHolder> getFileLoader() {
        return this.fileLoader;
    }

    @Override
    public final ContentDecoder<ImageVideoData, GifBitmapHolder> getModelLoader() {
        return this.modelLoader;
    }

    @Override
    public final SourceEncoder<ImageVideoData> getKeyProvider() {
        return this.keyProvider;
    }

    @Override
    public final ResourceEncoderSet<GifBitmapHolder> getEncoder() {
        return this.encoder;
    }
}
