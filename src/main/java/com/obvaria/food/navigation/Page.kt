/*
 * Maps each screen to the activity that shows it and starts that activity with an intent. launch
 * asks getActivityClass for the class, which chooses between the old and new activity through
 * isNewDesignEnabled. It then applies the caller's flags, action, categories and extras before
 * starting the activity with the given options.
 */
package com.obvaria.food.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.FeatureConfig
import com.obvaria.food.social.FoodSocialActivity
import com.obvaria.food.social.likes.FoodLikesActivity
import com.obvaria.food.ui.checkout.CheckOutActivity
import com.obvaria.food.ui.home.FoodHomeActivity
import com.obvaria.food.ui.postbooking.PostBookingActivity
import com.obvaria.food.ui.reorder.ReorderActivity
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileActivity
import com.obvaria.food.ui.restaurants.RestaurantsActivity
import com.obvaria.food.ui.search.SearchActivity
import com.obvaria.food.ui.subscriptions.SubscriptionsActivity

/**
 * No entry passes newActivity, so it stays null for every page.
 */
enum class Page(
  private val oldActivity: Class<out Activity>,
  private val newActivity: Class<out Activity>? = null
) {
  FOOD_HOME(FoodHomeActivity::class.java),
  CHECKOUT(CheckOutActivity::class.java),
  SEARCH(SearchActivity::class.java),
  RESTAURANTS(RestaurantsActivity::class.java),
  RESTAURANT_HOME(RestaurantProfileActivity::class.java),
  DISH_SOCIAL(FoodLikesActivity::class.java),
  USER_SOCIAL(FoodSocialActivity::class.java),
  REORDER(ReorderActivity::class.java),
  /**
   * Both entries open the same activity and launch does not add the entry to the intent, so the
   * two can only be told apart through args.
   */
  FINDING_DRIVER(PostBookingActivity::class.java),
  DRIVER_OTW(PostBookingActivity::class.java),
  SUBSCRIPTIONS(SubscriptionsActivity::class.java);

  // The new design is never enabled, so the old activity is always used.
  protected fun isNewDesignEnabled(featureConfig: FeatureConfig?): Boolean {
    return false
  }

  /**
   * A null featureConfig lets callers look up the class without a config.
   */
  fun getActivityClass(featureConfig: FeatureConfig? = null): Class<out Activity> =
      if (isNewDesignEnabled(featureConfig)) newActivity!! else oldActivity

  fun launch(
    context: Context,
    featureConfig: FeatureConfig,
    args: Bundle = Bundle(),
    flags: Int = 0,
    options: Bundle? = null,
    action: String? = null,
    categories: Set<String>? = null
  ) {
    val intent = Intent(context, getActivityClass(featureConfig))
    // setFlags replaces any flags already set, so the default of 0 starts the intent with no
    // flags.
    intent.setFlags(flags)

    action?.let {
      intent.setAction(it)
    }

    // A null or empty set adds no categories.
    categories?.forEach { intent.addCategory(it) }

    // The default empty Bundle adds no extras, and a null options bundle starts the activity
    // without launch options.
    context.startActivity(intent.putExtras(args), options)
  }
}
