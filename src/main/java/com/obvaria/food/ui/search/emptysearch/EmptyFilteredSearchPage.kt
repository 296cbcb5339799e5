/*
 * Fragment for the empty filtered search screen: it inflates its layout, gets its presenter
 * injected from the application's dependency component in onAttach, and in onViewCreated sets up
 * the host activity's action bar and routes clicks on the clear-filter button to
 * presenter.start(). Injection runs in onAttach, before any view exists, so the presenter is set
 * by the time a click can arrive.
 */
package com.obvaria.food.ui.search.emptysearch

import app.core.requireView
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.EmptyFilteredSearchContract
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.Inject
import app.core.rxClick
import com.obvaria.food.ui.FoodRedesignActivity
import com.obrivia.app.R

class EmptyFilteredSearchPage : Fragment() {

  @Inject
  lateinit var presenter: EmptyFilteredSearchContract.Presenter

  override fun onAttach(context: Context?) {
    // The cast requires the application to implement GoFoodDepsProvider; otherwise attaching
    // throws ClassCastException.
    super.onAttach(context)

    (requireActivity().application as GoFoodDepsProvider).foodBaseComponent()
      .emptyFilteredSearchComponent(EmptyFilteredSearchModule())
      .inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.page_empty_filtered_search, container, false)
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (activity as FoodRedesignActivity).configureActionBar()

    val btnClearFilter: TextView = requireView().findViewById(R.id.btnClearFilter)
    btnClearFilter.rxClick()
      .subscribe { clearFilter() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun clearFilter() {
    // Clicks that arrive after the fragment is detached are dropped instead of reaching the
    // presenter.
    if (!isAdded) return

    presenter.start()
  }
}
