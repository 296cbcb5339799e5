/*
 * Shows a caller-supplied view inside an inflated card layout as the content of a
 * BaseBottomSheetDialog, with its BottomSheetBehavior set to skip the collapsed state. Cancelling
 * runs a do-nothing listener. dismissDialog closes the sheet only while it is showing and the
 * owning Activity, if the context is one, is not finishing; otherwise it just clears the dismiss
 * listener. onDismiss runs the optional dismissCallback, then detaches the dialog's dismiss
 * listener.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrivia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CardBottomSheetDialog implements DialogInterface.OnDismissListener {
   final Context context;
   Function0<Unit> dismissCallback;
   private boolean cancelable;
   final BaseBottomSheetDialog dialog;
   final BottomSheetBehavior<View> behavior;

   public CardBottomSheetDialog(Context context, View contentView) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(contentView, "contentView");
      this.context = context;
      this.cancelable = true;
      this.dialog = new BaseBottomSheetDialog(this.context);
      // The parent is passed only for layout parameters; with attachToRoot false the card is
      // attached later by setContentView.
      View cardView = LayoutInflater.from(this.context).inflate(2131493289, (ViewGroup) dialog.findViewById(android.R.id.content), false);
      Intrinsics.checkExpressionValueIsNotNull(cardView, "dialogCardView");
      FrameLayout contentContainer = (FrameLayout) cardView.findViewById(R.id.contentContainer);
      contentContainer.addView(contentView);
      dialog.setContentView(cardView);
      dialog.setOnCancelListener(NoOpCancelListener.INSTANCE);
      // Read after setContentView, which gives the dialog the sheet view that holds the card.
      this.behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
      Intrinsics.checkExpressionValueIsNotNull(this.behavior, "BottomSheetBehavior.from….id.design_bottom_sheet))");
      this.behavior.setSkipCollapsed(true);
   }

   public static void dismissDialog(CardBottomSheetDialog sheet) {
      if (!(sheet.context instanceof Activity) || !((Activity) sheet.context).isFinishing()) {
         if (!sheet.dialog.isShowing()) {
            sheet.dialog.setOnDismissListener(null);
         } else {
            sheet.dialog.setOnDismissListener(new DismissListener(sheet));
            sheet.dialog.dismiss();
         }

      }
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Read once into a local so the null check and the call see the same value.
      Function0<Unit> callback = this.dismissCallback;
      if (callback != null) {
         callback.invoke();
      }

      this.dialog.setOnDismissListener(null);
   }
}
