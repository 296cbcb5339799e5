/*
 * One class serves two unrelated products, and the constructor that ran decides which one get
 * returns. The single-argument create stores only a GoPayConfigModule. The two-argument create
 * stores only a BaseCompatModule and a LocationComponentApi provider. get tells the two cases
 * apart solely by whether compatModule is non-null, and both paths reject a null product with a
 * NullPointerException.
 */
package app.core;

import dagger.Provides;

import com.obvaria.compat.deps.BaseCompatModule;
import com.obvaria.gopay.deps.GoPayConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the instruction config listener, built anew on each get call; made with the
 * compat module and a location component, it provides the location settings instead.
 */
public final class ConfigFactory implements Factory {
   private static boolean $assertionsDisabled;
   /**
    * Computed separately from $assertionsDisabled but holds the same value: true when assertions
    * are off. Only the two-argument constructor reads it.
    */
   private static boolean assertionsEnabled = !ConfigFactory.class.desiredAssertionStatus();
   /**
    * These fields are not final because each constructor sets only its own subset; the rest stay
    * null for that instance.
    */
   private GoPayConfigModule module;
   private BaseCompatModule compatModule;
   private Provider<LocationComponentApi> provider;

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
      // compatModule is assigned only by the two-argument constructor, so its presence selects the
      // location path and module is never touched there.
      if(this.compatModule != null) {
         LocationCache locationCache = this.compatModule.provideLocationSettings(this.provider.get());
         if (locationCache != null) {
            return locationCache;
         }
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      // Reached only for instances made with a GoPayConfigModule; the module method takes no
      // arguments and is called afresh on every get.
      RetryPolicy.UrlAnimationListener listener = this.module.createGoPayInstructionConfig();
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

   /**
    * The checks are not nested as in the other constructor: each null test precedes its own
    * assignment. With assertions off, both values are stored whatever they are.
    */
   private ConfigFactory(BaseCompatModule module, Provider<LocationComponentApi> provider) {
      if (!assertionsEnabled && module == null) {
         throw new AssertionError();
      }
      this.compatModule = module;
      if (!assertionsEnabled && provider == null) {
         throw new AssertionError();
      }
      this.provider = provider;
   }

   public static Factory<RetryPolicy.UrlAnimationListener> create(GoPayConfigModule module) {
      return new ConfigFactory(module);
   }

   /**
    * Java picks between the two create overloads by argument count and types, which in turn picks
    * the constructor and hence the branch get will take.
    */
   public static Factory<LocationCache> create(BaseCompatModule module, Provider<LocationComponentApi> provider) {
      return new ConfigFactory(module, provider);
   }
}
