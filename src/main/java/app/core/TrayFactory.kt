/*
 * Builds Rx streams that put tray cards and dialogs over an Activity and turn the user's answer
 * into a value or action. Most builders create the card up front, with callbacks that read a
 * nullable emitter variable. Single.fromEmitter stores the subscriber's emitter and shows the card
 * on subscribe, and doOnUnsubscribe dismisses it. So a card appears only once subscribed, and a
 * callback fired before that finds a null emitter and does nothing. The full-screen and map cards
 * use Observable.create instead, so they can complete after dismissal. The instance itself only
 * supplies a preferences object.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.food.ui.components.destinationLocation.GfMapDismissibleCard
import com.obvaria.food.viewmodels.DishListItem
import com.obrivia.app.R
import rx.Emitter
import rx.Observable
import rx.Single
import rx.SingleEmitter

/**
 * Holds the activity and a preference config for getInteractionListener; every tray builder lives
 * in the companion and needs no instance.
 */
class TrayFactory(
    private val activity: Activity,
    private val shuffleChannel: PreferenceConfig
) : CardInteractionProvider {

    /**
     * Initialises Analytics with the application first, then asks it for the preferences stored
     * under the config's file name.
     */
    override fun getInteractionListener(): PreferenceManager {
        val preferencefilename = shuffleChannel.preferenceFileName
        val tepl = activity.application
        Analytics.init(tepl)
        return Analytics.getPreferences(preferencefilename, tepl)
    }

    companion object {

        /**
         * Emits an ActionEditNote for each item from bindNoteText and for the full-screen card's
         * dismissal. Both times it reads the EditText's current text rather than the emitted
         * value. The context is cast to Activity, so any other Context throws ClassCastException
         * as soon as this is called.
         */
        fun editNoteChanges(
            context: Context,
            dish: DishListItem.DishItem,
            editNoteView: NoteInputView
        ): Observable<DishAction.ActionEditNote> {
            return Observable.merge(
                editNoteView.bindNoteText(dish.note).map {
                    DishAction.ActionEditNote(
                        dish,
                        editNoteView.findViewById<EditText>(R.id.editNote).text.toString()
                    )
                },
                (context as Activity).showFullScreenCard(editNoteView, ReOpenTray.Default).map {
                    DishAction.ActionEditNote(
                        dish,
                        editNoteView.findViewById<EditText>(R.id.editNote).text.toString()
                    )
                }
            )
        }

        /**
         * Merges whatever showWarning emits with the hosting dialog card's ActionDismissed.
         * Subscribing shows the card and unsubscribing dismisses it, and each call creates a new
         * warning view.
         */
        fun Activity.showDismissibleTray(
            image: Int,
            title: String,
            description: String,
            positiveTitle: String,
            reOpenTray: ReOpenTray
        ): Observable<TrayAction> {
            val warningView = WarningView(this)
            return Observable.merge(
                warningView.showWarning(image, title, description, positiveTitle),
                showDialogCard(warningView, reOpenTray).toObservable()
            )
        }

        /**
         * Emits true for the go-ahead button and false for cancel or a user dismissal.
         */
        fun Activity.changeRestaurantTray(): Single<Boolean> = positiveNegativeTray(
            getString(R.string.gf_change_resto_title),
            getString(R.string.gf_change_resto_subtitle),
            Illustration.FOOD_SPOT_HERO_CHANGE_MERCHANT,
            getString(R.string.gf_cta_sure_goahead),
            getString(R.string.gf_cta_cancel)
        )

        /**
         * Uses the singleActionTray defaults, so the button emits ActionDismissed with
         * ReOpenTray.Default.
         */
        fun Activity.favoriteTray(): Single<UserAction> = singleActionTray(
            this,
            getString(R.string.gf_my_fav_tray_title),
            getString(R.string.gf_my_fav_tray_subtitle),
            Illustration.FOOD_SPOT_HERO_EMPTY_FAVORITE,
            getString(R.string.gf_my_fav_tray_cta)
        )

        /**
         * The action default is computed from reOpenTray, so passing only reOpenTray still yields
         * an ActionDismissed that carries it. Only the button tap produces a value, since no
         * dismiss listener is attached.
         */
        fun singleActionTray(
            activity: Activity,
            title: String,
            description: String,
            illustration: Illustration,
            buttonText: String,
            reOpenTray: ReOpenTray = ReOpenTray.Default,
            action: UserAction = TrayAction.ActionDismissed(reOpenTray)
        ): Single<UserAction> = activity.singleActionTrayImpl(
            title,
            description,
            illustration,
            buttonText,
            reOpenTray,
            action
        )

        /**
         * Retry emits ActionRetry and dismissal emits ActionDismissed with the given reOpenTray.
         * The subheading is the restaurant name formatted into the string resource and passed
         * through RegexUtil.fromHtml. The holder is built when this is called, but the card shows
         * only on subscribe.
         */
        fun Activity.orderCancelledTray(
            merchantNameSectionViewModel: MerchantNameSectionViewModel,
            reOpenTray: ReOpenTray
        ): Single<TrayAction> {

            var emitter: SingleEmitter<TrayAction>? = null
            val errorTray = showActionTray(
                this,
                SpannableString.valueOf(getString(R.string.gf_driver_cancel_tray_title)),
                SpannableString.valueOf(RegexUtil.fromHtml(
                    getString(
                        R.string.food_order_cancelled_subheading,
                        merchantNameSectionViewModel.restaurantName
                    )
                )),
                Illustration.COMMON_SPOT_HERO_ORDER_CANCELLED,
                getString(R.string.gf_reorder_cta),
                {
                    emitter?.onSuccess(TrayAction.ActionRetry.INSTANCE)
                }
            ).apply {
                // Set on the holder itself through apply, so the dismiss path emits through the
                // same captured emitter as the retry button.
                dismissCallback = { emitter?.onSuccess(TrayAction.ActionDismissed(reOpenTray)) }
            }
            // Each subscription replaces the captured emitter, so with two subscribers only the
            // latest one receives the result.
            return Single.fromEmitter<TrayAction> { emitter = it; errorTray.card.show(null) }.doOnUnsubscribe { errorTray.card.dismiss(null) }
        }

        /**
         * Same flow as orderCancelledTray with its own title and illustration. Here reOpenTray is
         * fixed to Default, so dismissal always carries Default.
         */
        fun Activity.driverNotFoundTray(merchantNameSectionViewModel: MerchantNameSectionViewModel): Single<TrayAction> {

            val reOpenTray: ReOpenTray = ReOpenTray.Default
            var emitter: SingleEmitter<TrayAction>? = null
            val errorTray = showActionTray(
                this,
                SpannableString.valueOf(getString(R.string.gf_driver_not_found_title)),
                SpannableString.valueOf(RegexUtil.fromHtml(
                    getString(
                        R.string.food_order_cancelled_subheading,
                        merchantNameSectionViewModel.restaurantName
                    )
                )),
                Illustration.FOOD_SPOT_HERO_SURGE_PRICE,
                getString(R.string.gf_reorder_cta),
                {
                    emitter?.onSuccess(TrayAction.ActionRetry.INSTANCE)
                }
            ).apply {
                dismissCallback = { emitter?.onSuccess(TrayAction.ActionDismissed(reOpenTray)) }
            }

            return Single.fromEmitter<TrayAction> { emitter = it; errorTray.card.show(null) }.doOnUnsubscribe { errorTray.card.dismiss(null) }
        }

        /** Static-style forms of the trays above, for callers holding an Activity. */
        fun showChangeRestoTray(activity: Activity): Single<Boolean> = activity.changeRestaurantTray()

        fun showDriverNotFoundTray(activity: Activity, merchantName: MerchantNameSectionViewModel): Single<TrayAction> =
            activity.driverNotFoundTray(merchantName)

        /**
         * Delegates to orderCancelledTray and passes reOpenTray through to its dismissal action.
         */
        fun showDriverCancelledTray(activity: Activity, merchantName: MerchantNameSectionViewModel, reOpenTray: ReOpenTray): Single<TrayAction> =
            activity.orderCancelledTray(merchantName, reOpenTray)

        /**
         * Emits true for the positive button, and false for the negative button or a user
         * dismissal through userDismissListener, so any outcome other than confirming reads as
         * false.
         */
        fun Activity.positiveNegativeTray(
            title: String,
            subtitle: String,
            illustration: Illustration,
            positiveTitle: String,
            negativeTitle: String
        ): Single<Boolean> {
            var emitter: SingleEmitter<Boolean>? = null
            val dialog = PositiveNegativeDialogCard(
                this,
                title,
                subtitle,
                illustration,
                positiveTitle,
                { emitter?.onSuccess(true) },
                negativeTitle,
                { emitter?.onSuccess(false) }
            ).apply {
                userDismissListener = {
                    emitter?.onSuccess(false)
                }
            }
            // Unsubscribing dismisses the dialog; subscribing again shows the same dialog instance
            // and points its callbacks at the new emitter.
            return Single.fromEmitter<Boolean> { emitter = it; dialog.show() }.doOnUnsubscribe { dialog.dismiss() }
        }

        /**
         * Backs singleActionTray; the button callback emits the caller-chosen action, which need
         * not be a dismissal.
         */
        private fun Activity.singleActionTrayImpl(
            title: String,
            description: String,
            illustration: Illustration,
            buttonText: String,
            reOpenTray: ReOpenTray,
            action: UserAction
        ): Single<UserAction> {
            var emitter: SingleEmitter<UserAction>? = null
            val dialogCard = SingleActionDialogCard(this, title, description, illustration, buttonText,
                { emitter?.onSuccess(action) })
            return Single.fromEmitter<UserAction> { emitter = it; dialogCard.show() }.doOnUnsubscribe { dialogCard.dismiss() }
        }

        /**
         * Here the emitter is used directly: the user-dismiss listener is assigned inside the
         * subscribe lambda, so each subscription points it at its own subscriber. Only a user
         * dismissal emits, and it carries reOpenTray.
         */
        fun Activity.showDialogCard(view: View, reOpenTray: ReOpenTray): Single<TrayAction> {
            val dialog = DialogCard(this, view)
            return Single.fromEmitter<TrayAction> { it ->
                dialog.userDismissListener = { it.onSuccess(TrayAction.ActionDismissed(reOpenTray)) }
                dialog.show()
            }.doOnUnsubscribe { dialog.dismiss() }
        }

        /**
         * Wraps the view in a FullScreenCard capped by RegexUtil.maxCardHeight. Dismissal emits
         * ActionDismissed and then completes, and BackpressureMode.LATEST keeps only the newest
         * undelivered item for a slow consumer.
         */
        fun Activity.showFullScreenCard(view: View, reOpenTray: ReOpenTray): Observable<TrayAction> {
            val displayMetrics = Resources.getSystem().displayMetrics
            // Converts 100 dp to pixels using the system display metrics, not the activity's; at
            // density 2.0 this is 200.
            val height = RegexUtil.maxCardHeight(this, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100f, displayMetrics).toInt())
            val fullScreenCard = FullScreenCard(this, view, height)
            return Observable.create<TrayAction>( {
                it ->
                fullScreenCard.userDismissListener = {
                        it.onNext(TrayAction.ActionDismissed(reOpenTray))
                        it.onCompleted()
                    }
                fullScreenCard.show()
            }, Emitter.BackpressureMode.LATEST).doOnUnsubscribe { fullScreenCard.dismiss() }
        }

        /**
         * Like showFullScreenCard but with GfMapDismissibleCard, whose stateSubject callback
         * triggers the dismissed action and completion.
         */
        fun Activity.showMapDismissibleCard(
            view: View,
            reOpenTray: ReOpenTray
        ): Observable<TrayAction> {
            val displayMetrics = Resources.getSystem().displayMetrics
            val height = RegexUtil.maxCardHeight(this, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, displayMetrics).toInt())
            val dismissible = GfMapDismissibleCard(this, view, height)

            return Observable.create<TrayAction>({ it ->
                dismissible.stateSubject = {
                        it.onNext(TrayAction.ActionDismissed(reOpenTray))
                        it.onCompleted()
                }
                dismissible.show()
            }, Emitter.BackpressureMode.LATEST).doOnUnsubscribe { dismissible.dismiss() }
        }

        /**
         * Only builds the ActionDialogHolder; callers show its card on subscribe and dismiss it on
         * unsubscribe.
         */
        private fun Context.showActionTray(
            context: Context,
            heading: Spanned,
            body: Spanned,
            illustration: Illustration,
            positiveAction: String,
            callback: () -> Unit
        ): ActionDialogHolder {
            return ActionDialogHolder(
                context, heading, body, illustration,
                positiveAction, callback
            )
        }
    }
}

/** Asks whether to drop the cart of another restaurant; true means the user agreed. */
fun showChangeRestoTray(activity: Activity): Single<Boolean> = TrayFactory.showChangeRestoTray(activity)
