/*
 * Builds and wires a location search card. The init block inflates the layout and connects it to a
 * shared adapter, state displayers, a history presenter and a search-results presenter, all
 * managed by one PoiSearchController. `show` attaches an Rx pipeline to the search box. Typed text
 * and editor actions are merged, debounced, filtered, and then passed to the controller.
 * `collapseOrDismiss` cancels that pipeline again. The card controller's shown, expanded and
 * collapsed callbacks reload history or reset the box. `searchAPI` must be injected by the
 * presenter call at the start of init, because later construction steps read it.
 */
package com.obvaria.app.poisearch

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.app.poisearch.api.POISearchAPI
import app.core.PresenterHolder
import com.obvaria.app.poisearch.search_and_history_view.PoiType
import com.obvaria.app.poisearch.search_and_history_view.PredicitiveAnimationsDisabledLinearLayoutManager
import com.obvaria.app.poisearch.search_and_history_view.QueryType
import com.obvaria.app.poisearch.search_and_history_view.SearchAndHistoryAdapter
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng
import app.core.CardController
import app.core.CardShowListener
import app.core.TextChangeEvent
import rx.functions.Func1
import app.core.LocalizedStringProvider
import rx.Observable
import app.core.PoiHistoryItem
import app.core.PoiSearchController
import app.core.PoiSearchController2
import app.core.PoiSuggestion
import app.core.SearchCardClickHandler
import app.core.SearchResultsController
import app.core.SearchStateDisplays
import app.core.ViewFilteredEventsObservable
import app.core.ViewTextChangeOnSubscribe
import app.core.AutocompleteTermMapper
import app.core.DuplicateTermFilter
import app.core.EmptyTermFilter
import app.core.FullTextTermMapper
import app.core.SearchActionSubscriber
import app.core.ShortTermFilter
import android.support.v4.content.res.ResourcesCompat
import com.jakewharton.rxbinding.internal.Functions
import com.obvaria.app.kilatrewrite.search_flow.ErrorDisplayer
import com.obvaria.app.kilatrewrite.search_flow.LoadingDisplayer
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.RxRingBuffer
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Callers supply the card mode, the location being picked, a page size and an optional starting
 * term. The POI and history callbacks receive the picked item, its SelectionType and an index.
 * `currentLocation` may be null and is forwarded to both presenters.
 */
class SearchCard(
    private val activity: Activity,
    cardType: CardType,
    private val locationType: LocationType,
    private val pageSize: Int,
    private val initialTerm: String? = null,
    poiClickCallback: Function3<@ParameterName(name = "poi") PoiSuggestion, @ParameterName(name = "type") SelectionType, @ParameterName(name = "historyIndex") Int, Unit>? = null,
    historyClickCallback: Function3<@ParameterName(name = "poi") PoiHistoryItem, @ParameterName(name = "type") SelectionType, @ParameterName(name = "historyIndex") Int, Unit>? = null,
    currentLocation: LatLng?,
    localizedStringProvider: LocalizedStringProvider? = null,
    private val userDismissListener: Function0<Unit>? = null,
    searchTermChangeListener: Function3<@ParameterName(name = "type") LocationType, @ParameterName(name = "term") String?, @ParameterName(name = "currentSearchType") SearchType, Unit>,
    private val selectViaMapClickListener: Function1<@ParameterName(name = "locationType") LocationType, Unit>,
    maxAddressLines: Int = 3,
    customerId: String,
    languageType: String
) {
    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before assignment. The
     * first read is when SearchResultsController is built in init. The only shown step before that
     * read is `app.presenter.onSearchCard(this)`.
     */
    @Inject
    lateinit var searchAPI: POISearchAPI

    /**
     * Passed as the `type` argument of both click callbacks.
     */
    enum class SelectionType {
        HISTORY,
        SEARCH
    }

    /**
     * Chooses the hint, icons and title, and the PoiType given to the adapter. It is also handed
     * to the controllers and to the select-via-map listener.
     */
    enum class LocationType {
        PICKUP,
        DESTINATION
    }

    /**
     * Given to CardController. DISMISSIBLE also triggers the delayed synthetic tap at the end of
     * init, even when there is no initial term.
     */
    enum class CardType {
        DISMISSIBLE,
        SNAP
    }

    private val _term: String? = null

    /**
     * Inflated against the activity content frame with attachToRoot false. It gets layout params
     * from that frame but is not added to it here; CardController receives it.
     */
    private val searchCardView: View
    private val cardController: CardController
    private val loadingLayout: AsphaltShimmer
    private val contentContainer: ViewGroup
    private val insufficientQueryLengthErrorLayout: LinearLayout
    private val serverErrorLayout: LinearLayout
    private val noHistoryLayout: LinearLayout
    private val noSearchResultsLayout: LinearLayout
    private val noSearchResultImage: ImageView
    private val elevationView: View
    private val searchBoxContainer: LinearLayout
    private val searchBox: EditText
    private val recyclerView: RecyclerView
    private val selectViaMapErrorLayout: LinearLayout
    private val networkErrorLayout: LinearLayout

    /**
     * The one adapter shared by both presenters, so history rows and search results render into
     * the same RecyclerView.
     */
    private val adapter: SearchAndHistoryAdapter

    /**
     * Owns the search box and the Rx subscription that `show` creates and `collapseOrDismiss`
     * releases.
     */
    private val searchController: PoiSearchController

    init {
        // The cast throws ClassCastException unless the application object implements
        // PresenterHolder.
        val app = activity.applicationContext as PresenterHolder
        // This must run before any read of `searchAPI` below, since it is the only shown step that
        // can assign it.
        app.presenter.onSearchCard(this)

        searchCardView = LayoutInflater.from(activity).inflate(com.obvaria.app.kilatrewrite.R.layout.poi_search_card, activity.findViewById(android.R.id.content), false) as View
        cardController = CardController(activity, searchCardView, cardType)

        loadingLayout = searchCardView.findViewById<View>(R.id.loadingLayout) as AsphaltShimmer
        contentContainer = searchCardView.findViewById<View>(R.id.search_card_content_container) as ViewGroup
        insufficientQueryLengthErrorLayout = searchCardView.findViewById<View>(R.id.insufficient_query_length_error_layout) as LinearLayout
        serverErrorLayout = searchCardView.findViewById<View>(R.id.serverErrorLayout) as LinearLayout
        noHistoryLayout = searchCardView.findViewById<View>(R.id.no_history_results_layout) as LinearLayout
        noSearchResultsLayout = searchCardView.findViewById<View>(R.id.no_search_results_layout) as LinearLayout
        noSearchResultImage = searchCardView.findViewById(R.id.iv_no_search_result)
        elevationView = searchCardView.findViewById(R.id.elevationView)
        searchBoxContainer = searchCardView.findViewById<View>(R.id.searchBoxContainer) as LinearLayout
        searchBox = searchCardView.findViewById<View>(R.id.search_box) as EditText
        recyclerView = searchCardView.findViewById<View>(R.id.recycler_view) as RecyclerView
        selectViaMapErrorLayout = searchCardView.findViewById<View>(R.id.ll_error_select_via_map) as LinearLayout
        networkErrorLayout = searchCardView.findViewById<View>(R.id.networkErrorLayout) as LinearLayout

        // The select-via-map row is visible from the start, not only after a failed search.
        selectViaMapErrorLayout.visibility = View.VISIBLE

        // One handler serves both lists. It gets both optional callbacks plus the select-via-map
        // listener, and uses the card controller to close the card.
        val clickListener: SearchAndHistoryAdapter.ItemClickListener
                = SearchCardClickHandler(locationType, cardController, poiClickCallback, historyClickCallback, selectViaMapClickListener)
        // Converts this card's LocationType to the adapter's own PoiType enum, one to one.
        val poiType: PoiType = if (locationType == LocationType.PICKUP) {
            PoiType.PICKUP
        } else {
            PoiType.DESTINATION
        }
        // The adapter starts in HISTORY query mode, matching the history load that runs when the
        // card is shown.
        adapter = SearchAndHistoryAdapter(clickListener,
            poiType,
            QueryType.HISTORY,
            localizedStringProvider,
            languageType,
            maxAddressLines
        )

        // Every later displayer and presenter receives this same instance, so they all switch the
        // same set of layouts.
        val stateDisplayer = ErrorDisplayer(
            activity, selectViaMapErrorLayout,
            contentContainer,
            loadingLayout,
            noHistoryLayout,
            noSearchResultsLayout,
            serverErrorLayout,
            networkErrorLayout,
            recyclerView
        )

        val orderListView = LoadingDisplayer(
            stateDisplayer,
            loadingLayout,
            noHistoryLayout,
            noSearchResultsLayout,
            serverErrorLayout,
            networkErrorLayout,
            recyclerView
        )

        val emptyListDisplayer = SearchStateDisplays.EmptyStateDisplayer(
            locationType,
            stateDisplayer,
            loadingLayout,
            noHistoryLayout,
            noSearchResultsLayout,
            serverErrorLayout,
            networkErrorLayout,
            noSearchResultImage,
            recyclerView
        )

        // The search presenter and the history presenter get the same adapter, displayers and
        // layouts. Only the history presenter also needs `locationType` and `customerId`.
        val searchPresenter = SearchResultsController(searchAPI,
            pageSize,
            currentLocation,
            orderListView,
            emptyListDisplayer,
            stateDisplayer,
            adapter,
            loadingLayout,
            noHistoryLayout,
            noSearchResultsLayout,
            serverErrorLayout,
            networkErrorLayout,
            recyclerView)

        val historyPresenter = PoiSearchController2(locationType,
            searchAPI,
            pageSize,
            customerId,
            currentLocation,
            orderListView,
            emptyListDisplayer,
            stateDisplayer,
            adapter,
            loadingLayout,
            noHistoryLayout,
            noSearchResultsLayout,
            serverErrorLayout,
            networkErrorLayout,
            recyclerView)

        // Combines the search box, the initial term and both presenters. The term-change listener
        // is reported with the LocationType.
        searchController = PoiSearchController(searchBox,
            initialTerm,
            historyPresenter,
            searchPresenter,
            emptyListDisplayer,
            searchTermChangeListener,
            locationType,
            cardController)

        // The debounce listener guards against repeated taps launching Settings several times.
        networkErrorLayout.findViewById<View>(R.id.poi_search_network_error_settings_button).setOnClickListener(object : DebounceClickListener() {

            override fun doClick(v: View) {
                val networkSetIntent = Intent(Settings.ACTION_SETTINGS)
                // `resolveActivity` returning null means no app handles ACTION_SETTINGS; starting
                // it anyway would throw ActivityNotFoundException.
                if (networkSetIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(networkSetIntent)
                } else {
                    IllegalStateException("Can't launch network settings")
                }
            }
        })

        recyclerView.layoutManager = PredicitiveAnimationsDisabledLinearLayoutManager(activity)
        recyclerView.adapter = adapter

        // Lifts the search box above the list once the list is scrolled away from the top
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // `canScrollVertically(-1)` is true while the list is not at its top. API 21+ raises
            // the search box with elevation 10. Older versions show a separate shadow view
            // instead, since View.elevation does not exist there.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.canScrollVertically(-1)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) searchBoxContainer.elevation = 10f
                    else elevationView.visibility = View.VISIBLE
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) searchBoxContainer.elevation = 0f
                    else elevationView.visibility = View.INVISIBLE
                }
            }
        })

        selectViaMapErrorLayout.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // The card is dismissed first; the map-selection listener runs in the dismiss
                // completion block with this card's location type.
                cardController.dismiss {
                    selectViaMapClickListener(locationType)
                }
            }
        })

        val cardTitleView = searchCardView.findViewById<View>(R.id.tv_card_title) as TextView
        // Both branches set the hint, a location-specific left icon, the shared right search icon
        // and the title. `setCompoundDrawablesWithIntrinsicBounds` takes drawables in left, top,
        // right, bottom order.
        when (locationType) {
            LocationType.PICKUP -> {
                searchBox.hint = activity.getString(com.obvaria.app.kilatrewrite.R.string.poi_search_textfield_hint_pickup)

                val drawableDestination: Drawable? = ResourcesCompat.getDrawable(
                    searchBox.resources, com.obvaria.app.kilatrewrite.R.drawable.poi_ic_search_box_pickup_with_intrinsic_padding,
                    searchBox.context.theme)

                val drawableRight: Drawable? = ResourcesCompat.getDrawable(searchBox.resources,
                    com.obvaria.app.kilatrewrite.R.drawable.poi_ic_search_light, searchBox.context.theme)

                searchBox.setCompoundDrawablesWithIntrinsicBounds(drawableDestination, null, drawableRight, null)
                cardTitleView.setText(com.obvaria.app.kilatrewrite.R.string.poi_search_card_title_pickup)
            }
            LocationType.DESTINATION -> {
                searchBox.hint = activity.getString(com.obvaria.app.kilatrewrite.R.string.poi_search_textfield_hint_destination)

                val drawableDestination: Drawable? = ResourcesCompat.getDrawable(
                    searchBox.resources, com.obvaria.app.kilatrewrite.R.drawable.poi_ic_search_box_destination_with_intrinsic_padding,
                    searchBox.context.theme)

                val drawableRight: Drawable? = ResourcesCompat.getDrawable(searchBox.resources,
                    com.obvaria.app.kilatrewrite.R.drawable.poi_ic_search_light, searchBox.context.theme)

                searchBox.setCompoundDrawablesWithIntrinsicBounds(drawableDestination, null, drawableRight, null)
                cardTitleView.text = activity.getString(com.obvaria.app.kilatrewrite.R.string.poi_search_card_title_destination)
            }
        }

        // Resets the box (text, focus, keyboard) before notifying the outer listener. Only the
        // full-screen card gets it; when `fullScreenCard` is null the assignment is skipped.
        val userDismiss: Function0<Unit> = {
            searchBox.text?.clear()
            searchBox.clearFocus()
            activity.hideKeyboard()
            userDismissListener?.invoke()
        }
        cardController.fullScreenCard?.userDismissListener = userDismiss

        // Each show reloads history with `true`, whereas the collapse path below passes `false`.
        cardController.onShown = {
            historyPresenter.load(true)
        }
        // History is reloaded on expansion only when the box is empty, so a typed query's results
        // stay on screen.
        cardController.onExpanded = {
            val currentSearchTerm = searchBox.text
            if (currentSearchTerm.isEmpty()) {
                historyPresenter.load(true)
            }
        }
        // Collapsing returns the card to its resting state: empty box, no keyboard, list at
        // position 0, and history reloaded with `false`.
        cardController.onCollapsed = {
            searchBox.text?.clear()
            searchBox.clearFocus()
            activity.hideKeyboard()
            recyclerView.scrollToPosition(0)
            historyPresenter.load(false)
        }

        // Refocusing selects the previous term, so the next keystroke replaces it.
        searchBox.setSelectAllOnFocus(true)
        // Gaining focus expands the snap card if it is COLLAPSED or ANIMATING. Any other state, or
        // the absence of a snap card, leaves the card unchanged. Focus loss does nothing.
        searchBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    val snapStateCache: STATE? = cardController.snapCard?.getState()
                    when (snapStateCache) {
                        STATE.COLLAPSED -> cardController.snapCard?.expand()
                        STATE.ANIMATING -> cardController.snapCard?.expand()
                        else -> {}
                    }
                }
            }
        }

        if (initialTerm != null) {
            this.searchBox.setText(initialTerm)
        }
        // The synthetic tap runs only for an initial term or a DISMISSIBLE card. A SNAP card with
        // no term waits for the user. It is posted 200 ms later on the view's queue, after init
        // has returned.
        if (initialTerm != null || cardController.cardType === CardType.DISMISSIBLE) {
            // Simulates a tap on the search box, then selects its whole text
            searchBox.postDelayed(Runnable {
                searchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                searchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0f, 0f, 0))
                // Selecting after the synthetic tap keeps the whole term selected, so the first
                // keystroke overwrites it.
                searchBox.selectAll()
            }, 200)
        }
    }

    /**
     * `showAction` is passed to whichever card exists. The snap card takes it directly; the
     * full-screen card wraps it in CardShowListener. Both calls are null-safe, so the pipeline is
     * built only when a card runs the action, and `showListener` runs after that.
     */
    fun show(showListener: Function0<Unit>? = null) {
        // Text changes drop consecutive duplicates and become autocomplete actions. Every editor
        // action (the filter always returns true) becomes a full-text action. The merged stream is
        // debounced 750 ms, so only the last event after a 750 ms quiet gap passes. Typing "caf"
        // then "cafe" inside that gap yields one action, for "cafe". Results move to the main
        // thread, then pass the duplicate, empty and short-term filters.
        val showAction: Function0<Unit> = {
            val textChangeView = searchController.searchBox as TextView?
                ?: throw NullPointerException("view == null")
            val searchTextObservable = Observable.create(ViewTextChangeOnSubscribe(textChangeView) as Observable.OnSubscribe<TextChangeEvent>)
                .distinctUntilChanged()
                .map(AutocompleteTermMapper.INSTANCE as Func1<TextChangeEvent, SearchAction>)
            val editorActionView = searchController.searchBox as TextView?
                ?: throw NullPointerException("view == null")
            val fullTextSearchObservable = Observable.create(ViewFilteredEventsObservable(editorActionView, Functions.FUNC1_ALWAYS_TRUE) as Observable.OnSubscribe<Int>)
                .map(FullTextTermMapper<Int, SearchAction>(searchController))
            val mergedEMS = Observable.merge(searchTextObservable, fullTextSearchObservable)
                .debounce(750, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE)
                .filter(DuplicateTermFilter<SearchAction, Boolean>(searchController) as Func1<in SearchAction, Boolean>)
                .filter(EmptyTermFilter<SearchAction, Boolean>(searchController) as Func1<in SearchAction, Boolean>)
                .filter(ShortTermFilter<SearchAction, Boolean>(searchController) as Func1<in SearchAction, Boolean>)
            searchController.subscription = mergedEMS.subscribe(SearchActionSubscriber(searchController))
            showListener?.invoke()
        }

        cardController.snapCard?.show(showAction)
        cardController.fullScreenCard?.show(CardShowListener(cardController, showAction))
    }

    /**
     * When the card is expanded, the snap card is only collapsed, and `dismissAction` is handed to
     * the full-screen card alone. Otherwise the card controller's dismiss receives
     * `dismissAction`.
     */
    fun collapseOrDismiss(dismissListener: Function0<Unit>?) {
        // Unsubscribing first stops queued or debounced search actions from reaching the
        // controller once the card is gone; the caller's listener runs afterwards.
        val dismissAction: Function0<Unit> = {
            searchController.unsubscribe()
            dismissListener?.invoke()
        }
        if (cardController.isExpanded()) {
            cardController.snapCard?.collapse()
            cardController.fullScreenCard?.dismiss(dismissAction)
        } else {
            cardController.dismiss(dismissAction)
        }
    }
}
