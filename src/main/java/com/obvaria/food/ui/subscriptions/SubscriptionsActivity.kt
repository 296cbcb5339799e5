/*
 * Hosts the subscriptions navigation graph and turns presenter states into navigation. onCreate
 * injects dependencies, inflates the layout with its nav host and only then attaches the
 * presenter, which pushes states back through onModelChanged. A NotSubscribed state opens the
 * subscriptions page with parameters read from the launching intent. Back presses go first to
 * child fragments that implement BackHandler, and reach the default handling only when none of
 * them consumes it.
 */
package com.obvaria.food.ui.subscriptions


import app.core.UserAction
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavHost
import app.core.NavOptions
import app.core.navigate
import com.obvaria.food.analytics.properties.SourceOfSubscriptions
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import com.obrivia.app.R
import app.core.BackHandler
import app.core.ErrorDialogState
import app.core.Inject
import app.core.SubscriptionState
import app.core.SubscriptionsPresenter
import app.core.TextPair
import rx.Observable

internal class SubscriptionsActivity : FoodRedesignActivity(), SubscriptionsContract.View {

  @Inject
  lateinit var presenter: SubscriptionsPresenter

  /**
   * Supports two launch forms: with the deep-link flag set, the params are built from the URI
   * string and tagged DEEP_LINK; otherwise a ready parcelable is expected. If the extra for the
   * chosen form is missing, it throws IllegalArgumentException.
   */
  override fun getSubscriptionsParams(): SubscriptionsParams {
      val intent = intent
      if (intent.getBooleanExtra("is_deep_link_flag", false)) {
        val deepLinkUri = intent.getStringExtra("deep_link_uri")
            ?: throw IllegalArgumentException("deep_link_uri can't be null")
        return SubscriptionsParams(deepLinkUri, SourceOfSubscriptions.DEEP_LINK)
      } else {
        return intent.getParcelableExtra<SubscriptionsParams>("subscriptions_params")
            ?: throw IllegalArgumentException("intent can't be null")
      }
    }

  override fun navigateToPage(page: Page, callback: (Bundle) -> Unit, flag: Int) {
  }

  /**
   * Looked up on every access, so it works only after setContentView has inflated the nav host;
   * before that, the lookup returns null and the cast throws.
   */
  private val navController: NavController
    get() {
      return (supportFragmentManager.findFragmentById(R.id.subscriptions_nav_host_fragment) as NavHost).navController
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as GoFoodDepsProvider)
        .foodBaseComponent()
        .subscriptionsComponent(SubscriptionsModule())
        .injectActivity(this)
    setContentView(R.layout.food_activity_subscriptions)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    // On recreation, it goes back to the shimmer page with the clear-task option, so the restored
    // screen starts from loading again.
    if (savedInstanceState != null) {
      navController.navigate(
          R.id.subscriptionsShimmerPage,
          Bundle(),
          NavOptions.Builder().setClearTask(true).build()
      )
    }
    // Attached last, because the presenter is lateinit and the state callbacks need the nav host.
    presenter.attach(this)
  }

  override fun showLoading() {
    startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
  }

  override fun onActionSelected(error: TextPair): Observable<out UserAction> {
    // The argument must be an ErrorDialogState; any other TextPair fails the cast.
    return (error as ErrorDialogState).createErrorObservable(this)
  }

  override fun getLifecycleState(): Observable<out UserAction> = Observable.never()

  override fun onModelChanged(model: SubscriptionState): Observable<out UserAction> {
    // Idle and Subscribed cause no navigation. NotSubscribed passes the params under
    // "subscriptions_params", the key SubscriptionsPage.getParams reads.
    if (model != SubscriptionState.Idle.INSTANCE) {
      when (model) {
        is SubscriptionState.Subscribed -> Unit
        is SubscriptionState.NotSubscribed -> navController.navigate(
            R.id.actionSubscriptionsPage,
            Bundle().apply { putParcelable("subscriptions_params", getSubscriptionsParams()) },
            NavOptions.Builder().setClearTask(true).build()
        )
      }
    }
    return Observable.never()
  }

  override fun onRefresh() {
  }

  override fun onBackPressed() {
    val navHostFragment = supportFragmentManager
        .findFragmentById(R.id.subscriptions_nav_host_fragment)!!
    val fragments = navHostFragment.childFragmentManager.fragments
    // `none` stops at the first handler that returns true, so later fragments are not asked.
    if (fragments.none { it is BackHandler && it.handleBackPressed() }) {
      super.onBackPressed()
    }
  }

  override fun onDestroyView2() {}
}
