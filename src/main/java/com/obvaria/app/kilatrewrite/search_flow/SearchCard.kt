/*
 * Builds a place-search card for either pickup or destination: it inflates one layout, wraps it in
 * a DismissibleOrSnapCard, and wires loading, empty, error, search and history displayers that all
 * share the same view instances. Search and history results both reach the screen through
 * callbacks that hand a full item list to the single PoiItemAdapter. Item clicks go back through
 * ItemClickHandler, whose wrapped callbacks notify the caller and then reset PoiStateManager
 * headers. Card state drives history: showing a dismissible card or expanding a snap card requests
 * expanded history, and collapsing requests collapsed history. show starts the SearchBoxWatcher
 * only once the card has been shown, and collapseOrDismiss stops it in the completion callback.
 */
package com.obvaria.app.kilatrewrite.search_flow

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Favorite
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.FavoriteRemovalDisplayer
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.app.kilatrewrite.search_and_history_card.adapter.PoiItemAdapter
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng
import app.core.LocalizedStringProvider
import android.support.v4.content.res.ResourcesCompat
import rx.subscriptions.CompositeSubscription

/**
 * All wiring happens in init; from outside the card is driven through show, collapseOrDismiss,
 * setElevationOnSearchBox and the two read-only properties.
 */
class SearchCard(
    private val activity: Activity,
    cardType: CardType,
    private val locationType: SearchCard.LocationType,
    rideAPI: RideAPI,
    private val sendAPI: SendAPI,
    private val serviceType: Int,
    customerId: String,
    private val prefilledSearchTerm: String? = null,
    pickupSelectedListener: ((PoiData, SelectionType, Int) -> Unit)? = null,
    destinationSelectedListener: ((PoiData, SelectionType, Int) -> Unit)? = null,
    currentLocation: LatLng?,
    rideCompositeSubscription: CompositeSubscription,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val userDismissListener: (() -> Unit)? = null,
    searchTermChangeListener: ((LocationType, String, SearchType) -> Unit),
    private val selectViaMapClickListener: ((LocationType) -> Unit),
    private val poiStateManager: PoiStateManager,
    private val analyticsTracker: AnalyticsTracker) {

    /**
     * The search and history callbacks behave the same way: whichever displayer reports last
     * replaces the adapter's whole list.
     */
    private val searchListCallback = object : SearchDisplayer.Callback {
        override fun setSearchList(poiItems: List<PoiItem>) {
            setPoiListAdapter(poiItems)
        }
    }

    private val historyListCallback = object : HistoryDisplayer.Callback {
        override fun setHistoryList(poiItems: List<PoiItem>) {
            setPoiListAdapter(poiItems)
        }
    }

    /**
     * The content view is passed only so layout params can be resolved; attachToRoot is false, so
     * the card view is not added here.
     */
    private val searchCardView: View = LayoutInflater.from(activity).inflate(
        R.layout.send_rewrite_search_card,
        activity.findViewById(android.R.id.content), false)

    /**
     * The card's height comes from a dimension resource and is handed to DismissibleOrSnapCard
     * together with the card type.
     */
    private val dismissibleOrSnapCard = DismissibleOrSnapCard(activity, searchCardView, cardType,
        activity.resources.getDimensionPixelSize(R.dimen.send_rewrite_search_card_height))

    /**
     * Views are looked up once. The displayers built in init receive these same objects, so one
     * layout's visibility can be changed by several displayers.
     */
    private val loadingLayout: AsphaltShimmer = searchCardView.findViewById(R.id.loadingLayout)
    private val contentContainer: ViewGroup = searchCardView.findViewById(R.id.search_card_content_container)
    private val searchQueryErrorLayout: LinearLayout = searchCardView.findViewById(R.id.insufficient_query_length_error_layout)
    private val serverErrorLayout: LinearLayout = searchCardView.findViewById(R.id.serverErrorLayout)
    private val noHistoryLayout: LinearLayout = searchCardView.findViewById(R.id.no_history_results_layout)
    private val noSearchResultsLayout: LinearLayout = searchCardView.findViewById(R.id.no_search_results_layout)
    private val ivNoHistoryResult: AsphaltIllustrationView = searchCardView.findViewById(R.id.no_history_result)
    private val ivNoSearchResult: AsphaltIllustrationView = searchCardView.findViewById(R.id.iv_no_search_result)
    private val tvNoHistoryTitle: TextView = searchCardView.findViewById(R.id.tv_no_history_title)
    private val tvNoHistoryDescription: TextView = searchCardView.findViewById(R.id.tv_no_history_description)
    private val elevationView: View = searchCardView.findViewById(R.id.elevationView)
    private val searchBoxContainer: LinearLayout = searchCardView.findViewById(R.id.searchBoxContainer)
    private val searchBox: EditText = searchCardView.findViewById(R.id.search_box)
    private val recyclerView: RecyclerView = searchCardView.findViewById(R.id.recycler_view)
    private val errorSelectViaMapLayout: LinearLayout = searchCardView.findViewById(R.id.ll_error_select_via_map)
    private val networkErrorLayout: LinearLayout = searchCardView.findViewById(R.id.networkErrorLayout)

    /**
     * A header click toggles expansion in the state manager and then rebuilds the list with the
     * flag fixed at true, whatever the card's current state.
     */
    private val headerItemClickCallback: (HeaderItem) -> Unit = { headerItem ->
        poiStateManager.expandOrCollapsePoiItems(headerItem)
        setPoiListAdapter(poiStateManager.getPoiItemList(true))
    }

    private val favoriteRemoveClickCallback: (FavoriteItem) -> Unit = { favoriteItem ->
        removeFavoriteItem(favoriteItem)
    }

    /**
     * Declared var but assigned only once, in init.
     */
    private var itemClickHandler: ItemClickHandler

    private val emptyDisplayer: EmptyDisplayer

    private val poiItemAdapter: PoiItemAdapter
    private val searchBoxWatcher: SearchBoxWatcher

    /**
     * Property initializers above run first, so every view exists by now. poiItemAdapter must be
     * assigned before initRecyclerView runs, and the displayers must exist before the watcher that
     * uses them.
     */
    init {
        // Each wrapper calls the caller's listener, if one was given, and then resets the header
        // state, so the next list starts from reset headers.
        val pickupSelectedCallback: (PoiData, SelectionType, Int) -> Unit = { poi, type, order ->
            pickupSelectedListener?.invoke(poi, type, order)
            poiStateManager.resetHeaders()
        }

        val locationSelectedCallback: (LocationType) -> Unit = {
            selectViaMapClickListener.invoke(it)
            poiStateManager.resetHeaders()
        }

        val destinationSelectedCallback: (PoiData, SelectionType, Int) -> Unit = { poi, type, order ->
            destinationSelectedListener?.invoke(poi, type, order)
            poiStateManager.resetHeaders()
        }

        itemClickHandler = ItemClickHandler(locationType, dismissibleOrSnapCard, pickupSelectedCallback, destinationSelectedCallback,
            locationSelectedCallback, headerItemClickCallback, favoriteRemoveClickCallback)

        // Built first because the loading, empty, search and history displayers all take it.
        val errorDisplayer = ErrorDisplayer(activity, errorSelectViaMapLayout, contentContainer, loadingLayout,
            noHistoryLayout, noSearchResultsLayout, serverErrorLayout, networkErrorLayout, recyclerView)

        val loadingDisplayer = LoadingDisplayer(errorDisplayer, loadingLayout, noHistoryLayout,
            noSearchResultsLayout, serverErrorLayout, networkErrorLayout, recyclerView)

        emptyDisplayer = EmptyDisplayer(locationType, errorDisplayer, loadingLayout, ivNoHistoryResult,
            noHistoryLayout, noSearchResultsLayout, serverErrorLayout, networkErrorLayout, ivNoSearchResult, recyclerView, tvNoHistoryTitle, tvNoHistoryDescription, poiStateManager)

        val searchDisplayer = SearchDisplayer(rideAPI, serviceType, currentLocation, loadingDisplayer, emptyDisplayer,
            errorDisplayer, loadingLayout, noHistoryLayout, noSearchResultsLayout, serverErrorLayout, networkErrorLayout, recyclerView, firebaseRemoteConfigService,
            searchListCallback)

        // This card is passed in while its init is still running. At that point poiItemAdapter and
        // searchBoxWatcher are not yet assigned.
        val historyDisplayer = HistoryDisplayer(locationType, rideAPI, sendAPI, serviceType, customerId, currentLocation,
            loadingDisplayer, emptyDisplayer, errorDisplayer, loadingLayout, noHistoryLayout, noSearchResultsLayout, serverErrorLayout, networkErrorLayout, recyclerView,
            historyListCallback, poiStateManager, this)

        poiItemAdapter = PoiItemAdapter(itemClickHandler)
        // The watcher is created but not started; show starts it and collapseOrDismiss stops it.
        searchBoxWatcher = SearchBoxWatcher(searchBox, prefilledSearchTerm, historyDisplayer, searchDisplayer, emptyDisplayer, searchTermChangeListener, locationType, dismissibleOrSnapCard)

        // The prefilled text is set near the end, after select-all-on-focus has been enabled. The
        // delayed keyboard step comes last so it can select that text.
        initNetworkErrorView()
        initRecyclerView()
        setRecyclerViewScrollListener()
        initErrorSelectViaMapLayout()
        initCardTitleAndSearchBoxHintText()
        setCardUserDismissListener()
        setCardExpandListener(historyDisplayer)
        setCardCollapseListener(historyDisplayer)
        setSearchBoxSelectAllOnFocusProperty()
        setSearchBoxFocusChangeListener()
        populatePrefilledSearchTerm()
        showKeyboardAndSelectTextIfCardInDismissibleModeOrPrefilledTextExists()
    }

    private fun setCardCollapseListener(historyDisplayer: HistoryDisplayer) {
        // On collapse the card drops focus and hides the keyboard, jumps the list back to the top,
        // and asks for the collapsed form of history.
        dismissibleOrSnapCard.onCollapseListener = {
            searchBox.clearFocus()
            activity.hideKeyboard()
            recyclerView.scrollToPosition(0)
            historyDisplayer.showHistory(false)
        }
    }

    private fun setCardExpandListener(historyDisplayer: HistoryDisplayer) {
        // A dismissible card being shown and a snap card being expanded both lead to the expanded
        // history list.
        dismissibleOrSnapCard.onDismissibleCardShownListener = {
            historyDisplayer.showHistory(true)
        }
        dismissibleOrSnapCard.onSnapCardExpandListener = {
            historyDisplayer.showHistory(true)
        }
    }

    private fun setSearchBoxSelectAllOnFocusProperty() {
        searchBox.setSelectAllOnFocus(true)
    }

    private fun populatePrefilledSearchTerm() {
        if (prefilledSearchTerm != null) searchBox.setText(prefilledSearchTerm)
    }

    private fun setCardUserDismissListener() {
        // Runs only when the user drags the card away. It clears the query, focus and keyboard
        // before notifying the caller.
        dismissibleOrSnapCard.setDismissOnUserDragListener {
            searchBox.text?.clear()
            searchBox.clearFocus()
            activity.hideKeyboard()
            userDismissListener?.invoke()
        }
    }

    private fun initCardTitleAndSearchBoxHintText() {
        val tvCardTitle: TextView = searchCardView.findViewById(R.id.tv_card_title)
        // The when covers both enum values. The arguments to
        // setCompoundDrawablesWithIntrinsicBounds are left, top, right, bottom, so the type icon
        // sits on the left and the search icon on the right.
        when (locationType) {
            LocationType.DESTINATION -> {
                searchBox.hint = activity.getString(R.string.send_rewrite_search_textfield_hint_destination)
                val locDrawable = ResourcesCompat.getDrawable(searchBox.resources, R.drawable.send_rewrite_ic_destination, searchBox.context.theme)
                val searchDrawable = ResourcesCompat.getDrawable(searchBox.resources, R.drawable.send_rewrite_ic_search_light, searchBox.context.theme)
                searchBox.setCompoundDrawablesWithIntrinsicBounds(locDrawable, null, searchDrawable, null)
                tvCardTitle.setText(R.string.send_rewrite_search_card_title_destination)
            }
            LocationType.PICKUP -> {
                searchBox.hint = activity.getString(R.string.send_rewrite_search_textfield_hint_pickup)
                val locDrawable = ResourcesCompat.getDrawable(searchBox.resources, R.drawable.send_rewrite_ic_pickup, searchBox.context.theme)
                val searchDrawable = ResourcesCompat.getDrawable(searchBox.resources, R.drawable.send_rewrite_ic_search_light, searchBox.context.theme)
                searchBox.setCompoundDrawablesWithIntrinsicBounds(locDrawable, null, searchDrawable, null)
                tvCardTitle.setText(R.string.send_rewrite_search_card_title_pickup)
            }
        }
    }

    private fun setSearchBoxFocusChangeListener() {
        searchBox.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Focus expands the card only from the collapsed state. Gaining focus while
                // already expanded, or losing focus, does nothing here.
                if (hasFocus && dismissibleOrSnapCard.isCollapsed()) {
                    dismissibleOrSnapCard.expand()
                }
            }
        })
    }

    private fun initErrorSelectViaMapLayout() {
        errorSelectViaMapLayout.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // The map-selection listener and the header reset are passed as dismiss's callback
                // rather than called directly.
                dismissibleOrSnapCard.dismiss {
                    selectViaMapClickListener.invoke(locationType)
                    poiStateManager.resetHeaders()
                }
            }
        })
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = poiItemAdapter
    }

    private fun setPoiListAdapter(poiItemList: List<PoiItem>) {
        poiItemAdapter.setData(poiItemList)
    }

    private fun removeFavoriteItem(favoriteItem: FavoriteItem) {
        // The Favorite is built from the item's id, contact name and full address. The trailing
        // lambda is whatever FavoriteRemovalDisplayer invokes after a removal, and nothing happens
        // until start is called.
        val favoriteRemovalDisplayer = FavoriteRemovalDisplayer(activity, Favorite(favoriteItem.id, favoriteItem.contact.name, favoriteItem.fullAddress),
            sendAPI, poiStateManager, analyticsTracker) {
            poiItemAdapter.removeFavoriteItem(favoriteItem)
            val isCardExpanded = dismissibleOrSnapCard.isExpanded()
            val poiItemList = poiStateManager.getPoiItemList(isCardExpanded)
            // Only acts once no favorite remains. For example, removing the last favorite while
            // collapsed gives a list with no FavoriteItem, so showEmptyHistory(false) runs; when
            // expanded, the list is re-fetched and set instead.
            if (poiItemList.none { it is FavoriteItem }) {
                if (isCardExpanded) setPoiListAdapter(poiStateManager.getPoiItemList(isCardExpanded))
                else emptyDisplayer.showEmptyHistory(isCardExpanded)
            }
        }
        favoriteRemovalDisplayer.start()
    }

    private fun initNetworkErrorView() {
        val settingButton = networkErrorLayout.findViewById<View>(R.id.ride_poi_network_error_settings_button)
        settingButton.setOnClickListener(object: DebounceClickListener() {
            override fun doClick(v: View) {
                // Opens the general system Settings screen. resolveActivity returns null when no
                // activity on the device handles that action.
                val callNetworkSettingsIntent = Intent(Settings.ACTION_SETTINGS)
                if (callNetworkSettingsIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(callNetworkSettingsIntent)
                } else {
                    IllegalStateException("Can't launch network settings")
                }
            }
        })
    }

    private fun setRecyclerViewScrollListener() {
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true while the list is scrolled away from its top.
                // After scrolling down the box gets elevation 10f; back at the top it gets 0f and
                // the fallback view is hidden.
                if (recyclerView.canScrollVertically(-1)) {
                    setElevationOnSearchBox(10f, View.VISIBLE)
                } else {
                    setElevationOnSearchBox(0f, View.INVISIBLE)
                }
            }
        }
        recyclerView.addOnScrollListener(onScrollListener)
    }

    /**
     * On API 21 and later only the value is used, as real elevation. Below that only the
     * visibility is used, applied to a separate elevation view.
     */
    fun setElevationOnSearchBox(value: Float, visibility: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            searchBoxContainer.elevation = value
        } else {
            elevationView.visibility = visibility
        }
    }

    private fun showKeyboardAndSelectTextIfCardInDismissibleModeOrPrefilledTextExists() {
        // The 200 ms post lets the card's view settle before the synthetic down/up pair at (0,0)
        // reaches the search box. selectAll then marks any prefilled text so typing replaces it.
        if (prefilledSearchTerm != null || dismissibleOrSnapCard.cardType == CardType.DISMISSIBLE) {
            // Simulate a tap on the search box so the keyboard opens, then select its text
            searchBox.postDelayed({
                searchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                searchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
                searchBox.selectAll()
            }, 200L)
        }
    }

    /**
     * The watcher starts inside the card's show callback, and the caller's listener runs after it.
     */
    fun show(showListener: (() -> Unit)? = null) {
        dismissibleOrSnapCard.show {
            searchBoxWatcher.watch()
            showListener?.invoke()
        }
    }

    /**
     * An expanded card goes through collapseOrDismiss, which leaves the choice to
     * DismissibleOrSnapCard; any other state dismisses outright. Both paths run the same callback,
     * which stops the watcher, notifies the caller and resets headers.
     */
    fun collapseOrDismiss(dismissListener: (() -> Unit)? = null) {
        val dismissCallback = { searchBoxWatcher.unwatch()
                                dismissListener?.invoke()
                                poiStateManager.resetHeaders()}
        if (dismissibleOrSnapCard.isExpanded()) {
            dismissibleOrSnapCard.collapseOrDismiss(dismissCallback)
        } else dismissibleOrSnapCard.dismiss(dismissCallback)
    }

    /**
     * Both properties read live state from DismissibleOrSnapCard on every access.
     */
    val cardViewReference: View
        get() = dismissibleOrSnapCard.getCardViewReference()

    val isCardExpanded: Boolean
        get() = dismissibleOrSnapCard.isExpanded()

    /**
     * Chooses the hint, icons and title, and is passed to the displayers and the click handler.
     */
    enum class LocationType {
        PICKUP, DESTINATION
    }

    /**
     * Passed, with the item and an Int, to the pickup and destination listeners.
     */
    enum class SelectionType {
        HISTORY, FAVORITE, SEARCH
    }

    /**
     * DISMISSIBLE also triggers the automatic keyboard opening on creation.
     */
    enum class CardType {
        DISMISSIBLE, SNAP
    }
}
