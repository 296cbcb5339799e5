/*
 * Dagger factory that builds a UserActionHandler from the provided ReorderController and runs
 * members injection on it before returning it. Instances come only through create, and the
 * constructor asserts that both arguments are non-null, a check that runs only when assertions are
 * enabled.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderPresenterFactory implements Factory {
   static {
      boolean disabled;
      // desiredAssertionStatus is false when assertions are off for this class, and then the null
      // checks in the constructor are skipped.
      if(!ReorderPresenterFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   private ReorderPresenterFactory(MembersInjector<UserActionHandler> membersInjector, Provider<ReorderController> provider) {
      if(!assertionsDisabled && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
         if(!assertionsDisabled && provider == null) {
            throw new AssertionError();
         } else {
            this.provider = provider;
         }
      }
   }

   @Override
   public final Object get() {
      MembersInjector injector = this.membersInjector;
      // A new handler is built on every get, and the provider is asked for a controller each time.
      UserActionHandler presenter = new UserActionHandler((ReorderController)this.provider.get());
      injector.injectMembers(presenter);
      return (UserActionHandler)presenter;
   }

   public static Factory<UserActionHandler> create(MembersInjector<UserActionHandler> membersInjector, Provider<ReorderController> provider) {
      return new ReorderPresenterFactory(membersInjector, provider);
   }

   private static boolean assertionsDisabled;
   private final MembersInjector<UserActionHandler> membersInjector;
   private final Provider<ReorderController> provider;
}
