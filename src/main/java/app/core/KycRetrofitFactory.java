/*
 * Dagger factory that turns a Retrofit.Builder into a Retrofit via
 * GoPayKycUploadModule.createKycUploadRetrofit. The builder provider has the type
 * KycRetrofitBuilderFactory produces, and the result has the type UploadServiceFactory consumes.
 * Each get reads the provider and calls the module again, keeping no instance. A null Retrofit
 * raises a NullPointerException.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayKycUploadModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KycRetrofitFactory implements Factory {
   /**
    * True when assertions are off; the constructor then stores arguments without null checks.
    */
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;
   private final Provider<Retrofit.Builder> builderProvider;

   static {
      boolean disabled;
      if(!KycRetrofitFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * The builder is fetched fresh on each call, so any configuration the module applies lands on
    * that new builder.
    */
   @Override
   public final Object get() {
      Retrofit retrofit = this.module.createKycUploadRetrofit(this.builderProvider.get());
      if(retrofit == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return retrofit;
      }
   }

   private KycRetrofitFactory(GoPayKycUploadModule module, Provider<Retrofit.Builder> builderProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && builderProvider == null) {
            throw new AssertionError();
         } else {
            this.builderProvider = builderProvider;
         }
      }
   }

   public static Factory<Retrofit> create(GoPayKycUploadModule module, Provider<Retrofit.Builder> builderProvider) {
      return new KycRetrofitFactory(module, builderProvider);
   }
}
