/*
 * Dagger factory that turns a Retrofit instance into a GoPayUploadService through
 * GoPayKycUploadModule.createGoPayUploadService. The Retrofit provider has the type
 * KycRetrofitFactory produces. Each get reads that provider and calls the module anew, keeping no
 * service here. A null service from the module raises a NullPointerException.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayKycUploadModule;
import com.obvaria.gopay.network.GoPayUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadServiceFactory implements Factory {
   /**
    * True when assertions are off; the constructor then accepts null arguments silently.
    */
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;
   private final Provider<Retrofit> retrofitProvider;

   static {
      boolean disabled;
      if(!UploadServiceFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * Reading the provider here can rebuild the whole upload chain of builder, client and
    * interceptor, since none of those factories cache what they return.
    */
   @Override
   public final Object get() {
      GoPayUploadService service = this.module.createGoPayUploadService(this.retrofitProvider.get());
      if(service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return service;
      }
   }

   /**
    * With assertions on, a null module or retrofitProvider throws AssertionError before that field
    * is stored.
    */
   private UploadServiceFactory(GoPayKycUploadModule module, Provider<Retrofit> retrofitProvider) {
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

   public static Factory<GoPayUploadService> create(GoPayKycUploadModule module, Provider<Retrofit> retrofitProvider) {
      return new UploadServiceFactory(module, retrofitProvider);
   }
}
