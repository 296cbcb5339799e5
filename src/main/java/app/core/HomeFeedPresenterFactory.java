/*
 * Dagger factory that builds a SubscriptionsPagePresenter. Each get call constructs a new
 * presenter from the loader the provider supplies, then runs member injection on it before
 * returning it. Both collaborators are fixed when the static create method builds the factory.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedPresenterFactory implements Factory<SubscriptionsPagePresenter> {
  /**
   * Computed once when the class loads. When assertions are enabled, the constructor rejects null
   * arguments with AssertionError.
   */
  private static boolean assertionsDisabled = !HomeFeedPresenterFactory.class.desiredAssertionStatus();

  private final MembersInjector<SubscriptionsPagePresenter> membersInjector;

  private final Provider<SubscriptionStatusLoader> provider;

  private HomeFeedPresenterFactory(MembersInjector<SubscriptionsPagePresenter> membersInjector, Provider<SubscriptionStatusLoader> provider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  /**
   * Returns a Dagger 2 factory capable of creating new instances of {@link SubscriptionsPagePresenter}.
   */
  public static Factory<SubscriptionsPagePresenter> create(MembersInjector<SubscriptionsPagePresenter> membersInjector, Provider<SubscriptionStatusLoader> provider) {
    return new HomeFeedPresenterFactory(membersInjector, provider);
  }

  @Override public final SubscriptionsPagePresenter get() {
    SubscriptionsPagePresenter instance = new SubscriptionsPagePresenter(provider.get());
    // Injection runs after construction, so injected members are not yet set while the presenter's
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
