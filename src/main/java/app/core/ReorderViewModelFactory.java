/*
 * Dagger factory that creates a new PostBookingPresenter each time get() is called, drawing each
 * of its eight constructor arguments from a stored provider. Instances come only from create,
 * which forwards its arguments to the private constructor; that constructor rejects null providers
 * only when the JVM runs with assertions enabled for this class.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderViewModelFactory implements Factory<PostBookingPresenter> {
    /**
     * Holds the negation of desiredAssertionStatus, so it is true when assertions are off and
     * every guard in the constructor short-circuits.
     */
    private static boolean assertionsDisabled = !ReorderViewModelFactory.class.desiredAssertionStatus();
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;
    private final Provider<CartService> cartServiceProvider;
    private final Provider<FoodLocationService> locationServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<CheckoutPresenter> checkoutPresenterProvider;
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<PostBookingReducer> postBookingReducerProvider;
    /**
     * Last of the eight providers; its value becomes the final PostBookingPresenter constructor
     * argument.
     */
    private final Provider<LocalConfig> localConfigProvider;

    /**
     * Every call builds a separate presenter and asks each provider for a value, in the same order
     * as the PostBookingPresenter constructor parameters; an unscoped provider may hand back a new
     * object each time.
     */
    @Override
    public final PostBookingPresenter get() {
        return new PostBookingPresenter(repositoryProvider.get(),
            cartServiceProvider.get(),
            locationServiceProvider.get(),
            analyticsServiceProvider.get(),
            checkoutPresenterProvider.get(),
            featureConfigProvider.get(),
            postBookingReducerProvider.get(),
            localConfigProvider.get());
    }

    /**
     * Each provider is checked and assigned in turn, so with assertions enabled the first null one
     * throws an AssertionError before the later fields are set.
     */
    private ReorderViewModelFactory(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider,
                                    Provider<CartService> cartServiceProvider,
                                    Provider<FoodLocationService> locationServiceProvider,
                                    Provider<AnalyticsService> analyticsServiceProvider,
                                    Provider<CheckoutPresenter> checkoutPresenterProvider,
                                    Provider<FeatureConfig> featureConfigProvider,
                                    Provider<PostBookingReducer> postBookingReducerProvider,
                                    Provider<LocalConfig> localConfigProvider) {
        // If assertions are disabled a null repositoryProvider passes silently and the failure
        // surfaces later as a NullPointerException in get(); the same holds for the seven checks
        // that follow.
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && cartServiceProvider == null) {
            throw new AssertionError();
        }
        this.cartServiceProvider = cartServiceProvider;
        if (!assertionsDisabled && locationServiceProvider == null) {
            throw new AssertionError();
        }
        this.locationServiceProvider = locationServiceProvider;
        if (!assertionsDisabled && analyticsServiceProvider == null) {
            throw new AssertionError();
        }
        this.analyticsServiceProvider = analyticsServiceProvider;
        if (!assertionsDisabled && checkoutPresenterProvider == null) {
            throw new AssertionError();
        }
        this.checkoutPresenterProvider = checkoutPresenterProvider;
        if (!assertionsDisabled && featureConfigProvider == null) {
            throw new AssertionError();
        }
        this.featureConfigProvider = featureConfigProvider;
        if (!assertionsDisabled && postBookingReducerProvider == null) {
            throw new AssertionError();
        }
        this.postBookingReducerProvider = postBookingReducerProvider;
        if (!assertionsDisabled && localConfigProvider == null) {
            throw new AssertionError();
        }
        this.localConfigProvider = localConfigProvider;
    }

    /**
     * Public entry point, needed because the constructor is private; it forwards the eight
     * providers unchanged and in the same order.
     */
    public static Factory<PostBookingPresenter> create(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider,
                                                       Provider<CartService> cartServiceProvider,
                                                       Provider<FoodLocationService> locationServiceProvider,
                                                       Provider<AnalyticsService> analyticsServiceProvider,
                                                       Provider<CheckoutPresenter> checkoutPresenterProvider,
                                                       Provider<FeatureConfig> featureConfigProvider,
                                                       Provider<PostBookingReducer> postBookingReducerProvider,
                                                       Provider<LocalConfig> localConfigProvider) {
        return new ReorderViewModelFactory(repositoryProvider,
            cartServiceProvider,
            locationServiceProvider,
            analyticsServiceProvider,
            checkoutPresenterProvider,
            featureConfigProvider,
            postBookingReducerProvider,
            localConfigProvider);
    }
}
