/*
 * Wraps a single-action dialog card together with the callbacks attached to it. One constructor
 * takes a prebuilt card from DialogCardFactory2 and the other builds the card from texts, wiring
 * callback to its button. setDismissCallback later registers a user-dismissal listener on
 * whichever card was built.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import com.obvaria.asphalt.dialog.SingleActionDialogCard;
import com.obvaria.asphalt.theming.Illustration;

public final class ActionDialogHolder {
    public SingleActionDialogCard dialogCard;
    public Function0<Unit> callback;
    private Function0<Unit> dismissCallback;

    public ActionDialogHolder(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // This path builds the card with no button callback, so the callback field stays null.
        this.dialogCard = DialogCardFactory2.Companion.createGpsActivationDialog(activity, null);
    }

    /**
     * Builds a single-action card from the given texts; the positive button runs callback.
     */
    public ActionDialogHolder(Context context, Spanned heading, Spanned body, Illustration illustration,
                              String positiveAction, Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.callback = callback;
        // Only the plain characters of heading and body reach the card, because toString on a
        // Spanned drops its styling spans.
        this.dialogCard = new SingleActionDialogCard(context, heading.toString(), body.toString(), illustration,
                positiveAction, callback);
    }

    public SingleActionDialogCard getCard() {
        return dialogCard;
    }

    public Function0<Unit> getDismissCallback() {
        return dismissCallback;
    }

    /** Runs when the user dismisses the card without pressing the button. */
    public void setDismissCallback(Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
        // The listener goes straight to the card, which both constructors create, so it is never
        // registered on a missing card.
        dialogCard.setUserDismissListener(dismissCallback);
    }
}
