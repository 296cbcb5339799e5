/*
 * Fragment that shows a placeholder subscriptions page: it inflates a fixed layout and, once its
 * view exists, has the host activity set up its action bar and blanks the title.
 */
package com.obvaria.food.ui.subscriptions.shimmer

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvaria.food.ui.FoodRedesignActivity

class SubscriptionsShimmerPage : Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.layout_shimmer_subscriptions_page, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The cast throws ClassCastException if this fragment is hosted by any other activity type.
    val activity = activity as FoodRedesignActivity
    activity.apply {
      configureActionBar()
      setCustomActionBar()
    }
    activity.title = ""

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
