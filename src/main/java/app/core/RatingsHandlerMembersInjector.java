/*
 * Sets the persistence field of a RatingsHandler from a provider, asking it again on each
 * injection. A null target is rejected with a NullPointerException before any field is written.
 */
package app.core;

import com.obvaria.orders.dfs.RatingsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingsHandlerMembersInjector implements MembersInjector<RatingsHandler> {
  private final Provider<OrderPersistence> persistenceProvider;

  private RatingsHandlerMembersInjector(Provider<OrderPersistence> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public void injectMembers(RatingsHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.persistence = persistenceProvider.get();
  }

  /**
   * The only entry point, since the constructor is private; OrdersComponent passes it the
   * persistence provider.
   */
  public static MembersInjector<RatingsHandler> create(Provider<OrderPersistence> persistenceProvider) {
    return new RatingsHandlerMembersInjector(persistenceProvider);
  }
}
