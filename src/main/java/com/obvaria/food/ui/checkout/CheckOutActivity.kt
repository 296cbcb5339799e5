/*
 * Checkout screen that hands its view state and back handling to CheckOutDelegate, which is
 * registered as a lifecycle observer in onCreate and removed in onDestroy.
 */
package com.obvaria.food.ui.checkout

import android.os.Bundle
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.arch.BaseView
import com.obrivia.app.R

class CheckOutActivity :
    FoodRedesignActivity(),
    CheckOutContract.ViewDelegate {

  /**
   * Built on first access, which happens in onCreate at the latest.
   */
  private val activityDelegate: CheckOutDelegate by lazy { CheckOutDelegate(this) }

  override fun getView(): BaseView<CheckOutContract.ViewState> = activityDelegate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The inherited setContentView also applies the action bar styling.
    setContentView(R.layout.activity_checkout)
    lifecycle.addObserver(activityDelegate)
  }

  override fun onBackPressed() {
    // The cart list, voucher bar and delivery location views may consume the back press first.
    if (!activityDelegate.handleBackPressed()) {
      super.onBackPressed()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    lifecycle.removeObserver(activityDelegate)
  }
}
