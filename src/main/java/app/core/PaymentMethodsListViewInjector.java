/*
 * Fills five dependency fields of an IGoPayPaymentMethodsListView from Dagger providers. create
 * stores the providers; the constructor checks them for null only when assertions are enabled.
 * Each injectMembers call asks every provider once, in field order, and assigns the results
 * straight to the view's fields. The currency formatter is the only value that is cast before
 * assignment.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.IGoPayPaymentMethodsListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsListViewInjector implements MembersInjector<IGoPayPaymentMethodsListView> {
  /**
   * True when assertions are disabled, which skips every constructor null check; a null provider
   * would then fail only later, inside injectMembers.
   */
  private static boolean assertionsDisabled = !PaymentMethodsListViewInjector.class.desiredAssertionStatus();

  private final Provider<PaymentMethodRepository> paymentMethodsRepositoryProvider;
  private final Provider<PayLaterHomeTilePresenter> payLaterSdkProvider;
  private final Provider<PaymentContext> analyticsManagerProvider;
  private final Provider<RemoteConfigService> remoteConfigProvider;
  private final Provider<CurrencyFormatter2> currencyFormatterProvider;

  private PaymentMethodsListViewInjector(
      Provider<PaymentMethodRepository> paymentMethodsRepositoryProvider,
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider,
      Provider<PaymentContext> analyticsManagerProvider,
      Provider<RemoteConfigService> remoteConfigProvider,
      Provider<CurrencyFormatter2> currencyFormatterProvider) {
    if (!assertionsDisabled && paymentMethodsRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    if (!assertionsDisabled && payLaterSdkProvider == null) {
      throw new AssertionError();
    }
    this.payLaterSdkProvider = payLaterSdkProvider;
    if (!assertionsDisabled && analyticsManagerProvider == null) {
      throw new AssertionError();
    }
    this.analyticsManagerProvider = analyticsManagerProvider;
    if (!assertionsDisabled && remoteConfigProvider == null) {
      throw new AssertionError();
    }
    this.remoteConfigProvider = remoteConfigProvider;
    if (!assertionsDisabled && currencyFormatterProvider == null) {
      throw new AssertionError();
    }
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public final void injectMembers(IGoPayPaymentMethodsListView instance) {
    // A null target is rejected before any provider is asked, so no dependency is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order for every injection, so any work they do to build their
    // values happens in the same sequence each time.
    instance.paymentMethodsRepository = paymentMethodsRepositoryProvider.get();
    instance.payLaterSdk = payLaterSdkProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
    // The provider is typed as CurrencyFormatter2 but the field takes a CurrencyFormatter. If the
    // provided object is not a CurrencyFormatter, this cast throws ClassCastException during
    // injection.
    instance.currencyFormatter = (CurrencyFormatter) currencyFormatterProvider.get();
  }

  /**
   * The constructor is private, so outside code builds injectors only through this method.
   */
  public static MembersInjector<IGoPayPaymentMethodsListView> create(
      Provider<PaymentMethodRepository> paymentMethodsRepositoryProvider,
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider,
      Provider<PaymentContext> analyticsManagerProvider,
      Provider<RemoteConfigService> remoteConfigProvider,
      Provider<CurrencyFormatter2> currencyFormatterProvider) {
    return new PaymentMethodsListViewInjector(paymentMethodsRepositoryProvider, payLaterSdkProvider, analyticsManagerProvider, remoteConfigProvider, currencyFormatterProvider);
  }
}
