/*
 * Loads a shuffle message off the main thread and shows it in the view. It routes the action
 * stream returned by each view call to onUserAction, which opens deep links. A JSON parse failure
 * becomes the empty state, and any other failure reaches showError, which shows an error dialog.
 * The load and the current display subscription are held so that unsubscribe can cancel both
 * before the base teardown.
 */
package app.core


import rx.schedulers.Schedulers
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageContract
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.core.UserActions.ActionClicked
import app.core.UserActions.ActionSeeAllTriggered

class ShufflePresenter @Inject constructor(
    private val workflow: ShuffleMessageHandler,
) : ShuffleMessageContract.ShuffleMessagePresenter() {

    private var loadSubscription: Subscription? by SubscriptionHolder()
    private var showSubscription: Subscription? by SubscriptionHolder()

    override fun subscribe() {
        subscriptions.add(view.lifecycleState
            .subscribe(this::onUserAction))
    }

    override fun handleMessage(message: ExtensionMessage) {
        // ErrorFallback runs before subscribe, so a parse failure reaches showData as the empty
        // state and never reaches showError.
        MessageUpdate(workflow, message)
            .let { Single.fromCallable(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ErrorFallback)
            .subscribe(this::showData, this::showError)
            .also { loadSubscription = it }
    }

    private fun showData(data: ShuffleMessageContract.ShuffleMessageViewState) {
        view.onModelChanged(data)
            .subscribe(this::onUserAction)
            .also { showSubscription = it }
    }

    private fun showError(error: Throwable) {
        view.onActionSelected(ErrorDialogState(error))
            .subscribe(this::onUserAction)
            .also { showSubscription = it }
    }

    /**
     * Actions of any other type fall through the when and are ignored.
     */
    fun onUserAction(action: UserAction) {
        when (action) {
            is ActionClicked -> view.showMessage(RegexUtil.itemDeepLink(action.card, action.position))
            is ActionSeeAllTriggered -> view.showMessage(action.deeplink)
        }
    }

    override fun unsubscribe() {
        // Cancelling the load first keeps a late result from calling showData on a torn-down view.
        loadSubscription?.unsubscribe()
        showSubscription?.unsubscribe()
        super.unsubscribe()
    }

    /** A payload that is not a card shows the empty message; any other error goes on to showError. */
    object ErrorFallback : rx.functions.Func1<Throwable, Single<ShuffleMessageContract.ShuffleMessageViewState>> {
        /**
         * The is check tests only the thrown exception itself, so a JsonParseException wrapped as
         * the cause of another error still goes to showError.
         */
        override fun call(error: Throwable): Single<ShuffleMessageContract.ShuffleMessageViewState> =
            if (error is com.google.gson.JsonParseException)
                Single.just(ShuffleMessageContract.ShuffleMessageViewState.EmptyShuffleMessageState.INSTANCE)
            else Single.error(error)
    }
}
