/*
 * Dagger members injector that sets the card list fragment's preferences field from a provider on
 * each injectMembers call.
 */
package app.core;

import com.obvaria.gopay.bca.card.list.GoPayBcaCardListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoPayBcaCardListFragmentMembersInjector
    implements MembersInjector<GoPayBcaCardListFragment> {
  /**
   * True when the JVM runs without assertions enabled, which turns off the constructor's null
   * check.
   */
  private static boolean assertionsDisabled =
      !GoPayBcaCardListFragmentMembersInjector.class.desiredAssertionStatus();

  private final Provider<KycUploadProgressStore> preferencesProvider;

  @Override
  public final void injectMembers(GoPayBcaCardListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether two fragments share one instance depends on the
    // provider's binding.
    instance.preferences = preferencesProvider.get();
  }

  private GoPayBcaCardListFragmentMembersInjector(Provider<KycUploadProgressStore> preferencesProvider) {
    if (!assertionsDisabled && preferencesProvider == null) {
      throw new AssertionError();
    }
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static MembersInjector<GoPayBcaCardListFragment> create(Provider<KycUploadProgressStore> preferencesProvider) {
    return new GoPayBcaCardListFragmentMembersInjector(preferencesProvider);
  }
}
