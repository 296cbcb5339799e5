/*
 * Supplies Dagger with a store listener built from an event bus and a language resolver, each
 * fetched from its provider. The provider null checks in the constructor run only when assertions
 * are enabled for this class.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NotificationCallbacksFactory implements Factory {
   private static boolean assertionsDisabled;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<LanguageResolver> userServiceProvider;

   static {
      boolean disabled;
      if(!NotificationCallbacksFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   /**
    * Checks the event bus provider before the resolver provider; the first null throws
    * AssertionError.
    */
   private NotificationCallbacksFactory(Provider<EventBus> eventBusProvider, Provider<LanguageResolver> userServiceProvider) {
      boolean valid;
      if(!assertionsDisabled && eventBusProvider == null) {
         valid = false;
      } else {
         valid = true;
      }

      if(!valid) {
         throw new AssertionError();
      } else {
         this.eventBusProvider = eventBusProvider;
         if(!assertionsDisabled && userServiceProvider == null) {
            valid = false;
         } else {
            valid = true;
         }

         if(!valid) {
            throw new AssertionError();
         } else {
            this.userServiceProvider = userServiceProvider;
         }
      }
   }

   public static Factory<BookingAnalyticsService.StoreListener> create(Provider<EventBus> eventBusProvider, Provider<LanguageResolver> userServiceProvider) {
      return new NotificationCallbacksFactory(eventBusProvider, userServiceProvider);
   }

   @Override
   public final Object get() {
      // Each get constructs a new listener, so unlike the module-backed factories no null check on
      // the result is needed.
      return new BookingAnalyticsService.StoreListener((EventBus)this.eventBusProvider.get(), (LanguageResolver)this.userServiceProvider.get());
   }
}
