/*
 * Dagger factory for the restaurant profile shimmer presenter. Each get asks the module to build
 * one from a RestaurantProfilePresenter2 fetched from the provider, and refuses a null result. The
 * module and provider are fixed when create is called.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantProfileShimmerFactory implements Factory<RestaurantProfileShimmerContract.Presenter> {
  /**
   * When assertions are enabled for this class, the constructor turns null arguments into
   * AssertionError. Otherwise the arguments are stored as passed.
   */
  private static boolean assertionsDisabled = !RestaurantProfileShimmerFactory.class.desiredAssertionStatus();

  private final RestaurantProfileModule module;

  private final Provider<RestaurantProfilePresenter2> provider;

  private RestaurantProfileShimmerFactory(RestaurantProfileModule module, Provider<RestaurantProfilePresenter2> provider) {
    if (!assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  /**
   * Returns a Dagger 2 factory capable of creating new instances of {@link RestaurantProfileShimmerContract.Presenter}.
   */
  public static Factory<RestaurantProfileShimmerContract.Presenter> create(RestaurantProfileModule module, Provider<RestaurantProfilePresenter2> provider) {
    return new RestaurantProfileShimmerFactory(module, provider);
  }

  @Override public final RestaurantProfileShimmerContract.Presenter get() {
    // The provider is queried on every get, so whether the module receives a fresh or a shared
    // presenter depends on that provider.
    RestaurantProfileShimmerContract.Presenter presenter = module.provideShimmerPresenter(provider.get());
    // A null from the module throws NullPointerException here instead of reaching the caller.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }
}
