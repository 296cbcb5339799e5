/*
 * Defines a RelativeLayout that injects its feature config and controller, starts hidden and
 * inflates its own layout. On attach it makes itself the controller's view and sends each click,
 * mapped to a UserAction, to the controller. On detach it cancels the click subscription and the
 * controller's API subscription.
 */
package com.obvaria.food.ui.components.subscription

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.core.SubscriptionBarEmptyMapper
import app.core.FeatureConfig
import app.core.FunctionAction
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.SubscriptionBarController
import app.core.rxClick
import app.core.UserAction
import com.obrivia.app.R
import app.core.Inject

class SubscriptionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  @Inject
  lateinit var featureConfig: FeatureConfig

  @Inject
  lateinit var presenter: SubscriptionBarController

  /**
   * Injection runs before anything else, so the context must be an Activity whose application is a
   * GoFoodDepsProvider, or this cast throws.
   */
  init {
    ((context as Activity).application as GoFoodDepsProvider)
      .foodBaseComponent()
      .injectSubscriptionBar(this)

    // The bar starts GONE, and nothing in this class makes it visible.
    visibility = View.GONE
    isClickable = true
    isFocusable = false
    isFocusableInTouchMode = false
    View.inflate(context, R.layout.v_subscription_bar, this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The view must be set first, because the click stream on the next line is read from
    // presenter.view.
    presenter.view = this
    // The subscription is stored on the presenter so that onDetachedFromWindow can cancel it.
    presenter.barClickSubscription =
      presenter.view.rxClick()
        .map(SubscriptionBarEmptyMapper<Void, UserAction>())
        .subscribe(FunctionAction(presenter::onUserAction))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Both calls use safe calls, so a subscription that was never started is simply skipped.
    presenter.apiSubscription?.unsubscribe()
    presenter.barClickSubscription?.unsubscribe()
  }
}
