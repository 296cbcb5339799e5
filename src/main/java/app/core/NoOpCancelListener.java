/*
 * Shared singleton cancel listener whose onCancel does nothing; cancelling still dismisses the
 * dialog as usual.
 */
package app.core;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnCancelListener {
   public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

   @Override
   public final void onCancel(DialogInterface dialog) {
   }
}
