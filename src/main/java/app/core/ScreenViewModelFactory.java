/*
 * Dagger factory that builds a new CheckoutPresenter on each get call from eleven providers. They
 * are read fresh every time and passed in constructor order: food repository, language resolver,
 * cart service, destination location controller, voucher controller, social share use case,
 * analytics service, checkout payment presenter, feature config, event logger and local config.
 * Some field names do not match the types they supply, so go by the declared Provider types when
 * changing anything.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenViewModelFactory implements Factory {
    private static boolean assertionsDisabled = !ScreenViewModelFactory.class.desiredAssertionStatus();
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;
    /**
     * Supplies the LanguageResolver, passed as the second constructor argument.
     */
    private final Provider<LanguageResolver> settingsProvider;
    private final Provider<CartService> cartProvider;
    private final Provider<DestinationLocationController> destinationLocationProvider;
    private final Provider<VoucherController> voucherControllerProvider;
    private final Provider<SocialShareUseCase> socialShareUseCaseProvider;
    /**
     * Supplies the AnalyticsService, passed as the seventh argument.
     */
    private final Provider<AnalyticsService> locationProvider;
    /**
     * Supplies the CheckoutPaymentPresenter, passed as the eighth argument.
     */
    private final Provider<CheckoutPaymentPresenter> addressProvider;
    /**
     * Supplies the FeatureConfig, passed as the ninth argument.
     */
    private final Provider<FeatureConfig> orderProvider;
    /**
     * Supplies the EventLogger, passed as the tenth argument.
     */
    private final Provider<EventLogger> couponProvider;
    /**
     * Supplies the LocalConfig, passed as the eleventh and last argument.
     */
    private final Provider<LocalConfig> menuProvider;

    @Override
    public final Object get() {
        // Every call yields a separate presenter; dependencies are shared between presenters only
        // if their providers are scoped that way.
        return new CheckoutPresenter(this.repositoryProvider.get(), this.settingsProvider.get(), this.cartProvider.get(), this.destinationLocationProvider.get(), this.voucherControllerProvider.get(), this.socialShareUseCaseProvider.get(), this.locationProvider.get(), this.addressProvider.get(), this.orderProvider.get(), this.couponProvider.get(), this.menuProvider.get());
    }

    /**
     * Private, so instances come from create alone. The eleven null checks run only with
     * assertions enabled; otherwise a null provider is stored and the first get call fails with a
     * NullPointerException.
     */
    private ScreenViewModelFactory(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider, Provider<LanguageResolver> settingsProvider, Provider<CartService> cartProvider, Provider<DestinationLocationController> destinationLocationProvider, Provider<VoucherController> voucherControllerProvider, Provider<SocialShareUseCase> socialShareUseCaseProvider, Provider<AnalyticsService> locationProvider, Provider<CheckoutPaymentPresenter> addressProvider, Provider<FeatureConfig> orderProvider, Provider<EventLogger> couponProvider, Provider<LocalConfig> menuProvider) {
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!assertionsDisabled && cartProvider == null) {
            throw new AssertionError();
        }
        this.cartProvider = cartProvider;
        if (!assertionsDisabled && destinationLocationProvider == null) {
            throw new AssertionError();
        }
        this.destinationLocationProvider = destinationLocationProvider;
        if (!assertionsDisabled && voucherControllerProvider == null) {
            throw new AssertionError();
        }
        this.voucherControllerProvider = voucherControllerProvider;
        if (!assertionsDisabled && socialShareUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.socialShareUseCaseProvider = socialShareUseCaseProvider;
        if (!assertionsDisabled && locationProvider == null) {
            throw new AssertionError();
        }
        this.locationProvider = locationProvider;
        if (!assertionsDisabled && addressProvider == null) {
            throw new AssertionError();
        }
        this.addressProvider = addressProvider;
        if (!assertionsDisabled && orderProvider == null) {
            throw new AssertionError();
        }
        this.orderProvider = orderProvider;
        if (!assertionsDisabled && couponProvider == null) {
            throw new AssertionError();
        }
        this.couponProvider = couponProvider;
        if (!assertionsDisabled && menuProvider == null) {
            throw new AssertionError();
        }
        this.menuProvider = menuProvider;
    }

    /**
     * Takes the providers in the constructor's order and returns the factory typed for
     * CheckoutPresenter.
     */
    public static Factory<CheckoutPresenter> create(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider, Provider<LanguageResolver> settingsProvider, Provider<CartService> cartProvider, Provider<DestinationLocationController> destinationLocationProvider, Provider<VoucherController> voucherControllerProvider, Provider<SocialShareUseCase> socialShareUseCaseProvider, Provider<AnalyticsService> locationProvider, Provider<CheckoutPaymentPresenter> addressProvider, Provider<FeatureConfig> orderProvider, Provider<EventLogger> couponProvider, Provider<LocalConfig> menuProvider) {
        return new ScreenViewModelFactory(repositoryProvider, settingsProvider, cartProvider, destinationLocationProvider, voucherControllerProvider, socialShareUseCaseProvider, locationProvider, addressProvider, orderProvider, couponProvider, menuProvider);
    }
}
