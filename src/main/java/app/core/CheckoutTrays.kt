package app.core

import android.app.Activity
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import rx.Emitter
import rx.Observable
import rx.Single

/**
 * Two-button card of the checkout screen: each button, and a dismissal by the user, sends its
 * action to [emitter].
 */
fun createPositiveNegativeTray(
    activity: Activity,
    title: String,
    subtitle: String,
    illustration: Illustration,
    positiveTitle: String,
    positiveAction: UserAction,
    negativeTitle: String,
    negativeAction: UserAction,
    emitter: Emitter<UserAction>?,
    dismissAction: UserAction
): PositiveNegativeDialogCard =
    PositiveNegativeDialogCard(
        activity, title, subtitle, illustration,
        positiveTitle, { emitter?.onNext(positiveAction) },
        negativeTitle, { emitter?.onNext(negativeAction) }
    ).apply { userDismissListener = { emitter?.onNext(dismissAction) } }

/**
 * One-button card: the button and a dismissal by the user both give [dismissAction]; the card
 * closes when the subscription ends.
 */
fun showInSingleActionTray(
    activity: Activity,
    title: String,
    description: String,
    illustration: Illustration,
    buttonText: String,
    dismissAction: UserAction
): Single<UserAction> {
    var emitter: rx.SingleEmitter<UserAction>? = null
    val card = SingleActionDialogCard(activity, title, description, illustration, buttonText,
        { emitter?.onSuccess(dismissAction) })
    card.userDismissListener = { emitter?.onSuccess(dismissAction) }
    return Single.fromEmitter<UserAction> { emitter = it; card.show() }.doOnUnsubscribe { card.dismiss() }
}

/** Checkout tray actions that carry no data. */
object TrayActions {
    /** Given by the restaurant-closed tray's button and by its dismissal. */
    object RestaurantClosed : TrayAction(0.toByte())
}

/**
 * The restaurant-closed tray (the checkout shows it for a lost network too); its button and a
 * dismissal by the user both give [action].
 */
fun showRestaurantClosedTray(activity: Activity, action: TrayAction): Observable<TrayAction> =
    showInSingleActionTray(
        activity,
        activity.getString(R.string.gf_resto_closed_title),
        activity.getString(R.string.gf_resto_closed_subtitle),
        Illustration.FOOD_SPOT_HERO_RESTO_CLOSED_AND_DISHES_SOLD_OUT,
        activity.getString(R.string.gf_cta_go_back),
        action
    ).toObservable().map { it as TrayAction }
