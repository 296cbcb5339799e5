/*
 * Dagger factory for CheckOutPresenter. create stores four dependencies, and each get call builds
 * a new presenter from the three providers and then runs member injection on it.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectedFactory implements Factory<CheckOutPresenter> {
  private final MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector;

  private final Provider<LocalConfig> paymentsLocalConfigProvider;

  private final Provider<CheckoutPresenter> checkoutViewProvider;

  private final Provider<FeatureConfig> featureFlagsProvider;

  private InjectedFactory(
      MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector,
      Provider<LocalConfig> paymentsLocalConfigProvider,
      Provider<CheckoutPresenter> checkoutViewProvider,
      Provider<FeatureConfig> featureFlagsProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise null dependencies
    // are stored without complaint.
    assert checkOutPresenterMembersInjector != null;
    this.checkOutPresenterMembersInjector = checkOutPresenterMembersInjector;
    assert paymentsLocalConfigProvider != null;
    this.paymentsLocalConfigProvider = paymentsLocalConfigProvider;
    assert checkoutViewProvider != null;
    this.checkoutViewProvider = checkoutViewProvider;
    assert featureFlagsProvider != null;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public CheckOutPresenter get() {
    MembersInjector<CheckOutPresenter> injector = checkOutPresenterMembersInjector;
    // The provider values are passed in constructor order: local config, then the provider typed
    // CheckoutPresenter, then feature config. Each get asks every provider again.
    CheckOutPresenter presenter =
        new CheckOutPresenter(
            paymentsLocalConfigProvider.get(),
            checkoutViewProvider.get(),
            featureFlagsProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on injected
    // members.
    injector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CheckOutPresenter> create(
      MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector,
      Provider<LocalConfig> paymentsLocalConfigProvider,
      Provider<CheckoutPresenter> checkoutViewProvider,
      Provider<FeatureConfig> featureFlagsProvider) {
    return new InjectedFactory(
        checkOutPresenterMembersInjector,
        paymentsLocalConfigProvider,
        checkoutViewProvider,
        featureFlagsProvider);
  }
}
