package com.obvaria.food.ui.postbooking

import android.content.Context
import android.support.v4.app.Fragment
import app.core.AnalyticsService
import app.core.FoodRouter
import app.core.Inject
import app.core.LocalConfig
import app.core.PersistStore
import com.obvaria.food.deps.GoFoodDepsProvider

/**
 * Body of the post-booking screen; takes its presenter, router, stores and analytics from the
 * post-booking component when attached.
 */
class PostBookingPage : Fragment() {

  @Inject
  lateinit var presenter: PostBookingContract.PostBookingViewModel

  @Inject
  lateinit var router: FoodRouter

  @Inject
  lateinit var persistStore: PersistStore

  @Inject
  lateinit var analyticsService: AnalyticsService

  @Inject
  lateinit var configStore: LocalConfig

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider)
      .foodBaseComponent()
      .postBookingComponent(PostBookingModule())
      .injectPage(this)
  }
}
