/*
 * Dagger factory whose get builds a PostBookingViewModel by passing the provider's current
 * PostBookingPresenter2 to PostBookingModule.providePostBookingViewModel.
 */
package app.core;

import com.obvaria.food.ui.postbooking.PostBookingContract;
import com.obvaria.food.ui.postbooking.PostBookingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBookingProvidesFactory implements Factory<PostBookingContract.PostBookingViewModel> {
  private final PostBookingModule module;

  private final Provider<PostBookingPresenter2> provider;

  @Override
  public final PostBookingContract.PostBookingViewModel get() {
    // The presenter provider is queried on every get, so whether each view model gets its own
    // presenter depends on that provider's scoping.
    PostBookingContract.PostBookingViewModel postBookingViewModel = module.providePostBookingViewModel(provider.get());
    // A null from the module becomes a NullPointerException here, so get never returns null.
    if (postBookingViewModel == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return postBookingViewModel;
  }

  private PostBookingProvidesFactory(PostBookingModule module, Provider<PostBookingPresenter2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<PostBookingContract.PostBookingViewModel> create(PostBookingModule module, Provider<PostBookingPresenter2> provider) {
    return new PostBookingProvidesFactory(module, provider);
  }
}
