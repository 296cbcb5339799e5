/*
 * Supplies a ChatApiService by giving the ChatApi from chatApiProvider to
 * GoChatModule.provideChatRepository each time get runs. With assertions enabled for this class, a
 * null module or provider makes the constructor throw AssertionError; with them disabled, both are
 * stored unchecked. A null service from the module is turned into a NullPointerException rather
 * than returned.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.chat.network.ChatApi;
import com.obvaria.app.chat.network.GoChatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatWrapperFactory implements Factory {
   private final Provider<ChatApi> chatApiProvider;
   private static boolean assertionsDisabled;
   private final GoChatModule module;


   static {
      boolean disabled;
      if(!ChatWrapperFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   private ChatWrapperFactory(GoChatModule module, Provider<ChatApi> chatApiProvider) {
      if(!assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!assertionsDisabled && chatApiProvider == null) {
            throw new AssertionError();
         } else {
            this.chatApiProvider = chatApiProvider;
         }
      }
   }

   /**
    * The only way to build this factory; the constructor is private.
    */
   public static Factory<ChatApiService> create(GoChatModule module, Provider<ChatApi> chatApiProvider) {
      return new ChatWrapperFactory(module, chatApiProvider);
   }

   @Override
   public final Object get() {
      // chatApiProvider.get() runs on every call, so whether the ChatApi is shared depends on that
      // provider.
      ChatApiService service = this.module.provideChatRepository(this.chatApiProvider.get());
      if(service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return service;
      }
   }
}
