/*
 * Glide DataLoadProvider that supplies no encoders or decoders: each of its four getters returns
 * null. A single shared instance serves every type pairing, because the class holds no state and
 * generic types are erased at runtime.
 */
package app.core;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;

import java.io.File;

public final class EmptyDataLoadProvider<T, Z> implements DataLoadProvider<T, Z> {
    private static final DataLoadProvider<?, ?> EMPTY_INSTANCE = new EmptyDataLoadProvider<>();

    public static <T, Z> DataLoadProvider<T, Z> getInstance() {
        // The cast only retypes the shared instance; no method here uses T or Z.
        return (DataLoadProvider<T, Z>) EMPTY_INSTANCE;
    }

    @Override // app.core.DataLoadProvider
    public final Encoder<T> getSourceEncoder() {
        return null;
    }

    @Override // app.core.DataLoadProvider
    public final ResourceEncoder<Z> getEncoder() {
        return null;
    }

    @Override // app.core.DataLoadProvider
    public final ResourceDecoder<T, Z> getSourceDecoder() {
        return null;
    }

    @Override // app.core.DataLoadProvider
    public final ResourceDecoder<File, Z> getCacheDecoder() {
        return null;
    }
}
