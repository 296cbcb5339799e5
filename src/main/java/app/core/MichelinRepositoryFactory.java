/*
 * Dagger factory that builds a new RatingRepository from its API provider on every get call, with
 * nothing cached between calls.
 */
package app.core;

import com.obvaria.food.network.api.MichelinApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MichelinRepositoryFactory implements Factory {
   private static boolean $assertionsDisabled = !MichelinRepositoryFactory.class.desiredAssertionStatus();
   private final Provider<MichelinApi> apiProvider;

   @Override
   public final Object get() {
      return new RatingRepository(apiProvider.get());
   }

    private MichelinRepositoryFactory(Provider<MichelinApi> apiProvider) {
      // This check only runs with assertions enabled. Otherwise a null provider is stored and get
      // fails on first use.
      if(!$assertionsDisabled && apiProvider == null) {
         throw new AssertionError();
      } else {
         this.apiProvider = apiProvider;
      }
   }

    /**
     * Sole entry point, because the constructor is private.
     */
    public static Factory<RatingRepository> create(Provider<MichelinApi> apiProvider) {
      return new MichelinRepositoryFactory(apiProvider);
   }
}
