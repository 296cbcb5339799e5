package app.core;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

/**
 * The network component graph: one API client (with the session and JSON header providers and
 * the network authenticator), the network state gate and the network component built on them.
 * Each is made once per graph.
 */
public final class SessionBuilder implements ApplicationComponent {
    private Provider<OrderStepMapper.NetworkComponent> networkComponentProvider;

    private SessionBuilder(Builder builder) {
        Provider<Application> applicationProvider = InstanceFactory.create(builder.application);
        Provider<NetworkConfig> configProvider = InstanceFactory.create(builder.config);
        Provider<StringSupplier2> trackerProvider = InstanceFactory.create(builder.tracker);
        Provider<OrderStepMapper.SessionHeaderProvider> sessionHeaderProvider = DoubleCheck.provider(StringSupplierFactory.create(trackerProvider));
        Provider<Set<HeaderSource>> headersProvider = SetFactory.<HeaderSource>builder(2, 0)
                .addProvider(sessionHeaderProvider)
                .addProvider(JsonHeaderProviderFactory.create())
                .build();
        Provider<NetworkAuthenticator> authenticatorProvider = DoubleCheck.provider(ObjectFactory.getInstance());
        Provider clientProvider = DoubleCheck.provider(ApiClientFactory.create(headersProvider, configProvider, authenticatorProvider));
        Provider networkStateProvider = DoubleCheck.provider(NetworkStateMonitorFactory.create(applicationProvider));
        this.networkComponentProvider = DoubleCheck.provider(LoaderFactory2.create(configProvider, applicationProvider,
                (Provider<DownloaderFactory>) clientProvider, (Provider<Gate>) networkStateProvider, sessionHeaderProvider));
    }

    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public final NetworkComponent getNetworkComponent() {
        return this.networkComponentProvider.get();
    }

    /**
     * Application, config and tracker must all be set before build().
     */
    static final class Builder implements ApplicationComponent.Builder {
        private Application application;
        private NetworkConfig config;
        private StringSupplier2 tracker;

        private Builder() {
        }

        @Override
        public final ApplicationComponent.Builder setApplication(Application application) {
            if (application == null) {
                throw new NullPointerException();
            }
            this.application = application;
            return this;
        }

        @Override
        public final ApplicationComponent.Builder setConfig(NetworkConfig config) {
            if (config == null) {
                throw new NullPointerException();
            }
            this.config = config;
            return this;
        }

        @Override
        public final ApplicationComponent.Builder setTracker(StringSupplier2 tracker) {
            if (tracker == null) {
                throw new NullPointerException();
            }
            this.tracker = tracker;
            return this;
        }

        @Override
        public final ApplicationComponent build() {
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (this.config == null) {
                throw new IllegalStateException(NetworkConfig.class.getCanonicalName() + " must be set");
            }
            if (this.tracker == null) {
                throw new IllegalStateException(StringSupplier2.class.getCanonicalName() + " must be set");
            }
            return new SessionBuilder(this);
        }
    }
}
