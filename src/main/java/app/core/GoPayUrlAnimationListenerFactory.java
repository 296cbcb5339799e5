package app.core;

import android.content.Context;

import com.obvaria.gopay.deps.GoPayConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the GoPay server config listener; the context is read on each get call.
 */
public final class GoPayUrlAnimationListenerFactory implements Factory<RetryPolicy.UrlAnimationListener> {
   private final GoPayConfigModule module;
   private final Provider<Context> contextProvider;

   private GoPayUrlAnimationListenerFactory(GoPayConfigModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public RetryPolicy.UrlAnimationListener get() {
      RetryPolicy.UrlAnimationListener listener = this.module.createGoPayConfig(this.contextProvider.get());
      if (listener == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return listener;
   }

   public static Factory<RetryPolicy.UrlAnimationListener> create(GoPayConfigModule module, Provider<Context> contextProvider) {
      return new GoPayUrlAnimationListenerFactory(module, contextProvider);
   }
}
