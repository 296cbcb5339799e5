/*
 * Builds the intent that opens the authentication screen by class name, inside the app's own
 * package, and attaches a caller-supplied intent as the "finishing_intent" extra.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public final class AuthOnBoardingNavigator {
   public static final AuthOnBoardingNavigator.Companion companion = new AuthOnBoardingNavigator.Companion((byte)0);

   public static final class Companion {
      private Companion() {
      }

      /**
       * The byte argument is ignored; it only gives the outer class a constructor it can call,
       * since the no-argument one is private.
       */
      public Companion(byte marker) {
         this();
      }

      public static Intent createIntent(Activity activity, Intent finishingIntent) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         Intrinsics.checkParameterIsNotNull(finishingIntent, "finishingIntent");
         // intentForClass may return null; throwNpe then fails at once with a NullPointerException
         // rather than at a later dereference.
         Intent intent = RegexUtil.intentForClass(activity, "com.obvaria.app.authui.login.AuthenticationActivity");
         if(intent == null) {
            Intrinsics.throwNpe();
         }

         Context applicationContext = activity.getApplicationContext();
         Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
         // Limiting the package to this app's package name keeps the intent from resolving to
         // another app's component.
         intent.setPackage(applicationContext.getPackageName());
         // The cast selects the Parcelable overload of putExtra, so the whole nested intent
         // travels as one extra.
         intent.putExtra("finishing_intent", (Parcelable)finishingIntent);
         return intent;
      }
   }
}
