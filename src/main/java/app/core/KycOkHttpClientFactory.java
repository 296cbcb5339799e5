/*
 * Dagger factory that builds the KYC upload OkHttpClient by passing a Context and an Interceptor
 * to GoPayKycUploadModule.createKycOkHttpClient. The interceptor provider has the type
 * KycInterceptorFactory produces, and the resulting client has the type KycRetrofitBuilderFactory
 * consumes. Every get reads both providers and calls the module again, so this class caches
 * nothing. A null client is reported as a NullPointerException.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.deps.GoPayKycUploadModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class KycOkHttpClientFactory implements Factory {
   /**
    * True when assertions are off; the constructor then skips all three null checks.
    */
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;
   private final Provider<Context> contextProvider;
   private final Provider<Interceptor> interceptorProvider;

   static {
      boolean disabled;
      if(!KycOkHttpClientFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * Arguments are evaluated in order, context first, then interceptor; if either provider throws,
    * the module is not called.
    */
   @Override
   public final Object get() {
      OkHttpClient client = this.module.createKycOkHttpClient(this.contextProvider.get(), this.interceptorProvider.get());
      if(client == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return client;
      }
   }

   /**
    * Each check guards the assignment that follows it, so with assertions on, a null
    * interceptorProvider fails after module and contextProvider are already stored.
    */
   private KycOkHttpClientFactory(GoPayKycUploadModule module, Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
         } else {
            this.contextProvider = contextProvider;
            if(!$assertionsDisabled && interceptorProvider == null) {
               throw new AssertionError();
            } else {
               this.interceptorProvider = interceptorProvider;
            }
         }
      }
   }

   public static Factory<OkHttpClient> create(GoPayKycUploadModule module, Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
      return new KycOkHttpClientFactory(module, contextProvider, interceptorProvider);
   }
}
