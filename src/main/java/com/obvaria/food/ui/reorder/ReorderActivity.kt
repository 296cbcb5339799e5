/*
 * Sets the reorder layout and uses its toolbar as the action bar. When the activity is restored,
 * it sends the nav host to the shimmer page.
 */
package com.obvaria.food.ui.reorder

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.obvaria.food.ui.FoodRedesignActivity
import com.obrivia.app.R
import app.core.NavOptions
import app.core.NavSupport
import app.core.navigate

class ReorderActivity : FoodRedesignActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val layoutId = 2131493227
    setContentView(layoutId)
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)

    // Navigate to the shimmer page only when the activity is restored.
    if (savedInstanceState != null) {
      val navController =
        (supportFragmentManager.findFragmentById(R.id.reorder_nav_host_fragment) as NavSupport.NavHost)
          .navController
      val args = Bundle()
      val builder = NavOptions.Builder()
      // The flag is OR-ed into the builder's existing flags, so any flags it already had stay set.
      builder.flags = builder.flags or 4
      val options = builder.build()
      navController.navigate(R.id.reorderShimmerPage, args, options)
    }
  }
}
