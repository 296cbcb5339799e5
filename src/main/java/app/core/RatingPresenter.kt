/*
 * Shows the rating prompt for an order and turns the view's actions into store updates and
 * re-renders. onStart loads the order's rating spec, keeps it in the store and binds the resulting
 * prompt. Each view that gets bound emits actions that come back through onUserAction. Submitting
 * sends the rating and then shows similar dishes, and an empty dishes section closes the screen.
 * Tray dismissal, back, and a stop before the flow has ended all go through observeOrder. The
 * shared `ended` flag stops onStop from running that ending a second time.
 */
package app.core

import android.os.Handler
import com.obvaria.food.network.request.RatingRequest
import com.obvaria.food.network.response.BaseResponse
import com.obvaria.food.network.response.RatingSpecResponseV2
import com.obvaria.food.ui.rating.RatingContract
import rx.Observable
import rx.Subscription

/**
 * workflow carries the store, the repository and the hidden cards store that every step below
 * reads or updates.
 */
class RatingPresenter(private val workflow: RatingFlowDependencies) : RatingContract.RatingPresenter() {

  /**
   * Assigned in onCreate, so onStart or a submit before onCreate would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var params: PaymentParams
  private var dataLoadSubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()
  private var ratingUpdateSubscription: Subscription? by SubscriptionHolder()
  private var reasonUpdateSubscription: Subscription? by SubscriptionHolder()
  private var ratingSubmissionSubscription: Subscription? by SubscriptionHolder()
  private var traySubscription: Subscription? by SubscriptionHolder()
  private var likeUnlikeSubscription: Subscription? by SubscriptionHolder()
  private var removeRatingSubscription: Subscription? by SubscriptionHolder()
  /**
   * Set by a successful submission or by observeOrder; onStop checks it so an ended flow is not
   * removed and closed again.
   */
  private var ended = false

  override fun onCreate() {
    super.onCreate()
    params = view.getNavigationTarget()
    view.showTray()
  }

  override fun onStart() {
    // Copied to a local val so the smart cast to ValidParams works on the mutable property.
    val p = params
    if (p is PaymentParams.ValidParams) {
      // defer runs loadPrompt again on every subscribe, so Retry and Dismiss, which call onStart,
      // fetch the spec anew.
      val wh: Observable<RatingPrompt.PromptViewModel> = Observable.defer { loadPrompt(p) }
          .doOnSubscribe { view.showLoading() }
      dataLoadSubscription = wh.subscribe({ render(it) }, { renderError(it) })
    } else {
      // Posting defers close until after onStart has returned, instead of closing from inside the
      // callback.
      Handler().post { view.close() }
    }
  }

  override fun onUserAction(action: UserAction) {
    when (action) {
      is RatingChange -> {
        // The setter's result is cast, so a result of another type fails here and is shown through
        // renderError.
        val wh = Observable.defer { Observable.fromCallable(RateAmountSetter(workflow, action.rating)).map { it as RatingPrompt.PromptViewModel } }
            .doOnNext { view.expandTray() }
        ratingUpdateSubscription = wh.subscribe({ render(it) }, { renderError(it) })
      }
      is SelectChoiceAction -> toggleReason(action.key.toInt(), true)
      is DeselectChoiceAction -> toggleReason(action.key.toInt(), false)
      is ActionSubmitRating -> {
        val feedback = action.feedback
        // Without valid params nothing is sent and no loading is shown.
        val p = params as? PaymentParams.ValidParams ?: return
        // ended is set as soon as the submit response arrives, before the dishes section is read,
        // so a later onStop keeps the submitted rating.
        val wh = Observable.defer { submitRating() }
            .doOnNext { ended = true }
            .doOnSubscribe { workflow.store.updateFeedback(feedback) }
            .doOnSubscribe { view.showLoading() }
            .doOnSubscribe { view.hideKeyboard() }
            .flatMap { Observable.fromCallable { workflow.store.getDishesSection() }.doOnNext(SimilarDishesSubscriber<RatingPrompt.ContentState>(workflow, p.source)) }
            .doOnNext { view.hideLoading() }
        ratingSubmissionSubscription = wh.subscribe({ renderSimilarDishes(it) }, { renderError(it) })
      }
      is DishAction.ActionDishLiked -> {
        val dish = action.dish
        val liked = action.isLiked
        // The like update runs synchronously inside the callable, so the section read afterwards
        // already reflects it.
        val wh = Observable.fromCallable {
          DishLikeUpdater<Any>(workflow, dish, liked).call(null)
          workflow.store.getDishesSection()
        }
            .doOnSubscribe(DishLikedAction(workflow, liked, dish))
        // the like request is kept in the same slot as the shown view's actions
        showDataSubscription = wh.subscribe({ renderSimilarDishes(it) }, { renderError(it) })
      }
      is TrayAction.ActionDismissed -> observeOrder()
      is CuisineAction.Retry -> onStart()
      is CuisineAction.Dismiss -> {
        // Dismiss is the offline tray's settings button: the prompt is reloaded before the
        // network settings open.
        onStart()
        view.openNetworkSettings()
      }
      // Next on the dishes to like ends the flow like an empty dishes list does.
      is ScreenAction.ActionClose -> {
        saveCard()
        view.close()
      }
      is CuisineAction.Select -> view.close()
      CuisineAction.Clear -> view.close()
    }
  }

  override fun onBackPressed() {
    // Leaving by back ends the screen the same way dismissing the tray does.
    observeOrder()
  }

  override fun onStop() {
    // A stop before the screen has ended or the rating was submitted ends the screen. It removes
    // the rating, saves the card and closes the view, exactly as dismissing the tray does.
    if (!ended) observeOrder()
  }

  private fun toggleReason(index: Int, shouldAdd: Boolean) {
    // index comes from key.toInt(), so a non-numeric key throws in onUserAction before anything is
    // subscribed.
    val wh = Observable.defer { if (shouldAdd) Observable.fromCallable(RatingOptionLoader(workflow, index)) else  Observable.fromCallable(RatingOptionResolver(workflow, index)) }
        .map { it as RatingPrompt.PromptViewModel }
    reasonUpdateSubscription = wh.subscribe({ render(it) }, { renderError(it) })
  }

  private fun observeOrder() {
    ended = true
    // The order id comes from the spec kept in the store by loadPrompt. Both the result and any
    // error of the removal are ignored.
    val s = RatingRepository.RatingRemover(workflow.repository.michelinRepository, workflow.store.state.specResponse.orderResponse.id).invoke()
    removeRatingSubscription = s.doOnUnsubscribe({ removeRatingSubscription?.unsubscribe() }).subscribe({ }, { })
    saveCard()
    view.close()
  }

  private fun saveCard() {
    // Only valid params carry a card, so with other params nothing is hidden before closing.
    val viewParams = view.getNavigationTarget()
    if (viewParams is PaymentParams.ValidParams) workflow.hiddenCardsStore.hideCard(viewParams.card)
  }

  override fun onDestroy() {
    view.hideLoading()
    view.hideKeyboard()
    // Resets the store so the stars, reasons and feedback of this order are not carried into the
    // next screen.
    workflow.store.state = OrderStore.RatingState()
    dataLoadSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
    ratingUpdateSubscription?.unsubscribe()
    reasonUpdateSubscription?.unsubscribe()
    ratingSubmissionSubscription?.unsubscribe()
    likeUnlikeSubscription?.unsubscribe()
  }

  /** Fetches the rating spec of the order, keeps it in the store and shows it as the prompt. */
  private fun loadPrompt(p: PaymentParams.ValidParams): Observable<RatingPrompt.PromptViewModel> =
      RatingRepository.RatingSpecFetcher(workflow.repository.michelinRepository, p.orderId).invoke()
          .map { it.data }
          .doOnNext(RatingSpecSubscriber<RatingSpecResponseV2>(workflow))
          .map { workflow.store.toFeedbackState(it) }
          .doOnNext(RatingPromptShownSubscriber<RatingPrompt.PromptViewModel>(workflow, p.source))

  /** Sends the stars, reasons and feedback held in the store. */
  private fun submitRating(): Observable<BaseResponse> =
      Observable.fromCallable(RatingRequestBuilder(workflow))
          .flatMap { RatingRepository.RatingSubmitter(workflow.repository.michelinRepository, it as RatingRequest).invoke() }

  /**
   * A prompt that already has stars opens with the tray expanded; every action the bound view
   * emits goes back to onUserAction.
   */
  private fun render(prompt: RatingPrompt.PromptViewModel) {
    val sub = view.bind(prompt)
        .doOnSubscribe { if (prompt.hasRating) view.expandTray() }
        .subscribe { onUserAction(it) }
    showDataSubscription = sub
  }

  private fun renderSimilarDishes(dishes: RatingPrompt.ContentState) {
    // An empty section ends the flow the same way ActionClose does: the card is hidden and the
    // view closed.
    if (dishes.hasContent) {
      val sub = view.bind(dishes)
          .subscribe { onUserAction(it) }
      showDataSubscription = sub
    } else {
      saveCard()
      view.close()
    }
  }

  /**
   * Actions from the error dialog also go to onUserAction, so for example Retry reloads the prompt
   * through onStart.
   */
  private fun renderError(e: Throwable) {
    val sub = view.onActionSelected(ErrorDialogState(e))
        .doOnSubscribe { view.hideLoading() }
        .subscribe { onUserAction(it) }
    traySubscription = sub
  }
}
