/*
 * Wraps a Glide LoadProvider and passes every getter through to it, except that the source decoder
 * and source encoder can be overridden per instance. copy() makes a shallow clone, so overrides
 * set on the copy leave the original alone, while both copies still share the same wrapped
 * provider.
 */
package app.core;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

public final class LoadProviderWrapper<A, T, Z, R> implements LoadProvider<A, T, Z, R>, Cloneable {
    private final LoadProvider<A, T, Z, R> loadProvider;
    /**
     * Null means the wrapped provider's decoder is used; the same rule applies to encoder.
     */
    public ResourceDecoder<T, Z> sourceDecoder;
    public Encoder<T> encoder;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public LoadProviderWrapper(LoadProvider<A, T, Z, R> loadProvider) {
        this.loadProvider = loadProvider;
    }

    @Override
    public final ModelLoader<A, T> getModelLoader() {
        return this.loadProvider.getModelLoader();
    }

    @Override
    public final ResourceDecoder<File, Z> getCacheDecoder() {
        return this.loadProvider.getCacheDecoder();
    }

    @Override
    public final ResourceDecoder<T, Z> getSourceDecoder() {
        // An override set on this instance wins over the wrapped provider's decoder.
        if (this.sourceDecoder != null) {
            return this.sourceDecoder;
        }
        return this.loadProvider.getSourceDecoder();
    }

    @Override
    public final Encoder<T> getSourceEncoder() {
        if (this.encoder != null) {
            return this.encoder;
        }
        return this.loadProvider.getSourceEncoder();
    }

    @Override
    public final ResourceEncoder<Z> getEncoder() {
        return this.loadProvider.getEncoder();
    }

    @Override
    public final ResourceTranscoder<Z, R> getTranscoder() {
        return this.loadProvider.getTranscoder();
    }

    public final LoadProviderWrapper<A, T, Z, R> copy() {
        try {
            // Object.clone copies fields by reference. Since the class implements Cloneable, the
            // catch should not be reached, and it rethrows as unchecked if it is.
            return (LoadProviderWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
