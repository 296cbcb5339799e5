package app.core;

import android.content.DialogInterface;

final class ExpandOnShowListener implements DialogInterface.OnShowListener {
   private CardBottomSheetDialog owner;
   private Invokable callback;

   @Override
   public final void onShow(DialogInterface dialog) {
      // State 3 is the expanded state, so the sheet opens fully instead of peeking.
      this.owner.behavior.ˋ(3);
   }

   ExpandOnShowListener(CardBottomSheetDialog sheet) {
      this.owner = sheet;
      this.callback = null;
   }
}
