/*
 * Shows a fixed empty-dishes layout, configures the host activity's action bar and sets the title
 * from the "page_title" argument.
 */
package com.obvaria.food.ui.restaurants

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.food.ui.FoodRedesignActivity
import com.obrivia.app.R

class DishesEmptyPage : Fragment() {

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    var v = inflater.inflate(R.layout.dishes_empty_page,container,false)
    (activity as FoodRedesignActivity).configureActionBar()
    // arguments!! throws if the page was created without arguments.
    activity?.setTitle(arguments!!.getString("page_title"))
    return v
  }
}
