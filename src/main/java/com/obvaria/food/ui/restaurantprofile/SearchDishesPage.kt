/*
 * Hosts a dish search screen: the search layout renders each state the presenter sends, and the
 * page hands back streams of user input. onAttach gets a restaurant profile component from the
 * application and passes this page to it, before onViewCreated attaches the injected presenter,
 * wires dish add/remove events into the layout and resets the selection. getLifecycleState clears
 * the search bar, renders the idle state and returns typed text merged with layout events. The
 * presenter is detached in onStop.
 */
package com.obvaria.food.ui.restaurantprofile


import rx.Observable
import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.core.Action
import app.core.DishSearchLayout
import app.core.EditFieldView
import app.core.Inject
import app.core.ScreenState
import app.core.ShowKeyboardRunnable
import app.core.TextFieldState
import app.core.TextPair
import app.core.Unit3
import app.core.UserAction
import app.core.BackHandler
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.components.dish.list.DishListView
import com.obrivia.app.R
import rx.Emitter
import app.core.DishSearchLayout.SearchViewBinder

class SearchDishesPage : Fragment(), SearchDishesContract.View, BackHandler {
  private lateinit var parentView: View

  @Inject lateinit var presenter: SearchDishesContract.Presenter

  /**
   * Hands the state to the search layout and returns a stream that never emits, so rendering
   * yields no follow-up actions.
   */
  override fun renderModel(model: ScreenState.SearchState): Observable<out Action> {
    val screenState = model as ScreenState.SearchState
    findSearchDishesView().render(screenState)
    return Observable.never()
  }

  override fun navigateToPage(page: Page, launchCode: (Bundle?) -> Unit,
                              meta: Int) {
  }

  override fun onActionSelected(error: TextPair): Observable<out Action> {
    return Observable.never()
  }

  override fun getLifecycleState(): Observable<out UserAction> {
    with(findSearchDishesView()) {
      val searchBar = findViewById<EditFieldView>(R.id.searchBar)
      searchBar.setText("")
      // The keyboard is opened 250 ms later through the view's message queue, while focus is
      // requested right away.
      searchBar.postDelayed(ShowKeyboardRunnable(searchBar), ANIMATION_DURATION)
      searchBar.requestFocus()
      // Starts from the idle state so the screen matches the search bar that was just cleared.
      render(ScreenState.SearchState.SearchIdleState.INSTANCE)
      // LATEST backpressure keeps only the newest pending layout event if the subscriber falls
      // behind.
      val otherActions = Observable.create(SearchViewBinder<Emitter<Unit3.UnitInstance>>(this), Emitter.BackpressureMode.LATEST)
      // Text changes and layout events are interleaved in arrival order into one stream of user
      // actions.
      return Observable.merge(
          TextFieldState.textEvents(searchBar.findViewById<EditText>(R.id.editText)),
          otherActions)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attach(this)
    // Dishes added or removed from the results are tagged with the SKU search result source.
    findSearchDishesView().setup(presenter.createDishEvent(SourceOfDishAddedOrRemoved.SKU_SEARCH_RESULT))
    presenter.resetSelection()
  }

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider).foodBaseComponent().restaurantProfileComponent(RestaurantProfileModule())
        .visitSearchDishesPage(this)
    // statusBarColor can only be set from API 21, so older devices keep their default color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity!!.window.statusBarColor = Color.WHITE
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // The light status bar is set only on API 28 and later, and onDestroyView clears it under
      // the same check.
      RegexUtil.setLightStatusBar(activity!!, true)
    }
  }

  override fun onDestroyView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      RegexUtil.setLightStatusBar(activity!!, false)
    }
    super.onDestroyView()
  }

  override fun onDestroyView2() {
  }

  override fun onStop() {
    presenter.detach()
    super.onStop()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    parentView = inflater.inflate(R.layout.search_dishes_page, container, false)
    return parentView
  }

  override fun onRefresh() {
    // The keyboard is hidden before going back, so it does not stay open over the previous screen.
    activity?.hideKeyboard()
    activity?.onBackPressed()
  }

  // Back first dismisses the result list's open trays; reports false when there were none.
  override fun handleBackPressed(): Boolean {
    return findSearchDishesView().findViewById<DishListView>(R.id.resultList).presenter?.dismissAllTrays()
      ?: false
  }

  private fun findSearchDishesView(): DishSearchLayout {
    // view!! throws if this is called before onCreateView returns or after the view is destroyed.
    return view!!.findViewById(R.id.searchDishesView)
  }

  companion object {
    /**
     * Delay in milliseconds before the keyboard is shown.
     */
    private const val ANIMATION_DURATION = 250L
  }
}
