/*
 * Shows the country list in a RecyclerView and lets the user filter it through a SearchView in the
 * toolbar. Countries are loaded in a coroutine and handed to CountryFilter, which reports back
 * through the CountryPickerCallbacks overrides. Those overrides swap the adapter's items and
 * switch between the list and the empty-result layout. The activity is registered in the session's
 * pendingRequests only between onStart and onStop. Both a country pick and a back press are
 * reported by dispatching actions tagged with this class.
 */
package com.obvaria.app.authui.profile.countrypicker

import app.core.Action6
import afu.org.checkerframework.checker.regex.RegexUtil
import android.arch.lifecycle.LifecycleOwner
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.ActionBar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.support.v4.view.MenuItemCompat
import kotlinx.coroutines.launch

import app.core.AuthActionDispatcher
import app.core.AuthApp
import app.core.AuthData
import app.core.AuthSession
import app.core.CountryData
import app.core.CountryFilter
import app.core.CountryGroup
import app.core.CountryItem
import app.core.CountryPickerAdapter
import app.core.CountryPickerCallbacks
import app.core.Inject
import app.core.StateListener
import com.obvaria.app.authui.AuthActivityBase
import com.obvaria.app.authui.NavigationTransformer
import com.obvaria.app.authui.profile.countrypicker.model.Country
import com.obrivia.app.R

class CountryPickerActivity : AuthActivityBase(), StateListener, CountryPickerCallbacks {

    @Inject lateinit var actionCreator: AuthActionDispatcher
    @Inject lateinit var store: AuthSession
    @Inject lateinit var authData: AuthData

    private var supportActionBarRef: ActionBar? = null
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The filter gets this activity as its callback target, so its results arrive in the show and
     * hide overrides below, and its subscriptions are ended in onDestroy.
     */
    private val countryFilter: CountryFilter = CountryFilter(this)
    /**
     * Holds the full unfiltered list, which every search filters. Until loading finishes it is
     * empty, so early queries match nothing.
     */
    private val countries: MutableList<Country> = arrayListOf()
    /**
     * Keeps the last search result so that hideProgress can put it back into the adapter.
     */
    private val countryItems = arrayListOf<CountryItem>()
    /**
     * Starts empty, and its contents are replaced only through updateItems.
     */
    private val adapter: CountryPickerAdapter =
            CountryPickerAdapter(arrayListOf(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthApp.getAuthUiComponent().inject(this)
        setContentView(2131493049)

        // Set up toolbar.
        val toolbar = findViewCached(R.id.toolbar_authui) as Toolbar?
        setSupportActionBar(toolbar)
        // If no action bar is set, the let block below is skipped, including the toolbar title
        // text.
        supportActionBarRef = supportActionBar

        supportActionBarRef?.let {
            it.setTitle("")
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_home_new_back)
            (findViewCached(R.id.toolbar_title) as TextView).text = getString(2131886235)
        }

        val recyclerView = findViewCached(R.id.list_countries) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.list_countries) as RecyclerView).adapter = adapter

        // The loaded countries are appended to the list, and the full list is shown only after
        // loading returns.
        RegexUtil.mainScope(this).launch {
            countries.addAll(RegexUtil.loadCountries(resources, CountryData.ListType()))
            countryFilter.showAllCountries(countries, CountryGroup(getString(R.string.authui_all_countries)))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing in onStop means session updates reach this screen only
        // while it is started.
        store.pendingRequests.add(this)
    }

    override fun onStop() {
        super.onStop()
        store.pendingRequests.remove(this)
    }

    override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops filter callbacks before the activity is torn
        // down.
        countryFilter.subscriptions.unsubscribe()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131558401, menu)
        val searchMenuItem = menu?.findItem(R.id.action_search)

        val view = MenuItemCompat.getActionView(searchMenuItem)
        // The cast assumes the action_search item's action view is a support SearchView.
        val searchView = view as SearchView
        // The title is cleared while the search field is open and restored on close. Returning
        // false from the close listener keeps SearchView's own close handling.
        searchView.setOnSearchClickListener { setToolbarTitle("") }
        searchView.setOnCloseListener {
            setToolbarTitle(getString(2131886235))
            false
        }
        searchView.queryHint = getString(2131886238)
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            // Filtering already happens on every text change, so submit adds nothing and is left
            // to default handling.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                countryFilter.filterCountries(countries, newText)
                return false
            }
        })
        return true
    }

    private fun setToolbarTitle(title: String) {
        (findViewCached(R.id.toolbar_title) as TextView).text = title
    }

    override fun showSearchResults(countryItemList: List<CountryItem>) {
        // The list is copied into countryItems before it is shown, so hideProgress can restore it
        // later.
        countryItems.clear()
        countryItems.addAll(countryItemList)
        adapter.updateItems(countryItemList)
    }

    override fun showCountries(countries: List<Country>) {
        adapter.updateItems(countries)
    }

    override fun hideProgress() {
        // Puts the saved search items back, shows the list and hides the empty-result layout.
        adapter.updateItems(countryItems)
        (findViewCached(R.id.scroll_view_all_countries) as NestedScrollView).visibility = View.VISIBLE
        findViewCached(R.id.layout_empty_search_result).visibility = View.GONE
    }

    override fun showProgress() {
        (findViewCached(R.id.scroll_view_all_countries) as NestedScrollView).visibility = View.GONE
        findViewCached(R.id.layout_empty_search_result).visibility = View.VISIBLE
    }

    override fun showSelectedCountry(countryPicker: Country) {
        // Only the chosen country's dial code is sent, along with this class.
        actionCreator.dispatch(Action6.OpenWithFlag(countryPicker.dialCode, CountryPickerActivity::class.java))
    }

    override fun onBackPressed() {
        // super runs the default back handling first, and the back action is dispatched after it.
        super.onBackPressed()
        actionCreator.dispatch(Action6.BackAction(CountryPickerActivity::class.java))
    }

    override fun navigate(destination: NavigationTransformer?) {
        // A null destination is ignored.
        destination?.navigate(this, null)
    }

    /**
     * Caches findViewById results per id. A view that is not found is stored as null and looked up
     * again on the next call, and then the !! below throws NullPointerException.
     */
    fun findViewCached(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var findViewById = viewCache?.get(id)

        if (findViewById == null) {
            findViewById = findViewById<View>(id)
            viewCache?.put(id, findViewById)
        }
        return findViewById!!
    }
}
