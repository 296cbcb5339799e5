/*
 * Hosts the post-booking screen and injects its router before setting the content view. Back
 * navigation depends on the "is_from_order_list" extra: either just close, or open food home
 * first.
 */
package com.obvaria.food.ui.postbooking

import android.os.Bundle
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import app.core.FoodRouter
import app.core.Inject
import com.obvaria.food.deps.GoFoodDepsProvider

class PostBookingActivity : FoodRedesignActivity() {
  @Inject lateinit var router: FoodRouter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as GoFoodDepsProvider)
        .foodBaseComponent()
        .postBookingComponent(PostBookingModule())
        .injectActivity(this)
    setContentView(2131493226)
  }

  override fun onBackPressed() {
    // A missing extra counts as false. In that case, back opens food home tagged with
    // ACTIVE_ORDER_SCREEN as the source before finishing.
    if (intent.getBooleanExtra("is_from_order_list", false)) {
      finish()
    } else {
      router.launch(
          this, Page.FOOD_HOME
      ) { putString("source", SourceOfDiscovery.ACTIVE_ORDER_SCREEN.value) }
      finish()
    }
  }
}
