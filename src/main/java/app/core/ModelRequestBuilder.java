/*
 * Glide request builder for a model type that can load either as a stream or as a file descriptor.
 * It combines both loaders into one MultiModelLoader and pairs it with the transcoder and data
 * load provider that Glide has registered for BitmapWrapper. The result goes to the base builder,
 * and the builder keeps the loaders and the options applier for later use.
 */
package app.core;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.FixedLoadProvider;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;

import java.io.InputStream;

public final class ModelRequestBuilder<ModelType> extends BaseRequestBuilder<ModelType> {
        public final RequestManager.OptionsApplier optionsApplier;
        public final ModelLoader<ModelType, InputStream> streamLoader;
        public final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader;

public ModelRequestBuilder(Class<ModelType> modelClass, ModelLoader<ModelType, InputStream> streamLoader,
        ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader, Context context, Glide glide,
        RequestTracker requestTracker, DeepLinkListener deepLinkListener, RequestManager.OptionsApplier optionsApplier) {
        // buildLoadProvider is static because it has to run inside the super call, before any
        // instance field is set.
        super(context, modelClass, buildLoadProvider(streamLoader, fileDescriptorLoader, glide), glide, requestTracker, deepLinkListener);
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
        this.optionsApplier = optionsApplier;
        }

// No load provider when neither loader is given.
private static <T> FixedLoadProvider buildLoadProvider(ModelLoader<T, InputStream> streamLoader,
        ModelLoader<T, ParcelFileDescriptor> fileDescriptorLoader, Glide glide) {
        // A single loader is enough to build a provider; MultiModelLoader then receives the other
        // loader as null.
        if (streamLoader == null && fileDescriptorLoader == null) {
        return null;
        }
        ResourceTranscoder transcoder = glide.transcoderRegistry.get(BitmapWrapper.class, ByteBufferResource.class);
        DataLoadProvider dataLoadProvider = glide.dataLoadProviderRegistry.get(ByteBufferCodec.class, BitmapWrapper.class);
        MultiModelLoader modelLoader = new MultiModelLoader<>(streamLoader, fileDescriptorLoader);
        return new FixedLoadProvider<>(modelLoader, transcoder, dataLoadProvider);
        }
        }
