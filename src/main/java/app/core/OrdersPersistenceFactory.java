/*
 * Supplies an OrderPersistence built from the Application. It creates a new instance on each get,
 * so callers sharing this provider do not share persistence objects.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersPersistenceFactory implements Factory<OrderPersistence> {
  private final Provider<Application> applicationProvider;

  private OrdersPersistenceFactory(Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderPersistence get() {
    return new OrderPersistence(applicationProvider.get());
  }

  public static Factory<OrderPersistence> create(Provider<Application> applicationProvider) {
    return new OrdersPersistenceFactory(applicationProvider);
  }
}
