/*
 * Dagger factory that calls GoPayNetworkModule.createGoPayPreferences with a Context and a
 * LanguageResolver and returns the result, typed KycUploadProgressStore. That is the type
 * AnalyticsSubscriberFactory takes through its progress-store provider. Each get reads both
 * providers and calls the module anew, so this class holds no store itself. A null store is turned
 * into a NullPointerException.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory {
   /**
    * True when assertions are disabled, which skips the constructor's null checks.
    */
   private static boolean $assertionsDisabled;
   private final GoPayNetworkModule module;
   private final Provider<Context> contextProvider;
   private final Provider<LanguageResolver> languageResolverProvider;

   static {
      boolean disabled;
      if(!PreferencesFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * Context is read before the language resolver, matching the parameter order; a provider that
    * throws stops the call before the module runs.
    */
   @Override
   public final Object get() {
      KycUploadProgressStore store = this.module.createGoPayPreferences(this.contextProvider.get(), this.languageResolverProvider.get());
      if(store == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return store;
      }
   }

   /**
    * Arguments are checked and stored in order: module, contextProvider, then
    * languageResolverProvider. With assertions off, nulls are kept and surface later in get.
    */
   private PreferencesFactory(GoPayNetworkModule module, Provider<Context> contextProvider, Provider<LanguageResolver> languageResolverProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
         } else {
            this.contextProvider = contextProvider;
            if(!$assertionsDisabled && languageResolverProvider == null) {
               throw new AssertionError();
            } else {
               this.languageResolverProvider = languageResolverProvider;
            }
         }
      }
   }

   public static Factory<KycUploadProgressStore> create(GoPayNetworkModule module, Provider<Context> contextProvider, Provider<LanguageResolver> languageResolverProvider) {
      return new PreferencesFactory(module, contextProvider, languageResolverProvider);
   }
}
