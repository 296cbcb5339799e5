/*
 * Dagger factory that assembles a new OngoingBookingStore on every get call from three providers:
 * the booking API, a persisted session store and a cart service. Each provider's get is called
 * once per store built, and nothing is cached in the factory.
 */
package app.core;

import com.obvaria.food.network.api.PostBookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBookingRepositoryFactory implements Factory {
   private static boolean $assertionsDisabled = !PostBookingRepositoryFactory.class.desiredAssertionStatus();
   private final Provider<CartService> configProvider;
   private final Provider<PostBookingApi> postBookingApi;
   private final Provider<PersistStore> sessionStoreProvider;

   @Override
   public final Object get() {
      // The store's constructor takes the API, then the session store, then the cart service,
      // which differs from the order the fields are declared in.
      return new OngoingBookingStore(this.postBookingApi.get(), this.sessionStoreProvider.get(), this.configProvider.get());
   }

    private PostBookingRepositoryFactory(Provider<PostBookingApi> postBookingApi, Provider<PersistStore> sessionStore, Provider<CartService> config) {
      // Providers are checked in argument order, and the first null stops construction. These
      // checks only exist with assertions enabled, so otherwise nulls are stored without
      // complaint.
      if(!$assertionsDisabled && postBookingApi == null) {
         throw new AssertionError();
      } else {
         this.postBookingApi = postBookingApi;
         if(!$assertionsDisabled && sessionStore == null) {
            throw new AssertionError();
         } else {
            this.sessionStoreProvider = sessionStore;
            if(!$assertionsDisabled && config == null) {
               throw new AssertionError();
            } else {
               this.configProvider = config;
            }
         }
      }
   }

    /**
     * Arguments pass straight to the private constructor in the same order.
     */
    public static Factory<OngoingBookingStore> create(Provider<PostBookingApi> postBookingApi, Provider<PersistStore> sessionStore, Provider<CartService> config) {
      return new PostBookingRepositoryFactory(postBookingApi, sessionStore, config);
   }
}
