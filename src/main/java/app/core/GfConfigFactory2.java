/*
 * Dagger factory that supplies a FirebaseServiceHolder. It asks the config module to build the
 * holder from the LocalizedStringProvider the provider returns. Each get call fetches the string
 * provider again and calls the module again, so this class caches nothing. Instances are made only
 * through create.
 */
package app.core;

import com.obvaria.food.deps.GfConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GfConfigFactory2 implements Factory {
   /**
    * True when Java assertions are off for this class, so the constructor's null checks run only
    * when assertions are enabled.
    */
   private static boolean assertionsDisabled = !GfConfigFactory2.class.desiredAssertionStatus();
   private final GfConfigModule module;
   private final Provider<LocalizedStringProvider> provider;

   @Override
   public final Object get() {
      FirebaseServiceHolder holder = this.module.provideFirebaseServiceHolder(this.provider.get());
      // A null result is turned into an exception because the module method is treated as never
      // returning null.
      if (holder != null) {
         return holder;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   private GfConfigFactory2(GfConfigModule module, Provider<LocalizedStringProvider> provider) {
      if (!  assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
         if (!  assertionsDisabled && provider == null) {
            throw new AssertionError();
         } else {
            this.provider = provider;
         }
      }
   }

   public static Factory<FirebaseServiceHolder> create(GfConfigModule module, Provider<LocalizedStringProvider> provider) {
      return new GfConfigFactory2(module, provider);
   }
}
