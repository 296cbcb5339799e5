/*
 * Supplies a PreferenceStore2 by passing the Context from the provider to
 * GoChatModule.provideChatPreferences on every get call. When assertions are enabled for this
 * class, a null module or provider fails in the constructor with AssertionError; otherwise nulls
 * are stored as given. A null store from the module is reported as NullPointerException instead of
 * being returned.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.app.chat.network.GoChatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextChatFactory implements Factory {
   private static boolean assertionsDisabled;
   private final GoChatModule module;
   private final Provider<Context> provider;


   static {
      boolean disabled;
      if(!ContextChatFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   private ContextChatFactory(GoChatModule module, Provider<Context> provider) {
      if(!assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!assertionsDisabled && provider == null) {
            throw new AssertionError();
         } else {
            this.provider = provider;
         }
      }
   }

   public static Factory<PreferenceStore2> create(GoChatModule module, Provider<Context> provider) {
      return new ContextChatFactory(module, provider);
   }

   @Override
   public final Object get() {
      // The Context is fetched anew for each get, so this factory itself caches nothing.
      PreferenceStore2 preferences = this.module.provideChatPreferences(this.provider.get());
      if(preferences == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return preferences;
      }
   }
}
