/*
 * Wires the configuration object graph: a Builder collects seven supplied objects, and the private
 * constructor turns them into a chain of providers in initialize. Data flows from the supplied
 * application, network client, configuration, event tracker, auth service, remote config and
 * storage through experiment, segmentation, job-scheduling and remote-config providers into one
 * top-level provider that getComponent reads. Some providers are wrapped in DoubleCheck so they
 * build their object once and return it after that, and several fields reuse one provider under
 * another type so that consumers share an instance. A component can only be created through
 * Builder.getComponent, after every input has been set.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.obvaria.configs.internal.litmus.service.LitmusNetworkService;
import com.obvaria.configs.internal.segmentation.SegmentationService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per node of the graph; only initialize assigns these fields, once, during
 * construction.
 */
public final class DaggerAppComponent implements AppComponent2 {
    private Provider<ConfigComponentImpl> appComponentProvider;
    private Provider<AuthRepository2> authRepository2Provider;
    private Provider<EventTracker> appModuleProvider;
    private Provider<CoreAuthService> authDataSourceProvider;
    private Provider<NetworkClient> networkClientProvider;
    private Provider<Application> applicationProvider;
    private Provider<ExperimentProvider> experimentProvider;
    private Provider<ExperimentProviderSource> experimentProviderSource;
    private Provider<LitmusNetworkService> litmusNetworkServiceProvider;
    private Provider<LitmusV2> litmusV2Provider;
    private Provider<ExperimentManager> experimentManagerProvider;
    private Provider<LitmusExperiments> litmusExperimentsProvider;
    private Provider<Job> jobProvider;
    private Provider<PreferenceManager> preferencesProvider;
    private Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private Provider<RemoteConfig> remoteConfigDataProvider;
    private Provider<ConfigServiceData2> configServiceDataProvider;
    private Provider<GoPinSdkCore> segmentationTagStoreProvider;
    private Provider<SegmentationConfigs> segmentationConfigsProvider;
    private Provider<SegmentationService> segmentationServiceProvider;
    /**
     * Provider of a map from job tag to job provider, which the job creator below looks jobs up
     * in.
     */
    private Provider<Map<String, Provider<Job>>> jobMapProvider;
    private Provider<ImageRequest.MapJobCreator> mapJobCreatorProvider;
    private Provider<RemoteConfigDelegate> remoteConfigDelegateProvider;
    private Provider<SegmentationHandler> segmentationHandlerProvider;
    private Provider<JobManager> configJobsManagerProvider;
    private Provider<OrderSummaryContract2> componentProvider;
    private Provider<LitmusClient> goPinRetrofitProvider;
    private Provider<ConfigurationConfig> configurationConfigProvider;

    private DaggerAppComponent(Builder builder) {
        // Only checked when the JVM runs with assertions enabled; otherwise a null builder fails
        // inside initialize.
        assert builder != null;
        this.initialize(builder);
    }

    /**
     * Each call returns a fresh Builder with no inputs set.
     */
    public static AppComponent2.Builder builder() {
        return new Builder((byte)0);
    }

    @Override
    public final OrderSummaryContract2 getComponent() {
        // Reads the top-level provider built at the end of initialize; it is not wrapped in
        // DoubleCheck here.
        return this.componentProvider.get();
    }

    /**
     * Order matters: each factory receives the provider field as it is at that moment, so every
     * field must be assigned before any later line passes it on, or the factory would hold null.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Wraps the object given to setNetwork, while the next line wraps the one given to
        // setAppConfig, whatever the field names suggest.
        this.configurationConfigProvider = InstanceFactory.create(builder.network);
        this.networkClientProvider = InstanceFactory.create(builder.appConfig);
        this.litmusNetworkServiceProvider = LitmusNetworkServiceFactory.create(this.networkClientProvider);
        // DoubleCheck memoizes: the first get builds the source from the three dependencies and
        // every later get returns that same object.
        this.experimentProviderSource = DoubleCheck.provider(ExperimentProviderSourceFactory.create(this.litmusNetworkServiceProvider, this.applicationProvider, this.configurationConfigProvider));
        // Reuses the same provider object under another type, so experimentProvider yields the
        // cached source from the line above.
        this.experimentProvider = (Provider<ExperimentProvider>)(Provider<?>)this.experimentProviderSource;
        this.appModuleProvider = InstanceFactory.create(builder.imageLoader);
        this.authDataSourceProvider = InstanceFactory.create(builder.analytics);
        this.experimentManagerProvider = DoubleCheck.provider(ExperimentManagerFactory.create(this.experimentProvider, this.authDataSourceProvider, this.appModuleProvider));
        // Same pattern: the LitmusV2 provider is the cached experiment manager itself.
        this.litmusV2Provider = (Provider<LitmusV2>)(Provider<?>)this.experimentManagerProvider;
        this.authRepository2Provider = DoubleCheck.provider(AuthRepositoryFactory.create(this.appModuleProvider));
        // Cached like the source, and it depends on experimentProvider and litmusV2Provider both
        // being assigned above.
        this.litmusExperimentsProvider = DoubleCheck.provider(ExperimentUseCaseFactory.create(this.experimentProvider, this.authDataSourceProvider, this.litmusV2Provider, this.authRepository2Provider));
        // Not wrapped in DoubleCheck here; its dependency is the cached experiments provider,
        // which goPinRetrofitProvider also shares below.
        this.jobProvider = ConfigJobFactory.create(this.litmusExperimentsProvider);
        // The litmus background job is registered under its job tag
        final MapProviderFactory.Builder<String, Job> litmusBgJob = MapProviderFactory.<String, Job>builder(1).put("litmus_bg_job", this.jobProvider);
        // The built provider yields a one-entry map, sized by the builder(1) call.
        this.jobMapProvider = litmusBgJob.build();
        this.mapJobCreatorProvider = JobCreatorFactory.create(this.jobMapProvider);
        // The JobManager provider receives the application and the creator that holds the job map,
        // so jobs resolve by the tag registered above.
        this.configJobsManagerProvider = ConfigJobsFactory.create(this.applicationProvider, this.mapJobCreatorProvider);
        this.preferencesProvider = SegmentationPersistenceFactory.create(this.applicationProvider);
        this.segmentationTagStoreProvider = ActionFactory2.create(this.preferencesProvider);
        // Reuses the tag-store provider as the SegmentationConfigs provider, so both names refer
        // to one provider.
        this.segmentationConfigsProvider = (Provider<SegmentationConfigs>)(Provider<?>)this.segmentationTagStoreProvider;
        // Uses the same NetworkClient provider as the litmus network service.
        this.segmentationServiceProvider = SegmentationServiceFactory.create(this.networkClientProvider);
        this.segmentationHandlerProvider = SegmentationViewModelFactory.create(this.segmentationServiceProvider, this.segmentationConfigsProvider, this.authDataSourceProvider);
        // This aliases the cached litmus experiments provider, so the LitmusClient handed to the
        // component is that same single instance.
        this.goPinRetrofitProvider = (Provider<LitmusClient>)(Provider<?>)this.litmusExperimentsProvider;
        // Remote config is only wired here, after the segmentation chain, since nothing above
        // depends on it.
        this.remoteConfigProvider = InstanceFactory.create(builder.remoteConfig);
        this.remoteConfigDataProvider = RemoteConfigFactory.create(this.remoteConfigProvider);
        // The delegate is built from the remote-config data provider, so both draw on the Firebase
        // instance supplied to the builder.
        this.remoteConfigDelegateProvider = (Provider<RemoteConfigDelegate>)(Provider<?>)DependentFactory.create(this.remoteConfigDataProvider);
        this.configServiceDataProvider = InstanceFactory.create(builder.storage);
        // Receives all eight dependencies in the order AppComponentFactory.create declares;
        // swapping two of the same type would compile but wire the wrong objects.
        this.appComponentProvider = (Provider<ConfigComponentImpl>)(Provider<?>)AppComponentFactory.create(this.remoteConfigDataProvider, this.remoteConfigDelegateProvider, this.segmentationHandlerProvider, this.configServiceDataProvider, this.configurationConfigProvider, this.applicationProvider, this.configJobsManagerProvider, this.goPinRetrofitProvider);
        // getComponent reads through this alias of the provider created on the line above.
        this.componentProvider = (Provider<OrderSummaryContract2>)(Provider<?>)this.appComponentProvider;
    }

    /**
     * Builder.getComponent constructs through this overload, which passes straight to the private
     * constructor.
     */
    DaggerAppComponent(final Builder builder, final byte b) {
        this(builder);
    }

    static final class Builder implements AppComponent2.Builder
    {
        /**
         * Each input stays null until its setter runs; getComponent refuses to build while any is
         * null.
         */
        Application application;
        ConfigurationConfig network;
        FirebaseRemoteConfig remoteConfig;
        NetworkClient appConfig;
        EventTracker imageLoader;
        CoreAuthService analytics;
        ConfigServiceData2 storage;

        private Builder() {
        }

        /**
         * Entry point used by the static builder method; delegates to the private constructor.
         */
        Builder(final byte b) {
            this();
        }

        @Override
        public final AppComponent2.Builder setApplication(final Application application) {
            // Null is rejected at once, so a set field never goes back to null; calling a setter
            // again replaces the earlier value, and returning this allows chaining.
            if (application == null) {
                throw new NullPointerException();
            }
            this.application = application;
            return this;
        }

        @Override
        public final AppComponent2.Builder setNetwork(final ConfigurationConfig network) {
            if (network == null) {
                throw new NullPointerException();
            }
            this.network = network;
            return this;
        }

        @Override
        public final AppComponent2.Builder setRemoteConfig(final FirebaseRemoteConfig remoteConfig) {
            if (remoteConfig == null) {
                throw new NullPointerException();
            }
            this.remoteConfig = remoteConfig;
            return this;
        }

        @Override
        public final AppComponent2.Builder setAppConfig(final NetworkClient appConfig) {
            if (appConfig == null) {
                throw new NullPointerException();
            }
            this.appConfig = appConfig;
            return this;
        }

        @Override
        public final AppComponent2.Builder setImageLoader(final EventTracker imageLoader) {
            if (imageLoader == null) {
                throw new NullPointerException();
            }
            this.imageLoader = imageLoader;
            return this;
        }

        @Override
        public final AppComponent2.Builder setAnalytics(final CoreAuthService analytics) {
            if (analytics == null) {
                throw new NullPointerException();
            }
            this.analytics = analytics;
            return this;
        }

        @Override
        public final AppComponent2.Builder setStorage(final ConfigServiceData2 storage) {
            if (storage == null) {
                throw new NullPointerException();
            }
            this.storage = storage;
            return this;
        }

        @Override
        public final AppComponent2 getComponent() {
            // Checks run in a fixed order and the first missing input is reported; for example,
            // with only setApplication called, the message names the canonical name of
            // ConfigurationConfig.
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (this.network == null) {
                throw new IllegalStateException(ConfigurationConfig.class.getCanonicalName() + " must be set");
            }
            if (this.remoteConfig == null) {
                throw new IllegalStateException(FirebaseRemoteConfig.class.getCanonicalName() + " must be set");
            }
            if (this.appConfig == null) {
                throw new IllegalStateException(NetworkClient.class.getCanonicalName() + " must be set");
            }
            if (this.imageLoader == null) {
                throw new IllegalStateException(EventTracker.class.getCanonicalName() + " must be set");
            }
            // Storage is checked before analytics, the reverse of their field order.
            if (this.storage == null) {
                throw new IllegalStateException(ConfigServiceData2.class.getCanonicalName() + " must be set");
            }
            if (this.analytics == null) {
                throw new IllegalStateException(CoreAuthService.class.getCanonicalName() + " must be set");
            }
            // Every input is set at this point, so initialize can wrap each one in an
            // InstanceFactory.
            return new DaggerAppComponent(this, (byte)0);
        }
    }
}
