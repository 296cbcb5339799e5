/*
 * Supplies a tagger to Dagger by passing the segmentation delegate from its provider to the
 * module's tagger method each time get is called. The static flag, fixed at class load, decides
 * whether the constructor rejects a null module or provider with AssertionError.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationProviderFactory implements Factory {
   private static boolean assertionsDisabled;
   private final Provider<SegmentationDelegate> provider;
   private final BaseCompatModule module;

   static {
      boolean disabled;
      if(!NotificationProviderFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   /**
    * When assertions are off, nulls pass through and first fail inside get.
    */
   private NotificationProviderFactory(BaseCompatModule module, Provider<SegmentationDelegate> provider) {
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
         if(!assertionsDisabled && provider == null) {
            valid = false;
         } else {
            valid = true;
         }

         if(!valid) {
            throw new AssertionError();
         } else {
            this.provider = provider;
         }
      }
   }

   public static Factory<Tagger> create(BaseCompatModule module, Provider<SegmentationDelegate> provider) {
      return new NotificationProviderFactory(module, provider);
   }

   @Override
   public final Object get() {
      Tagger tagger = this.module.provideTagger((SegmentationDelegate)this.provider.get());
      // A null tagger from the module is reported as a NullPointerException instead of being
      // injected.
      if(tagger == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return (Tagger)tagger;
      }
   }
}
