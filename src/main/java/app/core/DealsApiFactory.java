/*
 * Dagger factory that supplies the DealsApi. It asks the network module to build the API from the
 * Retrofit instance the provider returns. Each get call fetches Retrofit again and calls the
 * module again, so this class caches nothing. Instances are made only through create.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.DealsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DealsApiFactory implements Factory {
   /**
    * True when Java assertions are off for this class, so the constructor's null checks run only
    * when assertions are enabled.
    */
   private static boolean assertionsDisabled = !DealsApiFactory.class.desiredAssertionStatus();
   private final GfNetworkModule module;
   private final Provider<Retrofit> provider;

   @Override
   public final Object get() {
      DealsApi api = this.module.provideDealsApi(this.provider.get());
      // A null result is turned into an exception because the module method is treated as never
      // returning null.
      if (api != null) {
         return api;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   private DealsApiFactory(GfNetworkModule module, Provider<Retrofit> provider) {
      if (!  assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if (!  assertionsDisabled && provider == null) {
            throw new AssertionError();
         } else {
            this.provider = provider;
         }
      }
   }

   public static Factory<DealsApi> create(GfNetworkModule module, Provider<Retrofit> provider) {
      return new DealsApiFactory(module, provider);
   }
}
