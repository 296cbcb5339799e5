/*
 * Dagger factory for ReorderShimmerPresenter. Each get builds a new presenter from a
 * ReorderController obtained from the provider, then runs the members injector on it.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory2 implements Factory {
  private final MembersInjector<ReorderShimmerPresenter> membersInjector;
  private final Provider<ReorderController> provider;
  private static boolean assertionsDisabled = !ProviderFactory2.class.desiredAssertionStatus();

  private ProviderFactory2(MembersInjector<ReorderShimmerPresenter> injector, Provider<ReorderController> workflowProvider) {
    // These null checks run only when assertions are enabled for this class; otherwise null
    // arguments are stored as given.
    if (!assertionsDisabled && injector == null) {
      throw new AssertionError();
    } else {
      this.membersInjector = injector;
      if (!assertionsDisabled && workflowProvider == null) {
        throw new AssertionError();
      } else {
        this.provider = workflowProvider;
      }
    }
  }

  public static Factory<ReorderShimmerPresenter> create(MembersInjector<ReorderShimmerPresenter> injector, Provider<ReorderController> workflowProvider) {
    return new ProviderFactory2(injector, workflowProvider);
  }

  @Override
  public final Object get() {
    MembersInjector injector = this.membersInjector;
    // Constructor injection comes first, then members injection, so injected fields and methods
    // are filled only after the constructor returns.
    ReorderShimmerPresenter presenter = new ReorderShimmerPresenter((ReorderController)this.provider.get());
    injector.injectMembers(presenter);
    return presenter;
  }
}
