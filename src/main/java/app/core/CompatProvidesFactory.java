/*
 * Supplies a compat service to Dagger by handing an application and a notification config, each
 * fetched from its provider, to the module's notification-helper method. The static flag is fixed
 * once at class load and only governs the constructor's null checks. get may be called many times
 * and repeats the whole lookup each time.
 */
package app.core;

import android.app.Application;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatProvidesFactory implements Factory {
   /**
    * True when assertions are off for this class; the constructor then skips every null check, so
    * a null argument is stored and only fails later in get.
    */
   private static boolean assertionsDisabled;
   private final Provider<Application> applicationProvider;
   private final Provider<NotificationConfig> dependencyProvider;
   private final BaseCompatModule module;

   static {
      boolean disabled;
      if(!CompatProvidesFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   /**
    * Checks the module, the application provider and the config provider in that order, throwing
    * AssertionError at the first null, but only when assertions are enabled.
    */
   private CompatProvidesFactory(BaseCompatModule module, Provider<Application> applicationProvider, Provider<NotificationConfig> dependencyProvider) {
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
         if(!assertionsDisabled && applicationProvider == null) {
            valid = false;
         } else {
            valid = true;
         }

         if(!valid) {
            throw new AssertionError();
         } else {
            this.applicationProvider = applicationProvider;
            if(!assertionsDisabled && dependencyProvider == null) {
               valid = false;
            } else {
               valid = true;
            }

            if(!valid) {
               throw new AssertionError();
            } else {
               this.dependencyProvider = dependencyProvider;
            }
         }
      }
   }

   public static Factory<CompatService> create(BaseCompatModule module, Provider<Application> applicationProvider, Provider<NotificationConfig> dependencyProvider) {
      return new CompatProvidesFactory(module, applicationProvider, dependencyProvider);
   }

   @Override
   public final Object get() {
      CompatService service = this.module.provideNotificationHelper((Application)this.applicationProvider.get(), (NotificationConfig)this.dependencyProvider.get());
      // A null from the module is turned into an immediate NullPointerException instead of being
      // injected.
      if(service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return (CompatService)service;
      }
   }
}
