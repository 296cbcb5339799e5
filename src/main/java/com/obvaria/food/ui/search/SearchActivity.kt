/*
 * Runs a search screen that reads launch options from the intent, builds result pages and shows
 * filter controls above them. The contract methods expose text events, tab changes and launch
 * params, and render takes each FilterState2 and switches to the recent list, suggestions, results
 * or the empty view. Result pages are ShufflePage fragments held in a TabFragmentAdapter, shown in
 * a pager linked to the tabs. The filter area in flipper_filters holds a shimmer view and a
 * NavHostFragment tagged RESTO_FILTERS, whose graph applyFilterParams configures. Back presses go
 * first to the current page, then to the filter fragments, and only then to the default handling.
 */
package com.obvaria.food.ui.search


import app.core.TextPair
import app.core.requireView
import app.core.UserAction
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText

import androidx.navigation.NavHost
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.filter.FilteringParams
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchPage
import com.obvaria.food.ui.shuffle.ShufflePage
import com.obvaria.food.ui.shuffle.ShuffleParams
import com.obrivia.app.R

import app.core.BackHandler
import android.support.v4.view.ViewCompat
import app.core.ErrorDialogState
import app.core.FilterShimmerView
import androidx.navigation.NavArgument
import app.core.FilterState2
import app.core.FloatPairListener
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.NonAnimatingRecyclerView
import app.core.SearchParams
import app.core.ShowKeyboardRunnable
import app.core.TabFragmentAdapter
import app.core.rxClick
import app.core.hide
import core.ifElse
import core.onTabChanged
import app.core.show
import app.core.TextFieldState

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_search.*

import rx.Observable
import app.core.FilterState2.RecentSearch

class SearchActivity : FoodRedesignActivity(), SearchContract.View, FloatPairListener {
  @Inject
  lateinit var presenter: SearchContract.Presenter
  /**
   * Built again each time suggestions or results are shown, so it always matches the pager's
   * current pages. It is unset until the first such render, which is why showResultCount and
   * onBackPressed check isInitialized before they read it.
   */
  private lateinit var adapter: TabFragmentAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as GoFoodDepsProvider).foodBaseComponent().searchComponent(SearchModule()).inject(
        this)
    setContentView(R.layout.activity_search)
    // Clearing empties the text and then opens the keyboard again through a 250 ms postDelayed on
    // the bar.
    searchBar.setTextClearedListener {
      searchBar.setText("")
      searchBar.postDelayed(ShowKeyboardRunnable(searchBar), 250)
    }
    // The left action closes the keyboard first and then calls the overridden onBackPressed, so
    // the current page and the filter fragments can still take the back press.
    searchBar.setLeftActionListener {
      hideKeyboard()
      onBackPressed()
    }
    // Attach comes after injection has filled the presenter and after setContentView has created
    // the synthetic views, so any View call made during attach finds both ready.
    presenter.attach(this)
    ViewCompat.setElevation(tabsSearchResult, 4f)
  }

  /**
   * Keyword and tab are taken from the intent only when is_deep_link_flag is true; any other
   * launch keeps just the source. For example, a deep link with keyword "pizza" gives
   * SearchParams("pizza", tab, source), and apply then puts "pizza" in the bar with the cursor at
   * index 5. A null or blank query leaves the bar as it is.
   */
  override fun getFilters() =
      intent.run {
        if (getBooleanExtra("is_deep_link_flag", false)) {
          SearchParams(
              getStringExtra("keyword"),
              getStringExtra("tab"),
              getStringExtra("source")
          )
        } else {
          SearchParams(null, null, getStringExtra("source"))
        }
      }.apply {
        query?.takeIf { !it.isBlank() }?.let {
          searchBar.setText(it)
          searchBar.setSelection(it.length)
        }
      }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detach()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Back from the system settings opened by showKeyboard()
    if (requestCode == 1) {
      presenter.attach(this)
    }
  }

  /**
   * Text events come from the inner EditText with id editText inside searchBar, not from searchBar
   * itself.
   */
  override fun getLifecycleState() =
      TextFieldState.textEvents(searchBar.findViewById<EditText>(R.id.editText))

  override fun getSearchResults() = tabsSearchResult.onTabChanged()

  /**
   * Only ErrorDialogState produces user actions; any other TextPair maps to Observable.never(),
   * which emits nothing and never completes.
   */
  override fun onActionSelected(action: TextPair): Observable<out UserAction> =
      when (action) {
        is ErrorDialogState -> action.createErrorObservable(this)
        else -> Observable.never()
      }

  // Opens the system settings so the user can fix the network connection.
  override fun showKeyboard() {
    startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
  }

  /**
   * Hides every content area, the recent list included, so only the progress bar is visible;
   * clearSearch hides the bar again.
   */
  override fun showLoading() {
    progressBar.show()
    resultContainer.hide()
    emptyView.hide()
    btnClearFilter.hide()
    recentSearchView.hide()
  }

  /**
   * Hides the same views as showLoading but shows the recommendations shimmer instead of the
   * progress bar; hideRecommendations hides only the shimmer.
   */
  fun showRecommendations() {
    shimmerSearchRecommendations.show()
    resultContainer.hide()
    emptyView.hide()
    btnClearFilter.hide()
    recentSearchView.hide()
  }

  override fun showQuery(keyword: String) {
    searchBar.setText(keyword)
    searchBar.setSelection(keyword.length)
    searchBar.setInputConnection()
    hideKeyboard()
  }

  /**
   * Only the recent-search state returns a live stream of keyword taps; the other three states
   * only change views and return Observable.never(). The inner when is a statement, so any other
   * subtype changes no views.
   */
  override fun render(model: FilterState2): Observable<out UserAction> =
      when (model) {
        is FilterState2.RecentSearch -> showRecentSearchView(model)
        else -> {
          when (model) {
            is FilterState2.Recommendations -> showSuggestions(model)
            is FilterState2.Result2 -> showResult(model)
            is FilterState2.Empty -> showEmptyState(model)
          }
          Observable.never()
        }
      }

  // Shows the recent keywords and emits the taps on them.
  private fun showRecentSearchView(state: FilterState2.RecentSearch): Observable<out UserAction> {
    resultContainer.hide()
    emptyView.hide()
    // The recent list is shown here; other states hide it themselves.
    recentSearchView.show()
    recentSearchView.shuffleResults(state.keywords)
    return recentSearchView.adapter.keywordClicks()
  }

  /**
   * Builds a new one-page adapter with an empty tab title from state.lastUrl and then hides the
   * tab strip container. Discovery here is always EMPTY, because resolveDiscovery maps EMPTY to
   * EMPTY.
   */
  private fun showSuggestions(state: FilterState2.Recommendations) {
    recentSearchView.hide()
    adapter = TabFragmentAdapter(supportFragmentManager)
    adapter.addFragment(createShufflePage(
        ShuffleDisplayParams.createSuggestionsPageParams(state.lastUrl),
        discovery = resolveDiscovery("Restaurant Search", Discovery.EMPTY),
        filterType = FilteringType.NONE), "")
    pagerSearchResult.apply {
      // Keeps one page on each side of the current one alive, so with two result tabs both stay
      // created.
      offscreenPageLimit = 1
      setAdapter(this@SearchActivity.adapter)
    }
    // setupWithViewPager builds the tabs from the adapter's pages and titles, so it has to come
    // after setAdapter.
    tabsSearchResult.setupWithViewPager(pagerSearchResult)
    showSearchResults()
    tabsSearchContainer.hide()
  }

  /**
   * Shows the empty view inside the result container with the pager and tabs hidden. The
   * clear-filter button shows only when a filter is applied, and its click calls
   * setEmptyState(true); a back press calls it with false.
   */
  private fun showEmptyState(filterState: FilterState2.Empty) {
    recentSearchView.hide()
    val isFilterApplied = filterState.isFilterApplied
    btnClearFilter.visibility = if (isFilterApplied) View.VISIBLE else View.GONE

    if (isFilterApplied) {
      btnClearFilter.rxClick().subscribe {
        presenter.setEmptyState(true)
      }
    }
    resultContainer.show()
    tabsSearchContainer.hide()
    coordinatorLayout.show()
    pagerSearchResult.hide()
    emptyView.show()
    applyFilterParams()
  }

  /**
   * Tabs follow the state flags: restaurant results first when shouldShowFirstTab is set,
   * otherwise an EmptyFilteredSearchPage only if a filter is applied, and a dish tab when
   * shouldShowSecondTab is set. For example, first false, filter false and second true gives only
   * the dish tab. Both restaurant cases add the filters host through showRestoFilters.
   */
  private fun showResult(state: FilterState2.Result2) {
    recentSearchView.hide()
    // Clearing the flipper drops the previous filters host and shimmer, since the steps below add
    // new children.
    flipper_filters.removeAllViews()
    adapter = TabFragmentAdapter(supportFragmentManager)
    state.shouldShowFirstTab.ifElse({
      adapter.addFragment(createShufflePage(
          ShuffleDisplayParams.createRestaurantPageParams(
              state.lastUrl), discovery = resolveDiscovery(
          "Restaurant Search", state.discoverySource),
          filterType = FilteringType.RESTAURANT_SEARCH),
          getString(R.string.food_search_result_title))
      showRestoFilters()
    }, {
      if (state.hasFilterApplied) {
        val emptyFilteredSearchPage = EmptyFilteredSearchPage()
        adapter.addFragment(emptyFilteredSearchPage,
            getString(R.string.food_search_result_title))
        showRestoFilters()
      }
    })
    if (state.shouldShowSecondTab) {
      adapter.addFragment(
          createShufflePage(ShuffleDisplayParams.createDishesPageParams(state.lastUrl),
              discovery = resolveDiscovery("Dish Search", state.discoverySource),
              filterType = FilteringType.NONE),
          getString(R.string.gf_search_result_dish_title))
      // The shimmer is inserted at index 0, ahead of the filters host, so child 0 is the loading
      // view that setLoading(true) selects.
      flipper_filters.addView(FilterShimmerView(this), 0)
    }
    flipper_filters.displayedChild = 0
    pagerSearchResult.apply {
      offscreenPageLimit = 1
      setAdapter(this@SearchActivity.adapter)
    }
    tabsSearchResult.setupWithViewPager(pagerSearchResult)
    showSearchResults()
    applyFilterParams()
  }

  override fun setLoading(isLoading: Boolean) {
    // Index 0 is the shimmer and index 1 the filters host added before it; this order holds only
    // when showResult added both.
    flipper_filters.displayedChild = if (isLoading) 0 else 1
  }

  override fun clearSearch() {
    progressBar.hide()
  }

  override fun navigateToPage(page: Page, onResult: (Bundle) -> Unit, page1: Int) {
  }

  /**
   * Smoothly scrolls the list of the ShufflePage at the given adapter position back to item 0.
   * Other page types, such as EmptyFilteredSearchPage, are skipped. requireView needs the page's
   * view to exist.
   */
  override fun showResultCount(position: Int) {
    if (this::adapter.isInitialized) {
      adapter.getItem(position).let {
        (it as? ShufflePage)?.let {
          val recyclerView = it.requireView().findViewById<NonAnimatingRecyclerView>(
              R.id.shuffleListView)
          recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
        }
      }
    }
  }

  fun hideRecommendations() {
    shimmerSearchRecommendations.hide()
  }

  /**
   * Passes the offsets to each fragment of the activity's own fragment manager that implements
   * FloatPairListener; child fragments are not reached.
   */
  override fun onPositionChanged(offset: Float, offsetPx: Float) {
    supportFragmentManager.fragments
        .map { it as? FloatPairListener }.filterNotNull().forEach {
          it.onPositionChanged(offset, offsetPx)
        }
  }

  override fun onRefresh() {
    finish()
  }

  override fun onBack() {
    onBackPressed()
  }

  override fun hideKeyboard() {
    // Falls back to the window's decor view when nothing has focus, so the call always gets a
    // non-null view.
    hideKeyboard(currentFocus ?: window.decorView)
  }

  /**
   * The selected tab's ShufflePage handles back first, then any BackHandler child in the filter
   * hosts. Only when neither takes it does setEmptyState(false) run, followed by the default back.
   * Before any adapter exists, the default runs at once.
   */
  override fun onBackPressed() {
    this::adapter.isInitialized.ifElse(
        {
          val page = adapter.getItem(tabsSearchResult.selectedTabPosition) as? ShufflePage
          if (page?.handleBackPressed() != true && !propagateBackNavigationToFilterFragments()) {
            presenter.setEmptyState(false)
            super.onBackPressed()
          }
        },
        {
          presenter.setEmptyState(false)
          super.onBackPressed()
        }
    )
  }

  /**
   * Removes any earlier RESTO_FILTERS fragment and puts a new NavHostFragment into flipper_filters
   * under the same tag. commitNow makes it findable by tag straight away for the applyFilterParams
   * call later in showResult.
   */
  private fun showRestoFilters() {
    supportFragmentManager.run {
      val transaction = beginTransaction()
      val fragment = findFragmentByTag("RESTO_FILTERS")
      if (fragment != null) {
        transaction.remove(fragment)
      }
      val replace = transaction.replace(
          flipper_filters.id, NavHostFragment(), "RESTO_FILTERS")
      replace.commitNow()
    }
  }

  /**
   * Only the manual and recent search sources are refined for each tab; any other source gives
   * EMPTY. For example, SEARCH_RECENT with "Dish Search" becomes DISH_SEARCH_RECENT.
   */
  private fun resolveDiscovery(keyword: String, discoverySource: Discovery) =
      when (discoverySource) {
        Discovery.SEARCH_MANUAL -> mapDiscoveryForKeyword(keyword, Discovery.SEARCH_MANUAL)
        Discovery.SEARCH_RECENT -> mapDiscoveryForKeyword(keyword, Discovery.SEARCH_RECENT)
        else -> Discovery.EMPTY
      }

  /**
   * An unknown keyword leaves the source unchanged; the callers here pass only "Dish Search" or
   * "Restaurant Search".
   */
  private fun mapDiscoveryForKeyword(keyword: String, discovery: Discovery) =
      when (discovery) {
        Discovery.SEARCH_MANUAL -> when (keyword) {
          "Dish Search" -> Discovery.DISH_SEARCH_MANUAL
          "Restaurant Search" -> Discovery.RESTAURANT_SEARCH_MANUAL
          else -> discovery
        }
        Discovery.SEARCH_RECENT -> when (keyword) {
          "Dish Search" -> Discovery.DISH_SEARCH_RECENT
          "Restaurant Search" -> Discovery.RESTAURANT_SEARCH_RECENT
          else -> discovery
        }
        else -> discovery
      }

  /**
   * Configures each filters host found by tag: the restaurant host with RESTAURANT_SEARCH and the
   * dish host with NONE. A host that is absent is skipped, but the cast throws if the tag belongs
   * to a fragment of another type.
   */
  private fun applyFilterParams() {
    supportFragmentManager.run {
      findFragmentByTag("RESTO_FILTERS")?.let {
        configureFilterNav(it as NavHostFragment,
            FilteringParams(FilteringType.RESTAURANT_SEARCH))
      }
    }
    supportFragmentManager.run {
      findFragmentByTag("DISH_FILTERS")?.let {
        configureFilterNav(it as NavHostFragment,
            FilteringParams(FilteringType.NONE))
      }
    }
  }

  // Sets up the filter navigation graph, starting at the shimmer page with the given params.
  private fun configureFilterNav(fragment: NavHostFragment, filteringParams: FilteringParams) {
    // The FragmentNavigator is registered with the host's child fragment manager and id before the
    // graph is inflated, so the graph's fragment destinations can be resolved.
    val navigatorProvider = (fragment as NavHost).navController.navigatorProvider
    navigatorProvider.addNavigator(
        FragmentNavigator(this@SearchActivity, fragment.childFragmentManager, fragment.id))
    val navInflater = NavInflater(this@SearchActivity, navigatorProvider)
    (fragment as NavHost).navController.setGraph(navInflater.inflate(
        R.navigation.filter).apply {
      // The params become the default value of the filtering_params argument on shimmerPage, so
      // that destination gets them without an explicit navigate call.
      findNode(R.id.shimmerPage)?.addArgument("filtering_params",
          NavArgument.Builder().setDefaultValue(filteringParams).build())
    })
  }

  /**
   * Collects the children of both filter hosts, restaurant first, and stops at the first
   * BackHandler that handles the back press; a missing host adds nothing.
   */
  private fun propagateBackNavigationToFilterFragments(): Boolean {
    val list = mutableListOf<Fragment>()

    val resto = supportFragmentManager.findFragmentByTag("RESTO_FILTERS")
    val restoChildren = resto?.childFragmentManager?.fragments ?: emptyList()
    list.addAll(restoChildren)

    val dish = supportFragmentManager.findFragmentByTag("DISH_FILTERS")
    val dishChildren = dish?.childFragmentManager?.fragments ?: emptyList()
    list.addAll(dishChildren)

    return list.any { (it as? BackHandler)?.handleBackPressed() == true }
  }

  private fun showSearchResults() {
    resultContainer.show()
    tabsSearchContainer.show()
    coordinatorLayout.show()
    pagerSearchResult.show()
    emptyView.hide()
  }

  companion object {
    private fun createShufflePage(shuffleDisplayParams: ShuffleDisplayParams, discovery: Discovery,
                                  filterType: FilteringType): ShufflePage {
      // Packs the action URL, display params, discovery and filter type into ShuffleParams under
      // shuffle_params, with the three middle slots passed as null.
      return ShufflePage().apply {
        arguments = Bundle().apply {
          putParcelable("shuffle_params",
              ShuffleParams(shuffleDisplayParams.actionUrl, shuffleDisplayParams, discovery, null, null, null,
                  filterType))
        }
      }
    }
  }
}
