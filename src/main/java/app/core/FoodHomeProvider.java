/*
 * Dagger factory for the food home presenter: each get call takes a fresh FoodHomePresenterImpl
 * from the provider and passes it through the module's providePresenter. Instances come only from
 * create, and the constructor stores the module and provider for use in later calls.
 */
package app.core;

import com.obvaria.food.ui.home.FoodHomeContract;
import com.obvaria.food.ui.home.FoodHomeModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the food home presenter from the module, built from the FoodHomePresenterImpl provider.
 */
public final class FoodHomeProvider implements Factory<FoodHomeContract.FoodHomePresenter> {

  private static boolean assertionsDisabled;

  private final FoodHomeModule module;

  private final Provider<FoodHomePresenterImpl> provider;

  @Override
  public final FoodHomeContract.FoodHomePresenter get() {
    FoodHomeContract.FoodHomePresenter presenter = module.providePresenter(provider.get());
    // A null presenter from the module is rejected at once instead of being injected.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  static {
    // This is set once when the class loads and is true when assertions are disabled for this
    // class.
    boolean z;
    if (!FoodHomeProvider.class.desiredAssertionStatus()) {
      z = true;
    } else {
      z = false;
    }
    assertionsDisabled = z;
  }

  private FoodHomeProvider(
      FoodHomeModule module, Provider<FoodHomePresenterImpl> provider) {
    // These null checks run only with assertions enabled; otherwise a null module or provider is
    // stored and fails later, inside get.
    if (!assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  public static Factory<FoodHomeContract.FoodHomePresenter> create(
      FoodHomeModule module, Provider<FoodHomePresenterImpl> provider) {
    return new FoodHomeProvider(module, provider);
  }
}
