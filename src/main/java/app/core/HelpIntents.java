/*
 * Builds an implicit help-screen intent limited to the app's own package. It carries a context
 * string, a label-mode flag and a source tag as extras.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public final class HelpIntents {
   public static final HelpIntents.Companion companion = new HelpIntents.Companion((byte)0);

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      /**
       * All three object arguments are checked for null; npLabelMode is a primitive and needs no
       * check.
       */
      public static Intent createHelpIntent(Context context, String welrolixContext, boolean npLabelMode, String source) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(welrolixContext, "welrolixContext");
         Intrinsics.checkParameterIsNotNull(source, "source");
         Intent intent = new Intent();
         intent.setAction("HELP_IMPLICIT_INTENT");
         // Setting the package makes the implicit action resolve only within this app.
         intent.setPackage(context.getPackageName());
         intent.putExtra("intent_np_context", welrolixContext);
         intent.putExtra("intent_np_label_mode", npLabelMode);
         intent.putExtra("intent_source", source);
         return intent;
      }
   }
}
