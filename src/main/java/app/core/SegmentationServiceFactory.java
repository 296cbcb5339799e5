package app.core;

import com.obvaria.configs.internal.segmentation.SegmentationService;
import com.obvaria.configs.internal.segmentation.SegmentationServiceModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the segmentation service from the network client on every get.
 */
public final class SegmentationServiceFactory implements Factory<SegmentationService> {
    private final Provider<NetworkClient> networkClientProvider;

    private SegmentationServiceFactory(Provider<NetworkClient> networkClientProvider) {
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public final SegmentationService get() {
        SegmentationService service = SegmentationServiceModule.provideSegmentationService(this.networkClientProvider.get());
        if (service != null) {
            return service;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SegmentationService> create(Provider<NetworkClient> networkClientProvider) {
        return new SegmentationServiceFactory(networkClientProvider);
    }
}
