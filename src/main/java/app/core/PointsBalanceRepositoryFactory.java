/*
 * Dagger factory that builds a new PointsBalanceRepository on every get, pulling preferences, the
 * voucher client and Gson from the three providers at that moment. The constructor is private, so
 * create is the only way to obtain one.
 */
package app.core;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsBalanceRepositoryFactory implements Factory {
  private final Provider<PointsPreferences> prefsProvider;
  private final Provider<VoucherRepository> clientProvider;
  private final Provider<Gson> gsonProvider;

  @Override
  public final Object get() {
    return new PointsBalanceRepository(
            this.prefsProvider.get(),
            this.clientProvider.get(),
            this.gsonProvider.get());
  }

  private PointsBalanceRepositoryFactory(
          Provider<PointsPreferences> prefsProvider,
          Provider<VoucherRepository> clientProvider,
          Provider<Gson> gsonProvider
  ) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and throws at the first get.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<PointsBalanceRepository> create(
          Provider<PointsPreferences> prefsProvider,
          Provider<VoucherRepository> clientProvider,
          Provider<Gson> gsonProvider
  ) {
    return new PointsBalanceRepositoryFactory(prefsProvider, clientProvider, gsonProvider);
  }
}
