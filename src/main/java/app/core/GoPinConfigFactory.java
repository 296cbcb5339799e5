/*
 * Hands out whatever CurrencyFormatter2 GoPinConfigModule.getCurrencyFormatter returns, needing no
 * inputs besides the module, and rejects a null result.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;

import dagger.internal.Factory;

public final class GoPinConfigFactory implements Factory<CurrencyFormatter2> {
  private final GoPinConfigModule module;

  private GoPinConfigFactory(GoPinConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CurrencyFormatter2 get() {
    // Runs on every get(); whether the same formatter comes back each time depends on the module
    // alone.
    CurrencyFormatter2 currencyFormatter = module.getCurrencyFormatter();
    if (currencyFormatter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return currencyFormatter;
  }

  public static Factory<CurrencyFormatter2> create(GoPinConfigModule module) {
    return new GoPinConfigFactory(module);
  }
}
