/*
 * Shows a placeholder page while a restaurant profile loads. onAttach injects the presenter,
 * onViewCreated installs an empty toolbar with a back arrow, and onStart attaches the presenter
 * and passes it the restaurant params read from the activity's intent. When the presenter binds
 * any screen state, the page navigates to the profile page with clear-task options instead of
 * rendering it. Errors of type ErrorDialogState become user-action streams, and every other stream
 * here never emits.
 */
package com.obvaria.food.ui.restaurantprofile

import app.core.TextPair
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.NavOptions
import app.core.navigate
import app.core.ErrorDialogState
import app.core.ScreenState
import app.core.UserAction
import app.core.navigateTo
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_restaurant_profile_shimmer.*
import rx.Observable

class RestaurantProfileShimmerPage : Fragment(),
    RestaurantProfileShimmerContract.View {

  @Inject
  lateinit var presenter: RestaurantProfileShimmerContract.Presenter

  /**
   * Kept from the host activity after the toolbar is installed; it is null if the activity has no
   * support action bar.
   */
  private var actionBar: ActionBar? = null

  private lateinit var parentView: View

  override fun onAttach(context: Context) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider)
        .foodBaseComponent().restaurantProfileComponent(RestaurantProfileModule()).visitRestaurantProfileShimmerPage(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    parentView = inflater.inflate(R.layout.fragment_restaurant_profile_shimmer, container, false)
    return parentView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The title is blanked and the placeholder toolbar installed; the cast throws if the host is
    // not an AppCompatActivity.
    activity!!.title = ""
    (activity as AppCompatActivity).setSupportActionBar(emptyToolbar)

    actionBar = (activity as AppCompatActivity).supportActionBar
    actionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_arrow_back)
      title = ""
    }
  }

  override fun onStart() {
    super.onStart()
    // The presenter is attached before bindParams so the params are bound while a view is
    // attached; onStop detaches it, so each start loads the restaurant again.
    presenter.attach(this)
    // The params come from the activity's intent, so every fragment in the same activity reads the
    // same restaurant.
    val params = activity!!.intent.getRestaurantParams()

    presenter.bindParams(params)
  }

  override fun onStop() {
    // Detaching before super.onStop means presenter results arriving while stopped are not
    // delivered to this page.
    presenter.detach()
    super.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Only ErrorDialogState produces actions, built with the current activity; any other value gives
   * a stream that never emits.
   */
  override fun onActionSelected(error: TextPair): Observable<out UserAction> = when (error) {
    is ErrorDialogState -> error.createErrorObservable(activity!!)
    else -> Observable.never()
  }

  fun launchNetworkSetting() {
    // The result goes to the activity's onActivityResult, not this fragment's, because the
    // activity starts the settings screen.
    activity?.startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
  }

  override fun navigateToPage(page: Page, arguments: (Bundle) -> Unit, navOptions: Int) {
  }

  /**
   * The view model itself is not read; any bound state means loading finished and triggers
   * navigation.
   */
  override fun bindViewModel(viewModel: ScreenState): Observable<out UserAction> {
    parentView.navigateTo(R.id.actionProfilePage, navigationCallback = NavOptions.Builder()
        .setClearTask(true).build())
    return Observable.never()
  }

  override fun getLifecycleState(): Observable<out UserAction> =
      Observable.never()

  override fun hideShimmer() {
  }

  /**
   * Refresh backs out of the page, and becomes Unit when no activity is attached.
   */
  override fun onRefresh() = activity?.onBackPressed() ?: Unit
}
