/*
 * Dagger factory that returns the okhttp3 Interceptor produced by
 * GoPayKycUploadModule.kycUploadInterceptor. It needs no providers: each get simply calls the
 * module again. A null interceptor is turned into a NullPointerException. Its product has the type
 * KycOkHttpClientFactory consumes.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayKycUploadModule;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class KycInterceptorFactory implements Factory {
   private static boolean $assertionsDisabled;
   private final GoPayKycUploadModule module;

   static {
      boolean disabled;
      if(!KycInterceptorFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      $assertionsDisabled = disabled;
   }

   /**
    * The module is asked afresh on each call; any sharing of the interceptor is up to the module.
    */
   @Override
   public final Object get() {
      Interceptor interceptor = this.module.kycUploadInterceptor();
      if(interceptor == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return interceptor;
      }
   }

   /**
    * With assertions enabled, a null module throws AssertionError; otherwise it is stored as
    * given.
    */
   private KycInterceptorFactory(GoPayKycUploadModule module) {
      if(!$assertionsDisabled && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
      }
   }

   public static Factory<Interceptor> create(GoPayKycUploadModule module) {
      return new KycInterceptorFactory(module);
   }
}
