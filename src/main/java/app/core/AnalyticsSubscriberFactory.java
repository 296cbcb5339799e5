/*
 * Dagger factory that builds a GoPayAnalyticsSubscriber by asking the GoPayNetworkModule to create
 * one from six injected dependencies. create stores the module and the six providers. Each get
 * call then pulls a value from every provider and hands them to the module method, so this class
 * caches nothing. A null result is turned into a NullPointerException, while null constructor
 * arguments are rejected only when Java assertions are enabled.
 */
package app.core;

import com.firebase.jobdispatcher.Job;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsSubscriberFactory implements Factory {
   /**
    * Set once by the static initializer and read by the constructor. It is true when assertions
    * are off for this class, and the constructor's null checks are then skipped.
    */
   private static boolean $assertionsDisabled;
   private final GoPayNetworkModule module;
   private final Provider<ContactsStore> contactsStoreProvider;
   private final Provider<AnalyticsAppState> appStateProvider;
   private final Provider<EventLogger> eventLoggerProvider;
   private final Provider<KycUploadProgressStore> progressStoreProvider;
   private final Provider<FirebaseJobDispatcher> dispatcherProvider;
   private final Provider<Job> jobProvider;

   static {
      boolean disabled;
      // desiredAssertionStatus is true when the JVM runs with assertions enabled for this class
      // (for example under -ea), which makes disabled false.
      if(!AnalyticsSubscriberFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * Java evaluates the six provider calls left to right, so a provider that throws stops the
    * later ones from being read. A null from the module is reported as an error, as the message
    * says, because this provided value is not nullable.
    */
   @Override
   public final Object get() {
      GoPayAnalyticsSubscriber subscriber = this.module.createAnalyticsSubscriber(this.contactsStoreProvider.get(), this.appStateProvider.get(), this.eventLoggerProvider.get(), this.progressStoreProvider.get(), this.dispatcherProvider.get(), this.jobProvider.get());
      if(subscriber == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return subscriber;
      }
   }

   /**
    * Private, so instances come only from create. Arguments are checked and stored in order: with
    * assertions on, a null jobProvider throws AssertionError after the other six fields are set.
    * With assertions off, nulls are stored and only fail when get dereferences them.
    */
   private AnalyticsSubscriberFactory(GoPayNetworkModule module, Provider<ContactsStore> contactsStoreProvider, Provider<AnalyticsAppState> appStateProvider, Provider<EventLogger> eventLoggerProvider, Provider<KycUploadProgressStore> progressStoreProvider, Provider<FirebaseJobDispatcher> dispatcherProvider, Provider<Job> jobProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && contactsStoreProvider == null) {
            throw new AssertionError();
         } else {
            this.contactsStoreProvider = contactsStoreProvider;
            if(!$assertionsDisabled && appStateProvider == null) {
               throw new AssertionError();
            } else {
               this.appStateProvider = appStateProvider;
               if(!$assertionsDisabled && eventLoggerProvider == null) {
                  throw new AssertionError();
               } else {
                  this.eventLoggerProvider = eventLoggerProvider;
                  if(!$assertionsDisabled && progressStoreProvider == null) {
                     throw new AssertionError();
                  } else {
                     this.progressStoreProvider = progressStoreProvider;
                     if(!$assertionsDisabled && dispatcherProvider == null) {
                        throw new AssertionError();
                     } else {
                        this.dispatcherProvider = dispatcherProvider;
                        if(!$assertionsDisabled && jobProvider == null) {
                           throw new AssertionError();
                        } else {
                           this.jobProvider = jobProvider;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns the raw-typed factory as Factory<GoPayAnalyticsSubscriber> through an unchecked
    * conversion; get still returns Object holding the subscriber.
    */
   public static Factory<GoPayAnalyticsSubscriber> create(GoPayNetworkModule module, Provider<ContactsStore> contactsStoreProvider, Provider<AnalyticsAppState> appStateProvider, Provider<EventLogger> eventLoggerProvider, Provider<KycUploadProgressStore> progressStoreProvider, Provider<FirebaseJobDispatcher> dispatcherProvider, Provider<Job> jobProvider) {
      return new AnalyticsSubscriberFactory(module, contactsStoreProvider, appStateProvider, eventLoggerProvider, progressStoreProvider, dispatcherProvider, jobProvider);
   }
}
