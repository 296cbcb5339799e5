/*
 * Dagger factory that turns a Retrofit instance into a GoPayBcaNetworkService through
 * GoPayNetworkModule.createGoPayBcaNetworkService. create captures the module and the Retrofit
 * provider, and each get call reads the provider again and calls the module anew. A null service
 * from the module raises a NullPointerException.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.bca.network.GoPayBcaNetworkService;
import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BcaNetworkServiceFactory implements Factory {
   /**
    * True when assertions are disabled, in which case the constructor accepts null arguments
    * without complaint.
    */
   private static boolean $assertionsDisabled;
   private final GoPayNetworkModule module;
   private final Provider<Retrofit> retrofitProvider;

   static {
      boolean disabled;
      if(!BcaNetworkServiceFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * The Retrofit provider is read on every call; whether it returns a shared instance depends on
    * that provider, not on this class.
    */
   @Override
   public final Object get() {
      GoPayBcaNetworkService service = this.module.createGoPayBcaNetworkService(this.retrofitProvider.get());
      if(service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return service;
      }
   }

   /**
    * Null checks run only with assertions on; the module is checked and stored before the
    * provider.
    */
   private BcaNetworkServiceFactory(GoPayNetworkModule module, Provider<Retrofit> retrofitProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && retrofitProvider == null) {
            throw new AssertionError();
         } else {
            this.retrofitProvider = retrofitProvider;
         }
      }
   }

   public static Factory<GoPayBcaNetworkService> create(GoPayNetworkModule module, Provider<Retrofit> retrofitProvider) {
      return new BcaNetworkServiceFactory(module, retrofitProvider);
   }
}
