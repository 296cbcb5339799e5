/*
 * Wires the PayLater object graph with Dagger providers. The Builder collects six required
 * external objects. The constructor wraps each of them in an InstanceFactory and chains them
 * through the app.core factories and the module's provide methods. Most derived bindings are
 * wrapped in DoubleCheck, so each is made on its first get() and then reused by every consumer
 * within this component. The four public methods (inject and the three getters) read these cached
 * providers, so repeated calls share instances.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import android.content.Context;

import com.obvaria.chat.NotificationPayloadModel;
import com.obvaria.gofinance.sdk.components.views.PayLaterConsentSheetView;
import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;
import com.obvaria.gofinance.sdk.webservices.PayLaterWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayLaterComponent implements PayLaterApi {
    /**
     * Gathers the six objects the graph cannot make itself. module is the only field without a
     * setter and receives a default inside get().
     */
    static final class Builder implements PayLaterApi.ComponentBuilder {
        RemoteConfigDelegate remoteConfigDelegate;
        NetworkClient networkClient;
        LitmusClient litmusClient;
        EventTracker eventTracker;
        GoFinanceSdkModule module;
        Context context;
        SegmentationDelegate segmentationDelegate;

        private Builder() {
        }

        @Override
        public final PayLaterApi.ComponentBuilder context(Context context) {
            // Null is rejected when a value is set, not at build time, so the later checks in
            // get() only catch setters that were never called.
            if (context == null) {
                throw new NullPointerException();
            }
            this.context = context;
            return this;
        }

        @Override
        public final PayLaterApi.ComponentBuilder networkClient(NetworkClient networkClient) {
            if (networkClient == null) {
                throw new NullPointerException();
            }
            this.networkClient = networkClient;
            return this;
        }

        @Override
        public final PayLaterApi.ComponentBuilder remoteConfigDelegate(RemoteConfigDelegate remoteConfigDelegate) {
            if (remoteConfigDelegate == null) {
                throw new NullPointerException();
            }
            this.remoteConfigDelegate = remoteConfigDelegate;
            return this;
        }

        @Override
        public final PayLaterApi.ComponentBuilder segmentationDelegate(SegmentationDelegate segmentationDelegate) {
            if (segmentationDelegate == null) {
                throw new NullPointerException();
            }
            this.segmentationDelegate = segmentationDelegate;
            return this;
        }

        @Override
        public final PayLaterApi.ComponentBuilder eventTracker(EventTracker eventTracker) {
            if (eventTracker == null) {
                throw new NullPointerException();
            }
            this.eventTracker = eventTracker;
            return this;
        }

        @Override
        public final PayLaterApi.ComponentBuilder litmusClient(LitmusClient litmusClient) {
            if (litmusClient == null) {
                throw new NullPointerException();
            }
            this.litmusClient = litmusClient;
            return this;
        }

        @Override
        public final PayLaterApi get() {
            // A fresh GoFinanceSdkModule is made only when the field is still null, so package
            // code that sets module directly keeps its own instance.
            if (this.module == null) {
                this.module = new GoFinanceSdkModule();
            }
            // The checks run in a fixed order and stop at the first missing object. For example,
            // with both networkClient and litmusClient unset, the message names NetworkClient.
            if (this.context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            } else if (this.networkClient == null) {
                throw new IllegalStateException(NetworkClient.class.getCanonicalName() + " must be set");
            } else if (this.remoteConfigDelegate == null) {
                throw new IllegalStateException(RemoteConfigDelegate.class.getCanonicalName() + " must be set");
            } else if (this.segmentationDelegate == null) {
                throw new IllegalStateException(SegmentationDelegate.class.getCanonicalName() + " must be set");
            } else if (this.eventTracker == null) {
                throw new IllegalStateException(EventTracker.class.getCanonicalName() + " must be set");
            } else if (this.litmusClient == null) {
                throw new IllegalStateException(LitmusClient.class.getCanonicalName() + " must be set");
            } else {
                // Each call builds a new component, so two get() calls on one builder give two
                // graphs with separate cached instances, though both use the same module object.
                return new PayLaterComponent(this);
            }
        }
    }

    /**
     * Each field holds the provider for one binding. Names do not always match the types:
     * presenterProvider holds the ConsentSheetEventTracker and viewModelProvider holds a
     * PathSource. Go by the declared type.
     */
    private Provider<ConsentSheetEventTracker> presenterProvider;
    private Provider<EventTracker> configProvider;
    private Provider<PayLaterWebService> contextProvider;
    private Provider<PayLaterRepository> sessionProvider;
    private Provider<Context> clientProvider;
    private Provider<KeyValueStore> storageProvider;
    private Provider<KeyValueStore> cacheProvider;
    private Provider<SharedPreferencesMigration> managerProvider;
    private Provider<RemoteConfigDelegate> sessionConfigProvider;
    private Provider<PayLaterFeatureFlags> repositoryProvider;
    private Provider<SegmentationDelegate> settingsProvider;
    private Provider<PayLaterInteractor> useCaseProvider;
    private Provider<ImageLoader2> networkProvider;
    private Provider<NetworkClient> webServiceProvider;
    private Provider<PathSource> viewModelProvider;
    private Provider<CardModule.AnalyticsTracker2> mapperSourceProvider;
    private Provider<PayLaterWhitelistedToggle> mapperProvider;
    private Provider<LitmusClient> modelProvider;
    private Provider<PayLaterFlags> viewModelFactoryProvider;
    private Provider<PathSource> listenerSourceProvider;
    private Provider<PayLaterFlags.ExperimentFlag> listenerProvider;
    private Provider<CardModule.AnalyticsTracker2> eventSourceProvider;
    private Provider<PayLaterIconHiddenToggle> eventProvider;
    private Provider<PathSource> formatterSourceProvider;
    private Provider<PayLaterEligibleNonKycToggle> trackerProvider;
    private Provider<CardModule.AnalyticsTracker2> trackerSourceProvider;
    private Provider<ExperimentFeatureGate> formatterProvider;
    private Provider<PathSource> analyticsSourceProvider;
    private Provider<VoiceRecognizer.ExperimentSwitch> analyticsProvider;
    private Provider<CardModule.AnalyticsTracker2> validatorSourceProvider;
    private Provider<PayLaterPricingToggle> validatorProvider;
    private Provider<PathSource> errorHandlerSourceProvider;
    private Provider<NotificationPayloadModel.ExperimentBoolean> errorHandlerProvider;
    private Provider<CardModule.AnalyticsTracker2> loggerSourceProvider;
    private Provider<PayLaterHometileToggle> loggerProvider;
    private Provider<PayLaterFlags.PayLaterEligibility> presenterSourceProvider;
    private Provider<Readable> presenterSourceHolder;
    private Provider<Dismissable> dialogProvider;
    private Provider<PayLaterFlags.RepositoryHolder> resourceProvider;
    private Provider<ConsentSheetSdk> viewModelHolder;
    private Provider<PayLaterHomeTilePresenter> presenterHolder;
    /**
     * Fills a PayLaterConsentSheetView using the cached event tracker provider and the cached
     * ConsentSheetSdk provider.
     */
    private MembersInjector<PayLaterConsentSheetView> consentSheetInjector;

    private PayLaterComponent(Builder builder) {
        assert builder != null;
        // Statement order matters. Each factory keeps the provider references it is given, so a
        // field must be assigned before any create() that uses it, or that factory would hold
        // null.
        this.configProvider = InstanceFactory.create(builder.eventTracker);
        // DoubleCheck keeps the first result, so one tracker from provideAnalyticsTracker serves
        // both getAnalyticsSubscriber and the consent sheet injector.
        this.presenterProvider = DoubleCheck.provider(ConfigProviderFactory.create(builder.module, this.configProvider));
        // Caller-given objects go through InstanceFactory so they can stand wherever a Provider is
        // needed. Reading such a provider returns the object that was set on the builder.
        this.webServiceProvider = InstanceFactory.create(builder.networkClient);
        this.contextProvider = DoubleCheck.provider(PayLaterServiceFactory.create(builder.module, this.webServiceProvider));
        this.clientProvider = InstanceFactory.create(builder.context);
        // storageProvider holds the providePayLaterPreferences store. It feeds the repository and
        // is also the first argument of the migration.
        this.storageProvider = DoubleCheck.provider(ContextProviderFactory.create(builder.module, this.clientProvider));
        this.sessionProvider = DoubleCheck.provider(WebClientProviderFactory.create(builder.module, this.contextProvider, this.storageProvider));
        // cacheProvider holds the providePayLaterOldPreferences store, which only the migration
        // uses.
        this.cacheProvider = DoubleCheck.provider(StorageProviderFactory.create(builder.module, this.clientProvider));
        // Inside ManagerProviderFactory, storageProvider lands in datasourceProvider and
        // cacheProvider lands in cacheProvider.
        this.managerProvider = DoubleCheck.provider(ManagerProviderFactory.create(builder.module, this.storageProvider, this.cacheProvider));
        this.sessionConfigProvider = InstanceFactory.create(builder.remoteConfigDelegate);
        this.settingsProvider = InstanceFactory.create(builder.segmentationDelegate);
        this.repositoryProvider = DoubleCheck.provider(FeatureFlagsProviderFactory.create(builder.module, this.sessionConfigProvider, this.settingsProvider));
        // One cached PayLaterInteractor is built from the repository, the migration and the
        // feature flags. Both the ConsentSheetSdk and the presenter below receive it.
        this.useCaseProvider = DoubleCheck.provider(RepositoryProviderFactory.create(builder.module, this.sessionProvider, this.managerProvider, this.repositoryProvider));
        this.networkProvider = DoubleCheck.provider(SdkConfigFactory.create(builder.module));
        // The LitmusClient feeds all five toggle factories below.
        this.modelProvider = InstanceFactory.create(builder.litmusClient);
        // Each of the five toggles follows the same pattern. A toggle factory reads the
        // LitmusClient and is cached by DoubleCheck; a second factory then wraps it, is cached
        // again and ends up as a PathSource provider.
        this.mapperProvider = WhitelistedToggleFactory.create(this.modelProvider);
        // The raw Provider cast stores the cached toggle provider under the field's declared type.
        // Generics are erased, so no type check happens at this point.
        this.mapperSourceProvider = DoubleCheck.provider((Provider) this.mapperProvider);
        this.viewModelFactoryProvider = ProviderModelFactory.create(this.mapperSourceProvider);
        this.viewModelProvider = DoubleCheck.provider((Provider) this.viewModelFactoryProvider);
        // eventSourceProvider, the cached IconHiddenToggleFactory output, is read twice: once here
        // for a PathSource, and once below by PairModelFactory together with the repository.
        this.eventProvider = IconHiddenToggleFactory.create(this.modelProvider);
        this.eventSourceProvider = DoubleCheck.provider((Provider) this.eventProvider);
        this.listenerProvider = ExperimentFlagFactory.create(this.eventSourceProvider);
        this.listenerSourceProvider = DoubleCheck.provider((Provider) this.listenerProvider);
        this.trackerProvider = EligibleNonKycToggleFactory.create(this.modelProvider);
        this.trackerSourceProvider = DoubleCheck.provider((Provider) this.trackerProvider);
        this.formatterProvider = ExperimentFeatureGateFactory.create(this.trackerSourceProvider);
        this.formatterSourceProvider = DoubleCheck.provider((Provider) this.formatterProvider);
        this.validatorProvider = PricingToggleFactory.create(this.modelProvider);
        this.validatorSourceProvider = DoubleCheck.provider((Provider) this.validatorProvider);
        this.analyticsProvider = ExperimentSwitchFactory.create(this.validatorSourceProvider);
        this.analyticsSourceProvider = DoubleCheck.provider((Provider) this.analyticsProvider);
        this.loggerProvider = HometileToggleFactory.create(this.modelProvider);
        this.loggerSourceProvider = DoubleCheck.provider((Provider) this.loggerProvider);
        this.errorHandlerProvider = PayloadModelFactory.create(this.loggerSourceProvider);
        this.errorHandlerSourceProvider = DoubleCheck.provider((Provider) this.errorHandlerProvider);
        // The Dismissable, the RepositoryHolder, PairModelFactory and the interactor are all given
        // the same cached repository provider, so all of them read one PayLaterRepository
        // instance.
        this.dialogProvider = DoubleCheck.provider(SdkSessionFactory.create(builder.module, this.sessionProvider));
        this.resourceProvider = DoubleCheck.provider(ServiceProviderFactory.create(builder.module, this.sessionProvider));
        this.presenterSourceProvider = PairModelFactory.create(this.sessionProvider, this.eventSourceProvider);
        this.presenterSourceHolder = DoubleCheck.provider((Provider) this.presenterSourceProvider);
        // The ConsentSheetSdk and the presenter at the end take the same ten providers in the same
        // order. Each toggle's PathSource position must therefore match in both calls.
        this.viewModelHolder = DoubleCheck.provider(ViewModelProviderFactory.create(builder.module, this.useCaseProvider, this.networkProvider, this.viewModelProvider, this.listenerSourceProvider, this.formatterSourceProvider, this.analyticsSourceProvider, this.errorHandlerSourceProvider, this.dialogProvider, this.resourceProvider, this.presenterSourceHolder));
        // This is built after viewModelHolder, so the injector captures the same cached
        // ConsentSheetSdk provider that getViewModel reads.
        this.consentSheetInjector = ConsentSheetViewInjector.create(this.presenterProvider, this.viewModelHolder);
        // Uses the module's providePayLaterHomeUseCase, whereas the holder above uses
        // providePayLaterHomeUseCaseBase.
        this.presenterHolder = DoubleCheck.provider(PresenterProviderFactory.create(builder.module, this.useCaseProvider, this.networkProvider, this.viewModelProvider, this.listenerSourceProvider, this.formatterSourceProvider, this.analyticsSourceProvider, this.errorHandlerSourceProvider, this.dialogProvider, this.resourceProvider, this.presenterSourceHolder));
    }

    /**
     * Returns a new, empty builder each time. All six setters must be called before get().
     */
    public static ComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public final void inject(PayLaterConsentSheetView payLaterConsentSheetView) {
        // Can be called for many views; each one is filled from the same cached providers.
        this.consentSheetInjector.injectMembers(payLaterConsentSheetView);
    }

    @Override
    public final PayLaterHomeTilePresenter getPresenter() {
        // The first call builds the presenter and its whole dependency chain. Later calls return
        // the cached instance.
        return this.presenterHolder.get();
    }

    @Override
    public final ConsentSheetSdk getViewModel() {
        // Reads the same cached provider that the consent sheet injector was given.
        return this.viewModelHolder.get();
    }

    @Override
    public final ConsentSheetEventTracker getAnalyticsSubscriber() {
        // Returns the one cached ConsentSheetEventTracker of this component.
        return this.presenterProvider.get();
    }
}
