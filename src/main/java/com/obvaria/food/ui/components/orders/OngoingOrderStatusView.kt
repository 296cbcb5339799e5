/*
 * A home card showing the current ongoing order, with a title, a description and a three-step
 * progress indicator. The presenter drives it through OngoingOrderStatusContract.View. bindModel
 * compares the incoming status title with the one on screen, re-applies the state through the
 * presenter when it has changed, and slides the card in while filling its views. Clicks on the
 * card become ActionViewDetails. Error trays and cart repopulation are pushed through an emitter
 * that OngoingOrderStatusEmitterAction installs. Dependencies are injected in init, so the view
 * has to be created with an Activity context.
 */
package com.obvaria.food.ui.components.orders


import rx.functions.Func1
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.components.orders.OngoingOrderStatusContract.OngoingOrderViewState
import com.obvaria.food.ui.components.orders.OngoingOrderStatusContract.OngoingOrderViewState.OngoingOrderStatusState
import com.obvaria.food.ui.home.FoodHomeModule
import com.obrivia.app.R
import app.core.UserAction
import app.core.BaseCardView
import app.core.ContainerRelativeLayout
import app.core.DriverAction
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.Inject
import app.core.OngoingOrderAction
import app.core.OngoingOrderStatusPresenter
import app.core.ViewState
import app.core.TextPair
import rx.Observable
import app.core.hide
import app.core.rxClick
import app.core.show
import app.core.slide
import rx.Emitter

class OngoingOrderStatusView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr), OngoingOrderStatusContract.View {

  /**
   * Filled by the injection in init; reading it before construction finishes would throw.
   */
  @Inject
  lateinit var presenter: OngoingOrderStatusPresenter

  /**
   * Stays null until setEmitter runs; until then showStatus and showErrorMessage emit nothing.
   */
  private var emitter: Emitter<UserAction>? = null
  @Inject
  lateinit var router: FoodRouter

  /**
   * The context is cast to Activity and its application to GoFoodDepsProvider; any other context
   * fails with a ClassCastException.
   */
  init {
    ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
      .foodHomeComponent(FoodHomeModule()).injectOngoingOrderStatusView(this)
    isClickable = true
    isFocusable = true
    inflate(context, 2131493325, this)
  }


  /**
   * Delegates to the injected router, using this view's context.
   */
  override fun navigateToPage(page: Page, launcher: ((Bundle) -> Unit)?, childCode: Int) {
    router.launchForResult(context, page, launcher, childCode)
  }

  override fun onDestroyView2() {
  }

  /**
   * A refresh is needed only when the card was bound before and its title differs from the new
   * status. For example, with subtitle "x" shown, title "A" shown and new title "B", refreshView
   * is true, so the presenter re-applies the state and the card slides in again. With an empty
   * subtitle, the card slides in only if it is not visible.
   */
  override fun bindModel(model: OngoingOrderViewState): Observable<out UserAction> {
    // Any state other than OngoingOrderStatusState throws NoWhenBranchMatchedException.
    val ongoingOrderViewState = when (val state = model as OngoingOrderViewState) {
      is OngoingOrderStatusState -> state
      else -> throw NoWhenBranchMatchedException()
    }
    val currentlyRunningOrderState = findViewById<TextView>(R.id.tvOrderStatusSubTitle)
    val orderState = findViewById<TextView>(R.id.tvOrderStatusTitle)
    var refreshView = false
    // An empty subtitle means bindViews has not filled the card yet, so there is nothing to
    // compare.
    if (currentlyRunningOrderState.text.isNotEmpty()) {
      refreshView =
        orderState?.text != ongoingOrderViewState.onGoingOrderStatusType.getTitle(context)
    }
    if (refreshView) {
      presenter.applyViewState(ongoingOrderViewState, "Home Re-polled")
    }
    // The slide values are 62dp converted to whole pixels, then 0. The views are filled when the
    // animation starts.
    if (refreshView || visibility != View.VISIBLE) {
      slide(
        interpolator = LinearInterpolator(),
        functionOnStart = {
          bindViews(this, ongoingOrderViewState)
        },
        values = *floatArrayOf(
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            62f,
            Resources.getSystem().displayMetrics
          ).toInt().toFloat(), 0f
        )
      )
    }
    // Every click emits details for the status type captured at this bind, not one from a later
    // bind.
    return rxClick().map<UserAction> {
      OngoingOrderAction.ActionViewDetails(ongoingOrderViewState.onGoingOrderStatusType)
    }
  }

  companion object {
    /**
     * Shows the view and writes the title and description. It then sets the progress bar and
     * enables the step buttons from the status badge: Idle gives 0 with the first button only,
     * Done gives 20 with the first button only, and Failed gives 75 with the first two buttons.
     */
    private fun bindViews(
      view: OngoingOrderStatusView,
      ongoingOrderStateState: OngoingOrderStatusState
    ) {

      view.show()

      val tvOrderStatusTitle = view.findViewById<TextView>(R.id.tvOrderStatusTitle)
      tvOrderStatusTitle?.text =
        ongoingOrderStateState.onGoingOrderStatusType.getTitle(view.context)

      val tvOrderStatusSubTitle = view.findViewById<TextView>(R.id.tvOrderStatusSubTitle)
      tvOrderStatusSubTitle?.text =
        ongoingOrderStateState.onGoingOrderStatusType.getDescription(view.context)

      val statusImageProgressBar =
        view.findViewById<ContainerRelativeLayout>(R.id.threeDotProgressBar)
      when (ongoingOrderStateState.onGoingOrderStatusType.getBadge()) {
        is ViewState.Idle -> {
          (statusImageProgressBar.getView(R.id.progressBar) as ProgressBar).progress = 0
          (statusImageProgressBar.getView(R.id.btnFirst) as Button)?.isEnabled = true
          (statusImageProgressBar.getView(R.id.btnSecond) as Button)?.isEnabled = false
          (statusImageProgressBar.getView(R.id.btnThird) as Button)?.isEnabled = false
        }
        is ViewState.Done -> {
          (statusImageProgressBar.getView(R.id.progressBar) as ProgressBar).progress = 20
          (statusImageProgressBar.getView(R.id.btnFirst) as Button)?.isEnabled = true
          (statusImageProgressBar.getView(R.id.btnSecond) as Button)?.isEnabled = false
          (statusImageProgressBar.getView(R.id.btnThird) as Button)?.isEnabled = false
        }
        is ViewState.Failed -> {
          (statusImageProgressBar.getView(R.id.progressBar) as ProgressBar).progress = 75
          (statusImageProgressBar.getView(R.id.btnFirst) as Button)?.isEnabled = true
          (statusImageProgressBar.getView(R.id.btnSecond) as Button)?.isEnabled = true
          (statusImageProgressBar.getView(R.id.btnThird) as Button)?.isEnabled = false
        }
      }
      return
    }
  }

  override fun onRefresh() {
  }

  /** A new booking arrived: the card is bound afresh on the next state. */
  override fun refresh() {
    // onRefresh is empty, so this call changes nothing on screen.
    onRefresh()
  }

  /**
   * Never emits, so this card contributes no actions here.
   */
  override fun onActionSelected(error: TextPair): Observable<out UserAction> = Observable.never()

  override fun getLifecycleState(): Observable<out UserAction> = Observable.never()

  override fun showStatus(ongoingOrderErrorStatusType: DriverAction) {
    // Goes out on the card's action stream; it is dropped when no emitter is set.
    emitter?.onNext(OngoingOrderAction.ActionShowOngoingOrderErrorTray(ongoingOrderErrorStatusType))
  }

  override fun showErrorMessage(orderNumber: String) {
    emitter?.onNext(OngoingOrderAction.ActionRepopulateCart(orderNumber))
  }

  /**
   * A card that is not visible is left alone. Otherwise it slides by its own height and is hidden
   * once the animation ends.
   */
  override fun hideView() {
    if (visibility == View.VISIBLE) {
      slide(
        interpolator = LinearInterpolator(),
        functionOnEnd = {
          hide()
        },
        values = *floatArrayOf(
          this.height.toFloat()
        )
      )
    }
  }

  /**
   * Called when the user-action observable is subscribed; a later subscription replaces the
   * earlier emitter.
   */
  fun setEmitter(emitter: Emitter<UserAction>) {
    this.emitter = emitter
  }

  /** The card's actions for the given source; a disabled card emits none. */
  fun userActions(viewSource: String, isEnabled: Boolean): Observable<UserAction> =
    if (isEnabled) Observable.create(OngoingOrderStatusEmitterAction(this, viewSource), Emitter.BackpressureMode.LATEST)
    else Observable.empty()
}
