/*
 * Rx action that ignores the emitted event and reads the NestedScrollView's current scrollY to set
 * the activity's action bar elevation.
 */
package com.obvaria.food.ui

import android.support.v4.widget.NestedScrollView
import android.view.View
import rx.functions.Action1

internal class ScrollChangeListener<T>(
    private val activity: FoodRedesignActivity,
    private val view: View) : Action1<T> {

  override fun call(t: T) {
    FoodRedesignActivity.setActionBarVisibility(activity, (view as NestedScrollView).getScrollY())
  }
}
