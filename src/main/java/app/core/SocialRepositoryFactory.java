/*
 * A Dagger factory that yields a SocialApi2 by pulling four values from providers and handing them
 * to the repository module. The constructor is private, so create is the only way to obtain one.
 */
package app.core;

import com.obvaria.food.deps.GfRepositoryModule;
import com.obvaria.food.network.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialRepositoryFactory implements Factory<SocialApi2> {
   private final Provider<PersistStore> cartStateProvider;
   private static final boolean $assertionsDisabled;
   private final Provider<FoodPreference> localStorageProvider;
   private final GfRepositoryModule repositoryModule;
   private final Provider<SocialApi> socialApiProvider;
   private final Provider<LocalConfig> userSessionProvider;

   static {
      boolean disabled;
      // The flag is true unless the JVM runs with assertions enabled for this class, so the null
      // checks below usually do nothing.
      if(!SocialRepositoryFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   private SocialRepositoryFactory(GfRepositoryModule repositoryModule, Provider<LocalConfig> userSessionProvider, Provider<SocialApi> socialApiProvider, Provider<PersistStore> cartStateProvider, Provider<FoodPreference> localStorageProvider) {
      // Each argument is checked then stored in turn; with assertions off a null is stored
      // silently and only fails later, when get dereferences it.
      if(!$assertionsDisabled && repositoryModule == null) {
         throw new AssertionError();
      } else {
         this.repositoryModule = repositoryModule;
         if(!$assertionsDisabled && userSessionProvider == null) {
            throw new AssertionError();
         } else {
            this.userSessionProvider = userSessionProvider;
            if(!$assertionsDisabled && socialApiProvider == null) {
               throw new AssertionError();
            } else {
               this.socialApiProvider = socialApiProvider;
               if(!$assertionsDisabled && cartStateProvider == null) {
                  throw new AssertionError();
               } else {
                  this.cartStateProvider = cartStateProvider;
                  if(!$assertionsDisabled && localStorageProvider == null) {
                     throw new AssertionError();
                  } else {
                     this.localStorageProvider = localStorageProvider;
                  }
               }
            }
         }
      }
   }

   public static Factory<SocialApi2> create(GfRepositoryModule repositoryModule, Provider<LocalConfig> userSessionProvider, Provider<SocialApi> socialApiProvider, Provider<PersistStore> cartStateProvider, Provider<FoodPreference> localStorageProvider) {
      return new SocialRepositoryFactory(repositoryModule, userSessionProvider, socialApiProvider, cartStateProvider, localStorageProvider);
   }

   @Override
   public final SocialApi2 get() {
      // Every call asks each provider anew, in the order user session, social API, cart state,
      // local storage; whether that yields fresh instances depends on the providers.
      SocialApi2 repository = this.repositoryModule.provideSocialRepository(this.userSessionProvider.get(), this.socialApiProvider.get(), this.cartStateProvider.get(), this.localStorageProvider.get());
      // A null from the module is rejected here, so consumers never receive null.
      if(repository == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return repository;
      }
   }
}
