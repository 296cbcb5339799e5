/*
 * Shows a list of restaurants or dishes using two navigation hosts: one holds the filter panel and
 * one holds the result list. After injection, onCreate attaches the presenter, which pushes
 * PageState models into onModelChanged; each model replaces the list host's whole back stack with
 * an empty page or a shuffle page. getRestaurantsParams rebuilds the request URL, discovery data
 * and filter settings from the intent on every call. Scroll offsets go to the list fragments and
 * are replayed after each list navigation. Back presses are offered to the filter fragments first,
 * then to the list fragments.
 */
package com.obvaria.food.ui.restaurants


import app.core.TextPair
import app.core.ErrorDialogState
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.IdRes
import android.view.View
import androidx.navigation.NavHost
import androidx.navigation.NavInflater
import app.core.NavOptions
import app.core.navigate
import app.core.NavHostNavigator
import app.core.defaultArguments
import app.core.BackHandler
import app.core.ErrorType
import app.core.FloatPairListener
import app.core.FoodRouter
import app.core.PageState
import app.core.UserAction
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.filter.FilteringParams
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.ui.shuffle.ShuffleParams
import com.obrivia.app.R
import rx.Observable
import java.net.URI
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_restaurants.*

class RestaurantsActivity : FoodRedesignActivity(), RestaurantsPresentationContract.View, FloatPairListener {

  // Every branch navigates with setClearTask(true), so the list host only ever holds the page for
  // the latest model. The returned Observable.never() means this view emits no user actions here.
  override fun onModelChanged(model: PageState): Observable<out UserAction> {
    when (model) {
      is PageState.EmptyState.EmptyRestaurantState -> showEmptyPage(
        R.id.restaurantEmptyPage,
        model.pageTitle,
        model.showSearchBar
      )
      is PageState.EmptyState.EmptyDishState -> showEmptyPage(
        R.id.dishesEmptyPage,
        model.pageTitle,
        model.showSearchBar
      )
      is PageState.ResultState -> {
        if (model.showSearchBar) {
          setupSearchPlaceholder()
        }
        // The intent is parsed again here, and the same URL feeds both the request and the display
        // params of the shuffle page.
        val restaurantsParams = getRestaurantsParams()
        restaurantsListNavController.navigate(
          R.id.shufflePage,
          Bundle().apply {
            putParcelable(
              "shuffle_params",
              ShuffleParams(
                restaurantsParams.url,
                ShuffleDisplayParams.noFilterFactory(restaurantsParams.url),
                Discovery.EMPTY, null, null, null, FilteringType.RESTAURANTS_LIST
              )
            )
          },
          NavOptions.Builder().setClearTask(true).build()
        )
      }
    }
    return Observable.never()
  }


  override fun onRefresh() {

  }

  override fun onDestroyView2() {

  }

  // Drops whatever the list shows and puts the shimmer page back as the only destination.
  override fun refresh() {
    restaurantsListNavController.navigate(
      R.id.shimmerPage,
      Bundle(),
      NavOptions.Builder().setClearTask(true).build()
    )
  }

  override fun navigateToPage(page: Page, callback: ((Bundle) -> Unit)?, flag: Int) {
  }

  override fun getLifecycleState(): Observable<out UserAction> =
    Observable.never()

  // The cases are tried in order: deep-link flag, then a "category_code" extra, then a parcelled
  // "restaurants_params". If none applies, an IllegalArgumentException is thrown. A deep-link flag
  // without "deep_link_uri" also throws, from requireNotNull.
  override fun getRestaurantsParams(): RestaurantsParams =
    when {
      intent.getBooleanExtra("is_deep_link_flag", false) -> {
        val deepLinkUri = requireNotNull(intent.getStringExtra("deep_link_uri")) {
          "deep_link_uri may not be null."
        }
        val uri = URI.create(deepLinkUri)

        val queryParams = RestaurantsParams.buildParamMap(uri, intent)
        val path = uri.path
        // The path is matched with contains, and the first match wins. A missing path or any
        // unmatched path falls back to the v3 restaurants endpoint, so "/brand" changes only the
        // discovery value and not the URL.
        val urlFormat = path?.let { pathUri ->
          when {
            pathUri.contains("/menu_items") -> "gofood/consumer/v1/menu_items?%s"
            pathUri.contains("/restaurant_recommendation") -> "/gofood/consumer/v1/recommended/restaurants?%s"
            pathUri.contains("/recommended_restaurants") -> "/gofood/consumer/v1/recommended/restaurants?%s"
            pathUri.contains("/recommended_dishes") -> "/gofood/consumer/v1/recommended/dishes?%s"
            else -> "gofood/consumer/v3/restaurants?%s"
          }
        } ?: "gofood/consumer/v3/restaurants?%s"
        // Query entries are joined as key=value pairs with "&", with no further encoding here. For
        // example, {a=1, b=2} on an unmatched path gives "gofood/consumer/v3/restaurants?a=1&b=2".
        val url = String.format(
          urlFormat,
          queryParams.entries.joinToString("&") { "${it.key}=${it.value}" }
        )
        val displayParams = ShuffleDisplayParams.noFilterFactory(url)
        // Discovery is built from the full URI string. "/recommended_restaurants" and
        // "/restaurant_recommendation" fall to the restaurants deep-link kind.
        val discovery = (path?.let { pathUri ->
          when {
            pathUri.contains("/menu_items") -> Discovery.DISHES_DEEP_LINK
            pathUri.contains("/brand") -> Discovery.BRAND_DEEP_LINK
            pathUri.contains("/recommended_dishes") -> Discovery.DISHES_DEEP_LINK
            else -> Discovery.RESTAURANTS_DEEP_LINK
          }
        } ?: Discovery.RESTAURANTS_DEEP_LINK).invoke(uri.toString())
        // Location is read from the deep link's "location" query parameter, while the source of
        // discovery keeps the whole URI text.
        val location = UrlQuerySanitizer(uri.toString()).getValue("location")
        val sourceOfDiscovery = uri.toString()
        val source = path?.let { pathUri ->
          when {
            pathUri.contains("/menu_items") -> SourceOfDiscovery.DISH_LIST
            pathUri.contains("/recommended_dishes") -> SourceOfDiscovery.DISH_LIST
            else -> SourceOfDiscovery.RESTAURANT_LIST
          }
        } ?: SourceOfDiscovery.RESTAURANT_LIST
        val enableFiltering = RestaurantsParams.hasFilterEnabled(uri)
        val filterChoiceKeys = RestaurantsParams.parseChoiceKeys(uri)
        RestaurantsParams(
          url = url,
          displayParams = displayParams,
          discovery = discovery,
          location = location,
          sourceOfDiscovery = sourceOfDiscovery,
          eventSource = source.value,
          enableFiltering = enableFiltering,
          preselectedFilterChoiceKeys = filterChoiceKeys
        )
      }
      // The extra is read twice: once to choose this case and once inside requireNotNull. For
      // example, code "ABC" gives "gofood/consumer/v3/restaurants?collection=ABC".
      intent.getStringExtra("category_code") != null -> {
        val categoryCode = requireNotNull(intent.getStringExtra("category_code")) {
          "category_code may not be null."
        }
        val url = String.format("gofood/consumer/v3/restaurants?%s", "collection=$categoryCode")
        RestaurantsParams(
          url = url,
          discovery = Discovery.FROM_INTENT.invoke(intent),
          displayParams = ShuffleDisplayParams.noFilterFactory(url),
          eventSource = SourceOfDiscovery.RESTAURANT_LIST.value
        )
      }
      else -> intent.getParcelableExtra("restaurants_params") ?: throw IllegalArgumentException(
        "Was unable to parse ${RestaurantsParams::class.java.simpleName} "
          + "from the given intent."
      )
    }

  @Inject
  lateinit var presenter: RestaurantsPresentationContract.Presenter

  @Inject
  lateinit var router: FoodRouter

  // Resolved on first use. It must not be touched before setContentView has inflated the host
  // fragment, or findFragmentById returns null and the cast fails.
  private val filterNavController by lazy {
    (supportFragmentManager.findFragmentById(R.id.filters_nav_host_fragment) as NavHost).navController
  }

  private val restaurantsListNavController by lazy {
    (supportFragmentManager.findFragmentById(R.id.restaurants_nav_host_fragment) as NavHost).navController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as GoFoodDepsProvider).foodBaseComponent()
      .restaurantsComponent(RestaurantsModule())
      .inject(this)

    setContentView(R.layout.activity_restaurants)

    setSupportActionBar(toolbar)

    // Re-deliver the last known offset to fragments shown after each navigation
    restaurantsListNavController.addOnDestinationChangedListener { _, _, _ ->
      onPositionChanged(scrollOffset.first, scrollOffset.second)
    }

    // The navigator is registered before the graph is inflated, because NavInflater resolves
    // destination types through this same navigator provider.
    filterNavController.navigatorProvider.addNavigator(
      NavHostNavigator(
        this,
        filters_nav_host_fragment.childFragmentManager,
        filters_nav_host_fragment.id
      )
    )
    val filterGraph = NavInflater(this, filterNavController.navigatorProvider)
      .inflate(R.navigation.filter_navigation_graph)
    // The filter graph's shimmer page gets its arguments as defaults, built from two separate
    // parses of the intent. The !! throws if the graph has no node with that id.
    filterGraph.findNode(R.id.shimmerPage)!!.defaultArguments = Bundle().apply {
      putParcelable(
        "filtering_params",
        FilteringParams(
          FilteringType.RESTAURANTS_LIST,
          getRestaurantsParams().enableFiltering,
          getRestaurantsParams().preselectedFilterChoiceKeys
        )
      )
    }
    filterNavController.graph = filterGraph

    // When the activity is recreated, the restored list stack is replaced by the shimmer page
    // until the presenter delivers a new model.
    if (savedInstanceState != null) {
      restaurantsListNavController.navigate(
        R.id.shimmerPage,
        Bundle(),
        NavOptions.Builder().setClearTask(true).build()
      )
    }

    // The presenter is attached last, after the views, nav graphs and listeners are ready, so
    // early models can navigate at once.
    presenter.attach(this)
  }

  override fun onDestroy() {
    // The presenter is detached before the superclass teardown, so it stops pushing models to a
    // view that is being destroyed.
    presenter.detach()
    super.onDestroy()
  }


  // Only ErrorDialogState yields actions, taken from its own error observable. Any other TextPair
  // yields none.
  override fun onActionSelected(error: TextPair): Observable<out UserAction> = when (error) {
    is ErrorDialogState ->
      error.createErrorObservable(this)
    else -> Observable.never()
  }

  override fun hideEmpty() {
    restaurantsListNavController.navigate(
      R.id.shimmerPage,
      Bundle(),
      NavOptions.Builder().setClearTask(true).build()
    )
  }

  override fun showEmpty() {
    // Opens the system settings screen with request code 1.
    startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
  }

  // setOnClickListener replaces any earlier listener, so repeated models showing the search bar do
  // not stack up listeners.
  private fun setupSearchPlaceholder() {
    searchPlaceholder.setOnClickListener {
      router.launch(this, Page.SEARCH) {
        putString(
          "source",
          SourceOfDiscovery.RESTAURANT_LIST.value
        )
      }
    }
    searchPlaceholder.visibility = View.VISIBLE
  }

  // The title is passed under "page_title" to whichever empty page is shown, and the back stack is
  // cleared as with results.
  private fun showEmptyPage(@IdRes pageId: Int, pageTitle: String, showSearchBar: Boolean) {
    if (showSearchBar) {
      setupSearchPlaceholder()
    }
    restaurantsListNavController.navigate(
      pageId,
      Bundle().apply { putString("page_title", pageTitle) },
      NavOptions.Builder().setClearTask(true).build()
    )
  }

  override fun onPositionChanged(positionX: Float, positionY: Float) {
    // Only fragments currently held by the list host that implement FloatPairListener are
    // notified. The !! throws if the host fragment is absent.
    supportFragmentManager
      .findFragmentById(R.id.restaurants_nav_host_fragment)!!
      .childFragmentManager
      .fragments
      .filterIsInstance<FloatPairListener>()
      .forEach { it.onPositionChanged(positionX, positionY) }
    // The offset is stored after dispatch so that the destination-changed listener can replay it
    // to fragments that appear later.
    scrollOffset = Pair(positionX, positionY)
  }

  // Starts at (0, 0), so the first navigation replays a zero offset.
  private var scrollOffset: Pair<Float, Float> = Pair(0f, 0f)

  override fun onBackPressed() {
    // any stops at the first fragment whose handler returns true, so at most one filter fragment
    // consumes the press. Only if none does are the list fragments asked.
    val consumedByFilter = supportFragmentManager.findFragmentById(R.id.filters_nav_host_fragment)!!
      .childFragmentManager.fragments.any { (it as? BackHandler)?.handleBackPressed() == true }
    if (consumedByFilter) {
      return
    }
    val consumedByRestaurant = supportFragmentManager.findFragmentById(R.id.restaurants_nav_host_fragment)!!
      .childFragmentManager.fragments.any { (it as? BackHandler)?.handleBackPressed() == true }
    // The default back behaviour runs only when no fragment in either host consumed the press.
    if (!consumedByRestaurant) {
      super.onBackPressed()
    }
  }
}
