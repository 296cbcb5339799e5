package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import com.obvaria.asphalt.dialog.SingleActionDialogCard;

public final class ActionDialogHolder {
    public SingleActionDialogCard dialogCard;
    public Function0<Unit> callback;

    /**
     * Creates the GPS activation dialog card up front; callback stays null until a caller sets it.
     */
    public ActionDialogHolder(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.dialogCard = DialogCardFactory2.Companion.createGpsActivationDialog((Context) activity, null);
    }
}
