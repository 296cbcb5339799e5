package app.core;

import android.content.Context;

import com.obvaria.app.ride.deps.RideRewriteModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the ride notification handler from the module; each get() builds a new handler.
 */
public final class RideNotificationHandlerFactory implements Factory<RideNotificationHandler> {
    private final RideRewriteModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CompatService> notificationHelperProvider;

    private RideNotificationHandlerFactory(RideRewriteModule module, Provider<Context> contextProvider, Provider<CompatService> notificationHelperProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationHelperProvider != null;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public final RideNotificationHandler get() {
        RideNotificationHandler handler = module.provideDataStore(contextProvider.get(), notificationHelperProvider.get());
        if (handler == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return handler;
    }

    public static Factory<RideNotificationHandler> create(RideRewriteModule module, Provider<Context> contextProvider, Provider<CompatService> notificationHelperProvider) {
        return new RideNotificationHandlerFactory(module, contextProvider, notificationHelperProvider);
    }
}
