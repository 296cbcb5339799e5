package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayConfigModule;

import dagger.internal.Factory;

/**
 * Dagger factory for the instruction config listener, built anew on each get call.
 */
public final class ConfigFactory implements Factory {
   private static boolean $assertionsDisabled;
   private final GoPayConfigModule module;

   static {
      boolean disabled;
      if(!ConfigFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   @Override
   public final Object get() {
      RetryPolicy.UrlAnimationListener listener = this.module.createGoPayInstructionConfig();
      // Null from the module is turned into an immediate exception.
      if(listener == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return listener;
      }
   }

   private ConfigFactory(GoPayConfigModule module) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
      }
   }

   public static Factory<RetryPolicy.UrlAnimationListener> create(GoPayConfigModule module) {
      return new ConfigFactory(module);
   }
}
