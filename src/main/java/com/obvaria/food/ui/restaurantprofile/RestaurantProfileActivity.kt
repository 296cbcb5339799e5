/*
 * Hosts the restaurant profile screens in a navigation graph and routes the back button through
 * them. onCreate adds a NavHostNavigator bound to the nav host's child fragment manager, then
 * inflates the graph with that provider. When the activity is recreated from saved state, it
 * navigates to the shimmer page with clear-task options. Back presses go first to child fragments
 * that implement BackHandler, and reach the default handling only when none consumes them.
 */
package com.obvaria.food.ui.restaurantprofile

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.NavInflater
import app.core.NavOptions
import app.core.navigate
import androidx.navigation.plusAssign
import app.core.BackHandler
import app.core.NavHostNavigator
import com.obvaria.food.ui.FoodRedesignActivity
import com.obrivia.app.R
import kotlinx.android.synthetic.main.activity_restaurant_room.*

class RestaurantProfileActivity : FoodRedesignActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    configure()
    setContentView(R.layout.activity_restaurant_room)

    navController.apply {
      navigatorProvider += NavHostNavigator(
          this@RestaurantProfileActivity,
          nav_host_restaurant_profile.childFragmentManager,
          nav_host_restaurant_profile.id
      )

      // The graph is inflated after the navigator is added, because NavInflater looks up each
      // destination's navigator in this provider.
      graph = NavInflater(this@RestaurantProfileActivity, navigatorProvider).inflate(R.navigation.nav_graph_room)
    }

    // Runs only on recreation, so a first launch starts at the graph's own start destination.
    if (savedInstanceState != null) {
      navController.navigate(
          R.id.shimmerPage,
          Bundle(),
          NavOptions.Builder()
              .setClearTask(true)
              .build()
      )
    }
  }

  // Looked up on every access instead of being cached, so it always reflects the current nav host
  // fragment.
  private val navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_restaurant_profile)
        as NavHost).navController

  override fun onBackPressed() {
    // any stops at the first fragment whose handleBackPressed returns true; fragments that are not
    // BackHandlers count as false.
    if (!nav_host_restaurant_profile.childFragmentManager.fragments.any {
              ((it as? BackHandler)?.handleBackPressed() ?: false)
            }
    ) {
      // When the last back stack entry is the dish search page, the app bar is unlocked before the
      // default back handling; a missing app bar skips this step.
      if(navController.backStack.peekLast()?.destination?.id == R.id.searchDishesPage){
        restaurantAppBar?.let {
          it.scrimVisible = it.scrimVisible
          it.locked = false
        }
      }
      super.onBackPressed()
    }
  }
}
