/*
 * A Dagger members injector that fills three fields of the verify-email activity from providers.
 * Obtain it through create, then call injectMembers on each activity instance.
 */
package app.core;

import com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailActivityMembersInjector implements MembersInjector<AuthUIVerifyEmailActivity> {
   private static final boolean $assertionsDisabled;
   private final Provider<CoreAuthService> coreAuthProvider;
   private final Provider<EventQueue2> eventQueueProvider;
   private final Provider<ContactsStore> paySdkProvider;

   static {
      boolean disabled;
      // True unless assertions are enabled for this class, which makes the constructor's null
      // checks inert in most runs.
      if(!VerifyEmailActivityMembersInjector.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   private VerifyEmailActivityMembersInjector(Provider<CoreAuthService> coreAuthProvider, Provider<EventQueue2> eventQueueProvider, Provider<ContactsStore> paySdkProvider) {
      // With assertions disabled, null providers are accepted here and only fail when
      // injectMembers calls get on them.
      if(!$assertionsDisabled && coreAuthProvider == null) {
         throw new AssertionError();
      } else {
         this.coreAuthProvider = coreAuthProvider;
         if(!$assertionsDisabled && eventQueueProvider == null) {
            throw new AssertionError();
         } else {
            this.eventQueueProvider = eventQueueProvider;
            if(!$assertionsDisabled && paySdkProvider == null) {
               throw new AssertionError();
            } else {
               this.paySdkProvider = paySdkProvider;
            }
         }
      }
   }

   public static MembersInjector<AuthUIVerifyEmailActivity> create(Provider<CoreAuthService> coreAuthProvider, Provider<EventQueue2> eventQueueProvider, Provider<ContactsStore> paySdkProvider) {
      return new VerifyEmailActivityMembersInjector(coreAuthProvider, eventQueueProvider, paySdkProvider);
   }

   @Override
   public final void injectMembers(AuthUIVerifyEmailActivity activity) {
      // Unlike the constructor checks, this null guard always runs, whatever the assertion status.
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Each injection calls every provider once, so two activities may receive different
         // instances unless the providers are scoped.
         activity.coreAuth = this.coreAuthProvider.get();
         activity.eventQueue = this.eventQueueProvider.get();
         activity.paySdk = this.paySdkProvider.get();
      }
   }
}
