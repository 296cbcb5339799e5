/*
 * Builds the intent for the app's home action within the app's own package, and it always carries
 * a redirection deeplink extra. The outer static method only delegates to the companion.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public final class HomeIntents {
   public static final HomeIntents.Companion companion = new HomeIntents.Companion((byte)0);

   public static Intent createHomeIntent(Context activity, String deeplink) {
      return Companion.createHomeIntent(activity, deeplink);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      public static Intent createHomeIntent(Context activity, String deeplink) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         Intent intent = new Intent("GO_APP_HOME");
         intent.setPackage(activity.getPackageName());
         CharSequence sequence = (CharSequence)deeplink;
         // A null or empty deeplink falls back to "home". For example, deeplink "" puts "home",
         // while "promo" puts "promo".
         if(sequence != null && sequence.length() != 0) {
            intent.putExtra("redirection_deeplink", deeplink);
            return intent;
         }

         intent.putExtra("redirection_deeplink", "home");
         return intent;
      }
   }
}
