/*
 * One-shot dismiss listener: when the dialog closes it clears the owner dialog's dismiss listener,
 * so a later dismissal does not reach it again.
 */
package app.core;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class DismissListener implements DialogInterface.OnDismissListener {
   private CardBottomSheetDialog owner;
   private Function0<?> callback;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.dialog.setOnDismissListener(null);
   }

   DismissListener(CardBottomSheetDialog sheet) {
      this.owner = sheet;
      this.callback = null;
   }
}
