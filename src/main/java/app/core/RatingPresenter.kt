package app.core

import android.os.Handler
import com.obvaria.food.ui.rating.RatingContract
import rx.Observable
import rx.Subscription

class RatingPresenter(private val workflow: RatingFlowDependencies) : RatingContract.RatingPresenter() {

  private lateinit var params: PaymentParams
  private var dataLoadSubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()
  private var ratingUpdateSubscription: Subscription? by SubscriptionHolder()
  private var reasonUpdateSubscription: Subscription? by SubscriptionHolder()
  private var ratingSubmissionSubscription: Subscription? by SubscriptionHolder()
  private var traySubscription: Subscription? by SubscriptionHolder()
  private var likeUnlikeSubscription: Subscription? by SubscriptionHolder()
  private var removeRatingSubscription: Subscription? by SubscriptionHolder()

  override fun onCreate() {
    super.onCreate()
    params = view.getParams()
  }

  override fun onStart() {
    val p = params
    if (p is PaymentParams.ValidParams) {
      val wh: Observable<FeedbackState> = DealsObservableFactory.defer(PromptLoader(workflow, p))
          .doOnSubscribe { view.showLoading() }
      dataLoadSubscription = wh.subscribe({ render(it) }, { renderError(it) })
    } else {
      // Posting defers the close until after onStart returns, so the view is not closed inside its
      // own start callback. Invalid params never load anything.
      Handler().post { view.close() }
    }
  }

  override fun onUserAction(action: UserAction) {
    when (action) {
      is RatingChange -> {
        val wh = DealsObservableFactory.defer { Observable.fromCallable(RateAmountSetter(workflow, action.rating)) }
            .doOnNext { view.showPromptContent() }
        ratingUpdateSubscription = wh.subscribe({ render(it) }, { renderError(it) })
      }
      is SelectChoiceAction -> toggleReason(action.key.toInt(), true)
      is DeselectChoiceAction -> toggleReason(action.key.toInt(), false)
      is ActionSubmitRating -> {
        val feedback = action.feedback
        // Submitting does nothing unless the params are valid.
        val p = params as? PaymentParams.ValidParams ?: return
        // RxJava 1 runs chained doOnSubscribe actions from the outermost inward: first the
        // keyboard hides, then the submitting state shows, then the feedback is stored. All three
        // happen before the deferred submission is built, so the submission sees the new feedback.
        val wh = DealsObservableFactory.defer(RatingSubmitWithStateEmitter(workflow, p))
            .doOnSubscribe { workflow.updateFeedback(feedback) }
            .doOnSubscribe { view.showSubmitting() }
            .doOnSubscribe { view.hideKeyboard() }
            .flatMap { Observable.fromCallable(OrderStateLoader(workflow)).doOnNext(OrderStateMapperSubscribe(workflow, p.source)) }
            .doOnNext { view.showSubmitted() }
        ratingSubmissionSubscription = wh.subscribe({ renderSimilarDishes(it) }, { renderError(it) })
      }
      is ActionDishLiked -> {
        val wh = DealsObservableFactory.defer(SetDishLikedWorker(workflow, action.dish, action.isLiked))
        // the like request is kept in the same slot as the shown view's actions
        showDataSubscription = wh.subscribe({ renderSimilarDishes(it) }, { renderError(it) })
      }
      is TrayAction.ActionDismissed -> observeOrder()
      is CuisineAction.Retry -> onStart()
      is CuisineAction.Dismiss -> {
        // The prompt is reloaded before the dismissed state is shown.
        onStart()
        view.showDismissed()
      }
      is CuisineAction.Select -> view.close()
      CuisineAction.Clear -> view.close()
    }
  }

  override fun onStop() {
    // Every stop ends the screen. It removes the rating, saves the card and closes the view,
    // exactly as dismissing the tray does.
    observeOrder()
  }

  private fun toggleReason(index: Int, shouldAdd: Boolean) {
    val wh = DealsObservableFactory.defer { if (shouldAdd) Observable.fromCallable(RatingOptionLoader(workflow, index)) else  Observable.fromCallable(RatingOptionResolver(workflow, index)) }
    reasonUpdateSubscription = wh.subscribe({ render(it) }, { renderError(it) })
  }

  private fun observeOrder() {
    val s = workflow.ratingService.removeRating(workflow.store.state.order.orderResponse.id)
    // Both the result and any error of the removal are ignored.
    removeRatingSubscription = s.doOnUnsubscribe({ removeRatingSubscription?.unsubscribe() }).subscribe({ }, { })
    saveCard()
    view.close()
  }

  private fun saveCard() {
    // This reads the params from the view again rather than using the ones cached in onCreate.
    val viewParams = view.getParams()
    if (viewParams is PaymentParams.ValidParams) workflow.repository.saveCard(viewParams.card)
  }

  override fun onDestroy() {
    view.hideProgress()
    view.hideKeyboard()
    // The shared store is reset before the subscriptions are released.
    workflow.store.state = RatingState()
    dataLoadSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
    ratingUpdateSubscription?.unsubscribe()
    reasonUpdateSubscription?.unsubscribe()
    ratingSubmissionSubscription?.unsubscribe()
    likeUnlikeSubscription?.unsubscribe()
  }

  /**
   * Actions emitted by the shown prompt come back into onUserAction.
   */
  private fun render(prompt: FeedbackState) {
    val sub = view.showPrompt(prompt)
        .doOnSubscribe { if (prompt.hasRating) view.showPromptContent() }
        .subscribe { onUserAction(it) }
    showDataSubscription = sub
  }

  private fun renderSimilarDishes(dishes: DishesSection) {
    if (dishes.hasContent) {
      val sub = view.showSimilarDishes(dishes)
          .subscribe { onUserAction(it) }
      showDataSubscription = sub
    } else {
      saveCard()
      view.close()
    }
  }

  /**
   * Errors are kept in a separate slot, so showing one does not overwrite showDataSubscription.
   */
  private fun renderError(e: Throwable) {
    val sub = view.showError(ErrorType(e))
        .doOnSubscribe { view.hideProgress() }
        .subscribe { onUserAction(it) }
    traySubscription = sub
  }
}
