/*
 * Holds a GPS-permission dialog card created for the given activity. It also has a dialogState
 * callback field, which this class never sets and leaves to callers.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import com.obvaria.asphalt.dialog.SingleActionDialogCard;

public final class SingleActionDialogHolder {
   public Function0<Unit> dialogState;
   public SingleActionDialogCard dialogCard;

   public SingleActionDialogHolder(Activity activity) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
      this.dialogCard = DialogCardFactory2.Companion.createGpsPermissionDialog((Context)activity, null);
   }
}
