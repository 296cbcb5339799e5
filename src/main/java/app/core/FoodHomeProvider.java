package app.core;

import com.obvaria.food.ui.home.FoodHomeContract;
import com.obvaria.food.ui.home.FoodHomeModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the food home view from the module, built with the presenter from the provider.
 */
public final class FoodHomeProvider implements Factory {

  private static boolean assertionsDisabled;

  private final FoodHomeModule module;

  private final Provider<FoodHomePresenter> provider;

  @Override
  public final Object get() {
    FoodHomeContract.View view = module.provideView(provider.get());
    // A null view from the module is rejected at once instead of being injected.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (FoodHomeContract.View) view;
  }

  static {
    boolean z;
    // The flag is set when assertions are off for this class, which turns off the constructor's
    // null checks.
    if (!FoodHomeProvider.class.desiredAssertionStatus()) {
      z = true;
    } else {
      z = false;
    }
    assertionsDisabled = z;
  }

  private FoodHomeProvider(
      FoodHomeModule module, Provider<FoodHomePresenter> provider) {
    // Null arguments are caught here only when assertions are enabled; otherwise get fails later.
    if (!assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  public static Factory<FoodHomeContract.View> create(
      FoodHomeModule module, Provider<FoodHomePresenter> provider) {
    return new FoodHomeProvider(module, provider);
  }
}
