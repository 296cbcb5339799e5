/*
 * Dagger factory that builds the Job for KYC upload by passing a FirebaseJobDispatcher to
 * GoPayKycUploadModule.createKycUploadJob. Each get reads the dispatcher provider and calls the
 * module again, so this class does not cache the job. A null job from the module becomes a
 * NullPointerException.
 */
package app.core;

import com.firebase.jobdispatcher.Job;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.gopay.deps.GoPayKycUploadModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSchedulerFactory implements Factory {
   /**
    * Holds true when assertions are disabled; the constructor then stores null arguments
    * unchecked.
    */
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;
   private final Provider<FirebaseJobDispatcher> dispatcherProvider;

   static {
      boolean disabled;
      if(!JobSchedulerFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * The dispatcher must be obtainable at this point, because the provider is read before the
    * module is called; a provider that throws prevents the module call.
    */
   @Override
   public final Object get() {
      Job job = this.module.createKycUploadJob(this.dispatcherProvider.get());
      if(job == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return job;
      }
   }

   /**
    * Stores the module first, then the provider, each guarded by an assertion-only null check.
    */
   private JobSchedulerFactory(GoPayKycUploadModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if(!$assertionsDisabled && dispatcherProvider == null) {
            throw new AssertionError();
         } else {
            this.dispatcherProvider = dispatcherProvider;
         }
      }
   }

   public static Factory<Job> create(GoPayKycUploadModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
      return new JobSchedulerFactory(module, dispatcherProvider);
   }
}
