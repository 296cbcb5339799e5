/*
 * Supplies an OkHttp client to Dagger by passing the network client from its provider to the
 * module's client method on every get. The constructor's null checks run only when assertions are
 * enabled for this class, as recorded once in the static flag.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory {
   private static boolean assertionsDisabled;
   private final BaseCompatModule module;
   private final Provider<NetworkClient> networkClientProvider;

   static {
      boolean disabled;
      if(!HttpClientFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   /**
    * With assertions off, a null module or provider is stored and surfaces as a
    * NullPointerException on the first get.
    */
   private HttpClientFactory(BaseCompatModule module, Provider<NetworkClient> networkClientProvider) {
      boolean valid;
      if(!assertionsDisabled && module == null) {
         valid = false;
      } else {
         valid = true;
      }

      if(!valid) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!assertionsDisabled && networkClientProvider == null) {
            valid = false;
         } else {
            valid = true;
         }

         if(!valid) {
            throw new AssertionError();
         } else {
            this.networkClientProvider = networkClientProvider;
         }
      }
   }

   public static Factory<OkHttpClient> create(BaseCompatModule module, Provider<NetworkClient> networkClientProvider) {
      return new HttpClientFactory(module, networkClientProvider);
   }

   @Override
   public final Object get() {
      OkHttpClient client = this.module.provideOkHttpClient((NetworkClient)this.networkClientProvider.get());
      // A null client from the module becomes a NullPointerException rather than an injected null.
      if(client == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return (OkHttpClient)client;
      }
   }
}
