/*
 * Fills the three dependency fields of a GoPayWidgetCardListAdapter from Dagger providers. A
 * caller gets an instance through create, which stores the three providers. Each later
 * injectMembers call asks every provider for a value and assigns the results directly to the
 * adapter's fields. The constructor checks the providers for null only when assertions are
 * enabled.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.GoPayWidgetCardListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListAdapterInjector implements MembersInjector<GoPayWidgetCardListAdapter> {
  /**
   * True when assertions are off for this class, which makes every null check in the constructor a
   * no-op.
   */
  private static boolean assertionsDisabled = !CardListAdapterInjector.class.desiredAssertionStatus();

  private final Provider<PayLaterHomeTilePresenter> payLaterSdkProvider;
  private final Provider<ContactsStore> goPaySdkProvider;
  private final Provider<CurrencyFormatter2> currencyFormatterProvider;

  private CardListAdapterInjector(
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<CurrencyFormatter2> currencyFormatterProvider) {
    if (!assertionsDisabled && payLaterSdkProvider == null) {
      throw new AssertionError();
    }
    this.payLaterSdkProvider = payLaterSdkProvider;
    if (!assertionsDisabled && goPaySdkProvider == null) {
      throw new AssertionError();
    }
    this.goPaySdkProvider = goPaySdkProvider;
    if (!assertionsDisabled && currencyFormatterProvider == null) {
      throw new AssertionError();
    }
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public final void injectMembers(GoPayWidgetCardListAdapter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the adapter receives whatever the provider's binding
    // yields at that moment, which may be shared or fresh.
    instance.payLaterSdk = payLaterSdkProvider.get();
    instance.goPaySdk = goPaySdkProvider.get();
    instance.currencyFormatter = currencyFormatterProvider.get();
  }

  /**
   * The constructor is private, so this is the only entry point from outside the class.
   */
  public static MembersInjector<GoPayWidgetCardListAdapter> create(
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<CurrencyFormatter2> currencyFormatterProvider) {
    return new CardListAdapterInjector(payLaterSdkProvider, goPaySdkProvider, currencyFormatterProvider);
  }
}
