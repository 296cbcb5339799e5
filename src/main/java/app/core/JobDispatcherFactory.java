/*
 * Dagger factory that asks GoPayKycUploadModule to build a FirebaseJobDispatcher from an Android
 * Context. Each get reads the context provider and calls the module anew, keeping no instance. A
 * null dispatcher is reported as a NullPointerException. Its product has the type
 * JobSchedulerFactory and AnalyticsSubscriberFactory take through their providers.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.gopay.deps.GoPayKycUploadModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDispatcherFactory implements Factory {
   /**
    * True when assertions are off, which turns the constructor's null checks into no-ops.
    */
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;
   private final Provider<Context> contextProvider;

   static {
      boolean disabled;
      if(!JobDispatcherFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * The context provider is read on every call and the module decides what dispatcher to return;
    * a null is rejected so callers never see one.
    */
   @Override
   public final Object get() {
      FirebaseJobDispatcher dispatcher = this.module.createFirebaseJobDispatcher(this.contextProvider.get());
      if(dispatcher == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return dispatcher;
      }
   }

   /**
    * With assertions on, a null module or context provider throws AssertionError before anything
    * is stored for it.
    */
   private JobDispatcherFactory(GoPayKycUploadModule module, Provider<Context> contextProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
         } else {
            this.contextProvider = contextProvider;
         }
      }
   }

   public static Factory<FirebaseJobDispatcher> create(GoPayKycUploadModule module, Provider<Context> contextProvider) {
      return new JobDispatcherFactory(module, contextProvider);
   }
}
