package app.core;

import com.obvaria.app.points.deps.GoPointsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the points dynamic message store from the module, reading the remote config given by
 * the provider.
 */
public final class GoPointsStoreFactory implements Factory<PointsDynamicMessageCache> {
    private final GoPointsModule module;
    private final Provider<LocalizedStringProvider> remoteConfigProvider;

    private GoPointsStoreFactory(GoPointsModule module, Provider<LocalizedStringProvider> remoteConfigProvider) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final PointsDynamicMessageCache get() {
        PointsDynamicMessageCache store = this.module.provideGoPointsStore(this.remoteConfigProvider.get());
        if (store == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return store;
    }

    public static Factory<PointsDynamicMessageCache> create(GoPointsModule module, Provider<LocalizedStringProvider> remoteConfigProvider) {
        return new GoPointsStoreFactory(module, remoteConfigProvider);
    }
}
