/*
 * Dagger factory that asks GoPayKycUploadModule for a Retrofit.Builder built from a Context, an
 * OkHttpClient and a Gson instance. The client provider has the type KycOkHttpClientFactory
 * produces, and the builder has the type KycRetrofitFactory consumes. Each get reads all three
 * providers and calls the module anew. A builder is mutable, so whoever receives one from a new
 * get call gets whatever the module returns rather than anything this class reuses. A null builder
 * becomes a NullPointerException.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.deps.GoPayKycUploadModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class KycRetrofitBuilderFactory implements Factory {
   /**
    * True when assertions are disabled, so null providers pass the constructor and fail only when
    * get uses them.
    */
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;
   private final Provider<Context> contextProvider;
   private final Provider<OkHttpClient> clientProvider;
   private final Provider<Gson> gsonProvider;

   static {
      boolean disabled;
      if(!KycRetrofitBuilderFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * Providers are read left to right as context, client, gson. Obtaining the client may itself
    * create a new interceptor and client, since that factory also caches nothing.
    */
   @Override
   public final Object get() {
      Retrofit.Builder builder = this.module.createKycUploadRetrofitBuilder(this.contextProvider.get(), this.clientProvider.get(), this.gsonProvider.get());
      if(builder == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return builder;
      }
   }

   /**
    * The checks follow the parameter order: module, contextProvider, clientProvider, then
    * gsonProvider. Under assertions, the first null found stops construction.
    */
   private KycRetrofitBuilderFactory(GoPayKycUploadModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
         } else {
            this.contextProvider = contextProvider;
            if(!$assertionsDisabled && clientProvider == null) {
               throw new AssertionError();
            } else {
               this.clientProvider = clientProvider;
               if(!$assertionsDisabled && gsonProvider == null) {
                  throw new AssertionError();
               } else {
                  this.gsonProvider = gsonProvider;
               }
            }
         }
      }
   }

   public static Factory<Retrofit.Builder> create(GoPayKycUploadModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
      return new KycRetrofitBuilderFactory(module, contextProvider, clientProvider, gsonProvider);
   }
}
