/*
 * Fills eight dependency fields of GoPayPaymentWidgetSettingsViewComponent from Dagger providers.
 * These cover a network service, network utilities, analytics, two SDK handles, a payment-method
 * repository, remote config and a currency formatter. create stores the providers, and the
 * constructor null-checks each one only when assertions are enabled. Every injectMembers call asks
 * all eight providers once, in the order the fields are declared, and assigns the results
 * directly. The injector keeps no values between calls, so injecting the same component twice
 * requests every dependency again.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsViewComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewComponentInjector implements MembersInjector<GoPayPaymentWidgetSettingsViewComponent> {
  /**
   * True when the JVM runs this class without assertions, which makes all eight constructor checks
   * no-ops; a null provider would then surface only as a NullPointerException inside
   * injectMembers.
   */
  private static boolean assertionsDisabled = !SettingsViewComponentInjector.class.desiredAssertionStatus();

  private final Provider<BcaCardService> widgetNetworkServiceProvider;
  private final Provider<ZoneHolder> networkUtilsProvider;
  private final Provider<PaymentContext> analyticsManagerProvider;
  private final Provider<PayLaterHomeTilePresenter> payLaterSdkProvider;
  private final Provider<ContactsStore> goPaySdkProvider;
  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;
  private final Provider<CurrencyFormatter2> currencyFormatterProvider;

  private SettingsViewComponentInjector(
      Provider<BcaCardService> widgetNetworkServiceProvider,
      Provider<ZoneHolder> networkUtilsProvider,
      Provider<PaymentContext> analyticsManagerProvider,
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CurrencyFormatter2> currencyFormatterProvider) {
    // The checks run in parameter order, so the first null provider found raises the
    // AssertionError and any later provider is not stored.
    if (!assertionsDisabled && widgetNetworkServiceProvider == null) {
      throw new AssertionError();
    }
    this.widgetNetworkServiceProvider = widgetNetworkServiceProvider;
    if (!assertionsDisabled && networkUtilsProvider == null) {
      throw new AssertionError();
    }
    this.networkUtilsProvider = networkUtilsProvider;
    if (!assertionsDisabled && analyticsManagerProvider == null) {
      throw new AssertionError();
    }
    this.analyticsManagerProvider = analyticsManagerProvider;
    if (!assertionsDisabled && payLaterSdkProvider == null) {
      throw new AssertionError();
    }
    this.payLaterSdkProvider = payLaterSdkProvider;
    if (!assertionsDisabled && goPaySdkProvider == null) {
      throw new AssertionError();
    }
    this.goPaySdkProvider = goPaySdkProvider;
    if (!assertionsDisabled && paymentMethodRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    if (!assertionsDisabled && remoteConfigServiceProvider == null) {
      throw new AssertionError();
    }
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    if (!assertionsDisabled && currencyFormatterProvider == null) {
      throw new AssertionError();
    }
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public final void injectMembers(GoPayPaymentWidgetSettingsViewComponent instance) {
    // Rejects a null target before any provider runs, so a failed injection creates no dependency
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow a fixed order. If a provider throws partway through, the fields before it
    // are already set and the rest keep their earlier values.
    instance.widgetNetworkService = widgetNetworkServiceProvider.get();
    instance.networkUtils = networkUtilsProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.payLaterSdk = payLaterSdkProvider.get();
    instance.goPaySdk = goPaySdkProvider.get();
    instance.paymentMethodRepository = paymentMethodRepositoryProvider.get();
    instance.remoteConfigService = remoteConfigServiceProvider.get();
    // Unlike the list-view injector, this assigns the CurrencyFormatter2 value without a cast.
    instance.currencyFormatter = currencyFormatterProvider.get();
  }

  /**
   * The constructor is private, so this factory method is the only way outside code obtains the
   * injector. The arguments must be in the same order as the constructor's parameters.
   */
  public static MembersInjector<GoPayPaymentWidgetSettingsViewComponent> create(
      Provider<BcaCardService> widgetNetworkServiceProvider,
      Provider<ZoneHolder> networkUtilsProvider,
      Provider<PaymentContext> analyticsManagerProvider,
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CurrencyFormatter2> currencyFormatterProvider) {
    return new SettingsViewComponentInjector(widgetNetworkServiceProvider, networkUtilsProvider, analyticsManagerProvider, payLaterSdkProvider, goPaySdkProvider, paymentMethodRepositoryProvider, remoteConfigServiceProvider, currencyFormatterProvider);
  }
}
