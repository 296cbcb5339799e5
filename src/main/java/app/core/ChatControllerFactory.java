/*
 * Builds a new AnalyticsService on every get() call, pulling one value from each of nineteen
 * providers and then running the members injector on the result. Instances come only from the
 * static create method, which passes its twenty arguments straight to the private constructor.
 * When assertions are enabled, that constructor rejects any null argument with an AssertionError,
 * so a missing provider shows up when the factory is built rather than on the first get(). Several
 * field names differ from the constructor parameters they receive, so the position of an argument,
 * not its name, decides which field it fills.
 */
package app.core;

import com.obvaria.app.ride.api.RideAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatControllerFactory implements Factory {
    /**
     * Computed once at class load. When it is true, meaning assertions are off, all the null
     * checks in the constructor are skipped.
     */
    private static boolean assertionsDisabled = !ChatControllerFactory.class.desiredAssertionStatus();
    /**
     * Runs on the finished AnalyticsService after its constructor has received every provided
     * value.
     */
    private final MembersInjector<AnalyticsService> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ChatSession> sessionProvider;
    /**
     * Named interceptorProvider, but it receives the navigationInterceptorProvider argument.
     */
    private final Provider<BookingAnalyticsService.StoreListener> interceptorProvider;
    /**
     * Supplies a RideAPI.CardSelectionTracker, not a RideAPI.
     */
    private final Provider<RideAPI.CardSelectionTracker> rideApiProvider;
    private final Provider<ChatSession.SessionListener> listenerProvider;
    /**
     * Supplies the BookingAnalyticsService itself.
     */
    private final Provider<BookingAnalyticsService> dataProvider;
    private final Provider<ChatRepository> repositoryProvider;
    /**
     * From here down, each field takes the constructor argument in its own position, whatever that
     * argument is called. presenterProvider gets reorderWorkflowStateProvider, navigatorProvider
     * gets reorderServiceNavigatorV2Provider, serviceProvider gets serviceUtilsProvider,
     * clockProvider gets clockProvider2, cacheProvider gets driverInfoCacheProvider,
     * configProvider gets rateDriverSessionProvider, and so on down to managerProvider with
     * bookingServiceClientProvider.
     */
    private final Provider<ChatSession.ReorderWorkflowState> presenterProvider;
    private final Provider<ChatSession.SessionCallback> navigatorProvider;
    private final Provider<ChatSession.SessionEvents> analyticsProvider;
    private final Provider<RideWavePresenter.Dependencies> serviceProvider;
    private final Provider<BookingAnalyticsService.StoreHelper> helperProvider;
    private final Provider<ChatSession.SessionHandler> callbackProvider;
    private final Provider<CancelFeePresenter.CancelFeeView.AnalyticsConfig> clockProvider;
    private final Provider<ChatSession.SessionStore> storeProvider;
    private final Provider<BookingAnalyticsService.StoreCache> cacheProvider;
    private final Provider<ChatSession.SessionFactory> factoryProvider;
    private final Provider<BookingAnalyticsService.StoreConfig> configProvider;
    private final Provider<ChatManager> managerProvider;

    /**
     * Every parameter has a distinct Provider type, so swapping two arguments in create fails to
     * compile. Because the names differ from the fields they fill, check the type when tracing a
     * value.
     */
    private ChatControllerFactory(MembersInjector<AnalyticsService> membersInjector, Provider<EventBus> eventBusProvider,
                                  Provider<ChatSession> sessionProvider, Provider<BookingAnalyticsService.StoreListener> navigationInterceptorProvider,
                                  Provider<RideAPI.CardSelectionTracker> rideApiProvider, Provider<ChatSession.SessionListener> listenerProvider, Provider<BookingAnalyticsService> dataProvider,
                                  Provider<ChatRepository> repositoryProvider, Provider<ChatSession.ReorderWorkflowState> reorderWorkflowStateProvider,
                                  Provider<ChatSession.SessionCallback> reorderServiceNavigatorV2Provider, Provider<ChatSession.SessionEvents> analyticsProvider2,
                                  Provider<RideWavePresenter.Dependencies> serviceUtilsProvider, Provider<BookingAnalyticsService.StoreHelper> helperProvider2,
                                  Provider<ChatSession.SessionHandler> actionCallbackProvider, Provider<CancelFeePresenter.CancelFeeView.AnalyticsConfig> clockProvider2,
                                  Provider<ChatSession.SessionStore> sessionStoreProvider, Provider<BookingAnalyticsService.StoreCache> driverInfoCacheProvider,
                                  Provider<ChatSession.SessionFactory> overviewSessionProvider, Provider<BookingAnalyticsService.StoreConfig> rateDriverSessionProvider,
                                  Provider<ChatManager> bookingServiceClientProvider) {
        // Each check-then-assign pair stands alone. With assertions on, the first null argument
        // throws AssertionError and no factory is created. With assertions off, a null is stored
        // and fails only when get() calls it.
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!assertionsDisabled && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!assertionsDisabled && navigationInterceptorProvider == null) {
            throw new AssertionError();
        }
        this.interceptorProvider = navigationInterceptorProvider;
        if (!assertionsDisabled && rideApiProvider == null) {
            throw new AssertionError();
        }
        this.rideApiProvider = rideApiProvider;
        if (!assertionsDisabled && listenerProvider == null) {
            throw new AssertionError();
        }
        this.listenerProvider = listenerProvider;
        if (!assertionsDisabled && dataProvider == null) {
            throw new AssertionError();
        }
        this.dataProvider = dataProvider;
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && reorderWorkflowStateProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = reorderWorkflowStateProvider;
        if (!assertionsDisabled && reorderServiceNavigatorV2Provider == null) {
            throw new AssertionError();
        }
        this.navigatorProvider = reorderServiceNavigatorV2Provider;
        if (!assertionsDisabled && analyticsProvider2 == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider2;
        if (!assertionsDisabled && serviceUtilsProvider == null) {
            throw new AssertionError();
        }
        this.serviceProvider = serviceUtilsProvider;
        if (!assertionsDisabled && helperProvider2 == null) {
            throw new AssertionError();
        }
        this.helperProvider = helperProvider2;
        if (!assertionsDisabled && actionCallbackProvider == null) {
            throw new AssertionError();
        }
        this.callbackProvider = actionCallbackProvider;
        if (!assertionsDisabled && clockProvider2 == null) {
            throw new AssertionError();
        }
        this.clockProvider = clockProvider2;
        if (!assertionsDisabled && sessionStoreProvider == null) {
            throw new AssertionError();
        }
        this.storeProvider = sessionStoreProvider;
        if (!assertionsDisabled && driverInfoCacheProvider == null) {
            throw new AssertionError();
        }
        this.cacheProvider = driverInfoCacheProvider;
        if (!assertionsDisabled && overviewSessionProvider == null) {
            throw new AssertionError();
        }
        this.factoryProvider = overviewSessionProvider;
        if (!assertionsDisabled && rateDriverSessionProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = rateDriverSessionProvider;
        if (!assertionsDisabled && bookingServiceClientProvider == null) {
            throw new AssertionError();
        }
        this.managerProvider = bookingServiceClientProvider;
    }

    @Override
    public final Object get() {
        // Each call pulls a fresh value from every provider in field-declaration order. Whether a
        // value is new or shared depends on the provider that supplies it. If any provider throws,
        // construction stops before injection.
        MembersInjector<AnalyticsService> injector = this.membersInjector;
        // Values reach AnalyticsService in the same order the fields are declared: eventBus,
        // session, interceptor, rideApi, listener, data, repository, then presenter through
        // manager.
        AnalyticsService facade = new AnalyticsService(this.eventBusProvider.get(),
                this.sessionProvider.get(), this.interceptorProvider.get(), this.rideApiProvider.get(), this.listenerProvider.get(),
                this.dataProvider.get(), this.repositoryProvider.get(), this.presenterProvider.get(), this.navigatorProvider.get(),
                this.analyticsProvider.get(), this.serviceProvider.get(), this.helperProvider.get(), this.callbackProvider.get(),
                this.clockProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.factoryProvider.get(),
                this.configProvider.get(), this.managerProvider.get());
        // Members are injected only after the object is fully constructed. If injection throws,
        // the caller gets no instance.
        injector.injectMembers(facade);
        return facade;
    }

    /**
     * Returns the factory typed as Factory<AnalyticsService>. It forwards every argument unchanged
     * and in the same order, so callers must supply them exactly as the constructor lists them.
     */
    public static Factory<AnalyticsService> create(MembersInjector<AnalyticsService> membersInjector, Provider<EventBus> eventBusProvider,
                                                      Provider<ChatSession> sessionProvider, Provider<BookingAnalyticsService.StoreListener> navigationInterceptorProvider,
                                                      Provider<RideAPI.CardSelectionTracker> rideApiProvider, Provider<ChatSession.SessionListener> listenerProvider, Provider<BookingAnalyticsService> dataProvider,
                                                      Provider<ChatRepository> repositoryProvider, Provider<ChatSession.ReorderWorkflowState> reorderWorkflowStateProvider,
                                                      Provider<ChatSession.SessionCallback> reorderServiceNavigatorV2Provider, Provider<ChatSession.SessionEvents> analyticsProvider2,
                                                      Provider<RideWavePresenter.Dependencies> serviceUtilsProvider, Provider<BookingAnalyticsService.StoreHelper> helperProvider2,
                                                      Provider<ChatSession.SessionHandler> actionCallbackProvider, Provider<CancelFeePresenter.CancelFeeView.AnalyticsConfig> clockProvider2,
                                                      Provider<ChatSession.SessionStore> sessionStoreProvider, Provider<BookingAnalyticsService.StoreCache> driverInfoCacheProvider,
                                                      Provider<ChatSession.SessionFactory> overviewSessionProvider, Provider<BookingAnalyticsService.StoreConfig> rateDriverSessionProvider,
                                                      Provider<ChatManager> bookingServiceClientProvider) {
        return new ChatControllerFactory(membersInjector, eventBusProvider, sessionProvider, navigationInterceptorProvider, rideApiProvider,
                listenerProvider, dataProvider, repositoryProvider, reorderWorkflowStateProvider, reorderServiceNavigatorV2Provider,
                analyticsProvider2, serviceUtilsProvider, helperProvider2, actionCallbackProvider, clockProvider2, sessionStoreProvider,
                driverInfoCacheProvider, overviewSessionProvider, rateDriverSessionProvider, bookingServiceClientProvider);
    }
}
