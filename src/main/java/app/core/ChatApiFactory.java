/*
 * Supplies a ChatApi for injection by passing the Retrofit instance from the provider to
 * GoChatModule.provideChatApi on every get call. The static block records whether assertions are
 * off for this class. Only when they are on does the constructor reject a null module or provider
 * with an AssertionError. A null ChatApi from the module is never handed out; get throws
 * NullPointerException instead.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.chat.network.ChatApi;
import com.obvaria.app.chat.network.GoChatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatApiFactory implements Factory {
   private static boolean assertionsDisabled;
   private final GoChatModule module;
   private final Provider<Retrofit> provider;

   static {
      boolean disabled;
      if(!ChatApiFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   /**
    * Private, so instances come only from create.
    */
   private ChatApiFactory(GoChatModule module, Provider<Retrofit> provider) {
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

   public static Factory<ChatApi> create(GoChatModule module, Provider<Retrofit> provider) {
      return new ChatApiFactory(module, provider);
   }

   @Override
   public final Object get() {
      // The provider is queried on every get, so its own scoping decides whether the same Retrofit
      // is reused.
      ChatApi api = this.module.provideChatApi(this.provider.get());
      if(api == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return api;
      }
   }
}
