/*
 * Glide request builder whose transcoded type is the resource type itself. The constructor wraps
 * the model loader, a unit transcoder and the registry's load provider for the data and resource
 * classes into a FixedLoadProvider, and passes it to the superclass.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ResourceRequestBuilder<ModelType, DataType, ResourceType> extends RequestBuilder<ModelType, DataType, ResourceType, ResourceType> {
    private final RequestManager.ResourceCallback callback;
    private final Class<DataType> dataClass;
    private final ModelLoader<ModelType, DataType> modelLoader;
    private final Class<ResourceType> resourceClass;

    public ResourceRequestBuilder(Context context2, Glide glide, Class<ModelType> cls, ModelLoader<ModelType, DataType> modelLoader2, Class<DataType> cls2, Class<ResourceType> cls3, RequestTracker requestTracker, DeepLinkListener deepLinkListener, RequestManager.ResourceCallback callback2) {
        // The registry lookup by data class and resource class chooses how data is decoded. The
        // unit transcoder returns each resource unchanged.
        super(context2, cls, new FixedLoadProvider(modelLoader2, UnitTranscoder.instance(), glide.dataLoadProviderRegistry.get(cls2, cls3)), cls3, glide, requestTracker, deepLinkListener);
        this.modelLoader = modelLoader2;
        this.dataClass = cls2;
        this.resourceClass = cls3;
        this.callback = callback2;
    }
}
