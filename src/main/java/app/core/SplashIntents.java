/*
 * Builds the splash-screen action intent within the app's own package, with an optional
 * redirection deeplink. The outer static method delegates to the companion.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public final class SplashIntents {
   public static final SplashIntents.Companion companion = new SplashIntents.Companion((byte)0);

   public static Intent createSplashIntent(Context activity, String deeplink) {
      return Companion.createSplashIntent(activity, deeplink);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      public static Intent createSplashIntent(Context activity, String deeplink) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         Intent intent = new Intent("GO_APP_SPLASH");
         intent.setPackage(activity.getPackageName());
         // Only null leaves the extra out; unlike the home intent, an empty string is still put as
         // the deeplink.
         if(deeplink != null) {
            intent.putExtra("redirection_deeplink", deeplink);
            return intent;
         } else {
            return intent;
         }
      }
   }
}
