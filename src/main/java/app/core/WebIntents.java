/*
 * Builds the in-app web screen intent, limited to the app's own package. It carries a page title
 * and URL and marks the page as not third-party.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public final class WebIntents {
   public static final WebIntents.Companion companion = new WebIntents.Companion((byte)0);

   public static Intent createWebIntent(Context context, String title, String url) {
      return Companion.createWebIntent(context, title, url);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      /**
       * title and url must be non-null; an empty string for either is still accepted.
       */
      public static Intent createWebIntent(Context context, String title, String url) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(title, "title");
         Intrinsics.checkParameterIsNotNull(url, "url");
         Intent intent = new Intent("WEB_ACTIVITY_IMPLICIT_INTENT");
         intent.setAction("WEB_ACTIVITY_IMPLICIT_INTENT");
         intent.setPackage(context.getPackageName());
         intent.putExtra("INTENT_WEB_TITLE", title);
         intent.putExtra("INTENT_WEB_URL", url);
         // The third-party flag is always false; no parameter controls it.
         intent.putExtra("IS_THIRD_PARTY_WEB_PAGE", false);
         return intent;
      }
   }
}
