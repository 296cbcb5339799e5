/*
 * Fills two service fields of GoPayPaymentWidgetSettingsActivity from Dagger providers. create
 * stores the providers, and each injectMembers call asks both providers for values and assigns
 * them directly. The constructor checks the providers for null only with assertions enabled.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityInjector implements MembersInjector<GoPayPaymentWidgetSettingsActivity> {
  /**
   * True when assertions are disabled; the constructor's checks are skipped in that case.
   */
  private static boolean assertionsDisabled = !SettingsActivityInjector.class.desiredAssertionStatus();

  private final Provider<BcaCardService> widgetServiceProvider;
  private final Provider<MidtransRepository> midtransNetworkServiceProvider;

  private SettingsActivityInjector(
      Provider<BcaCardService> widgetServiceProvider,
      Provider<MidtransRepository> midtransNetworkServiceProvider) {
    if (!assertionsDisabled && widgetServiceProvider == null) {
      throw new AssertionError();
    }
    this.widgetServiceProvider = widgetServiceProvider;
    if (!assertionsDisabled && midtransNetworkServiceProvider == null) {
      throw new AssertionError();
    }
    this.midtransNetworkServiceProvider = midtransNetworkServiceProvider;
  }

  @Override
  public final void injectMembers(GoPayPaymentWidgetSettingsActivity instance) {
    // A null activity throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection requests new values from both providers rather than reusing values from an
    // earlier call.
    instance.widgetService = widgetServiceProvider.get();
    instance.widgetMidtransNetworkService = midtransNetworkServiceProvider.get();
  }

  public static MembersInjector<GoPayPaymentWidgetSettingsActivity> create(
      Provider<BcaCardService> widgetServiceProvider,
      Provider<MidtransRepository> midtransNetworkServiceProvider) {
    return new SettingsActivityInjector(widgetServiceProvider, midtransNetworkServiceProvider);
  }
}
