/*
 * When the dialog is shown, moves the owner's bottom sheet to state 3, BottomSheetBehavior's
 * expanded state, so the sheet opens fully.
 */
package app.core;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class ExpandOnShowListener implements DialogInterface.OnShowListener {
   private CardBottomSheetDialog owner;
   private Function0<?> callback;

   @Override
   public final void onShow(DialogInterface dialog) {
      this.owner.behavior.setState(3);
   }

   ExpandOnShowListener(CardBottomSheetDialog sheet) {
      this.owner = sheet;
      this.callback = null;
   }
}
