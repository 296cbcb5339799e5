/*
 * Dagger factory that builds a new AuthRepository2 from its event tracker provider on every get
 * call, with nothing cached between calls.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory {
   private static boolean $assertionsDisabled = !AuthRepositoryFactory.class.desiredAssertionStatus();
   private final Provider<EventTracker> authServiceProvider;

   @Override
   public final Object get() {
      return new AuthRepository2(authServiceProvider.get());
   }

    private AuthRepositoryFactory(Provider<EventTracker> authServiceProvider) {
      // This check only runs with assertions enabled. Otherwise a null provider is stored and get
      // fails on first use.
      if(!$assertionsDisabled && authServiceProvider == null) {
         throw new AssertionError();
      } else {
         this.authServiceProvider = authServiceProvider;
      }
   }

    /**
     * Sole entry point, because the constructor is private.
     */
    public static Factory<AuthRepository2> create(Provider<EventTracker> authServiceProvider) {
      return new AuthRepositoryFactory(authServiceProvider);
   }
}
