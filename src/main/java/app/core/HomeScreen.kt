/*
 * Builds the home screen in one of two modes, chosen once in init by the presenter's
 * shuffleEnabled flag. In banner mode, a scrolling layout holds a tile grid and a banner list that
 * the presenter fills through showBanners, showEmpty and hideLoading. In shuffle mode, a
 * ShuffleFeature is built around the same tile grid and added instead. start and stop drive
 * whichever mode is active: fetching banners or loading cards, then clearing the presenter's
 * subscriptions and stopping the feature.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.obrivia.app.R
import com.obrivia.home.HomeBannerResponse
import com.obrivia.home.VietHomeApi
import com.obvaria.asphalt.utils.toDpInt

class HomeScreen(private val activity: Activity, val container: ViewGroup) : JourneyWidget2,
        ActivityResultListener, HomeBannerView, ShuffleListener {

    private val rootView: View = LayoutInflater.from(activity).inflate(2131493409, container, false)
    private val mainContainer: LinearLayout = rootView.findViewById(R.id.home_screen_main_container)!!
    /**
     * Inflated on first access only, so in shuffle mode the banner layout and the lookups below
     * stay unused unless a banner callback touches them.
     */
    private val homeScrollView: View? by lazy {
        LayoutInflater.from(activity).inflate(2131493410, container, false)
    }
    private val gridAndBannerContainer: LinearLayout? by lazy {
        homeScrollView?.findViewById<LinearLayout>(R.id.container_product_grid_and_banner)
    }
    private val bannersProgressBar: ProgressBar? by lazy {
        homeScrollView?.findViewById<ProgressBar>(R.id.viet_home_progress_bar)
    }
    private val promoThisWeekView: TextView? by lazy {
        homeScrollView?.findViewById<TextView>(R.id.promo_this_week_view)
    }
    private val tilePromoDivider: View? by lazy {
        homeScrollView?.findViewById<View>(R.id.tile_promo_div)
    }
    private val bannersView: RecyclerView? by lazy {
        homeScrollView?.findViewById<RecyclerView>(R.id.view_banner_container)
    }

    private val homeStore = AppGraph.instance
    private val vietHomeApi = homeStore.networkComponent.client.create(VietHomeApi::class.java)
    private val homePresenter: HomeBannerPresenter = HomeBannerPresenter(this, vietHomeApi, homeStore.analytics.eventTracker,
            homeStore.configComponent.header)

    private val bannerAdapter: BannerAdapter = BannerAdapter(rootView.context, homeStore.deeplinkHandler, this)

    /**
     * Stays null in banner mode. It is set only by hideBanners.
     */
    private var shuffleController: ShuffleFeature? = null

    /**
     * Runs after the presenter and adapter exist, so the chosen path can use them. The controller
     * is therefore already built before start first checks it.
     */
    init {
        if (homePresenter.shuffleEnabled) {
            homePresenter.view.hideBanners()
        } else {
            homePresenter.view.showLoading()
        }
    }

    private fun buildTileGrid(): RecyclerView {
        val view = LayoutInflater.from(activity).inflate(2131493411, container, false)
        val productGrid = view.findViewById<View>(R.id.products_container) as RecyclerView
        productGrid.isNestedScrollingEnabled = false
        val tiles = homeStore.tiles
        // The 2-tile case must come first, since 2 % 4 == 2 would otherwise pick 3. For example, 5
        // or 6 tiles give 3 columns, while 7 or 8 give 4.
        val numColumns = when {
                tiles.size == 2 -> 2
                tiles.size == 3 || tiles.size % 4 == 1 || tiles.size % 4 == 2 -> 3
                else -> 4
            }

        productGrid.layoutManager = GridLayoutManager(activity, numColumns)
        // Tile item layout depends on the column count
        val layoutId = when (numColumns) {
                2 -> 2131492974
                3 -> 2131492973
                else -> 2131492972
            }
        // Tile clicks are reported to the presenter for tracking. TileAdapter then launches the
        // tile itself.
        productGrid.adapter = TileAdapter(rootView.context, layoutId, tiles, numColumns) {
            tile, position -> homePresenter.track(tile, position) }
        productGrid.addItemDecoration(GridSpacingDecoration(activity, numColumns, productGrid))

        return productGrid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Subscriptions are cleared only while the presenter's helper is still subscribed.
     */
    override fun stop() {
        if (!homePresenter.helper.isUnsubscribed) {
            homePresenter.helper.clear()
        }

        shuffleController?.stop()
    }

    override fun getView(): View = rootView

    /**
     * Banners are fetched only in banner mode. Cards are requested only when the controller is not
     * already loading, which avoids a second load on a repeat start.
     */
    override fun start() {

        if (!homePresenter.shuffleEnabled) {
            homePresenter.fetchBanners()
        }

        shuffleController?.run {
            if (!loading) {
                loadCards(null)
            }
        }
    }

    /**
     * No-op for this screen.
     */
    override fun onCardLoaded(map: Map<String, Any>, lastServiceArea: String) {}

    override fun showLoading() {
        // Must run only once, because addView throws if homeScrollView already has a parent.
        mainContainer.addView(homeScrollView)
        bannersView?.run {
            val side = 16f.toDpInt(activity)
            setPadding(side, 0, side, 0)
        }
        bannersView?.isNestedScrollingEnabled = false
        bannersView?.layoutManager = LinearLayoutManager(activity)

        bannersView?.adapter = bannerAdapter

        // Inserted at index 0, so the grid sits above any existing children of the container.
        gridAndBannerContainer?.addView(buildTileGrid(), 0)
    }

    override fun hideBanners() {
        mainContainer.run {
            // Each shuffle item becomes a ScrollState of its light and dark values and service
            // type. A freshly built tile grid is passed as the feature's extra view, and this
            // screen is passed as the ShuffleListener.
            shuffleController = DealsObservableFactory(activity, homeStore.shuffleItems.map {
                ShuffleTheme.ScrollState(it.shuffleLight, it.shuffleDark, it.serviceType)
            }, mainContainer, homeStore.networkComponent.client,
                homeStore.analytics.eventTracker,
                arrayListOf<View>(buildTileGrid()), homeStore.deeplinkHandler,
                this@HomeScreen, homeStore.locationComponent,
                homeStore.configComponent.header,
                PreferenceConfig("home", "shuffle_preferences")).component.createFeature()
            addView(shuffleController?.view)
        }
    }

    override fun showBanners(bannersList: List<HomeBannerResponse>) {
        tilePromoDivider?.visibility = VISIBLE
        bannersView?.visibility = VISIBLE
        promoThisWeekView?.visibility = VISIBLE
        // The banner views are shown before the adapter gets data. showEmpty hides the same three
        // views again.
        bannerAdapter.setBannerList(bannersList)
    }

    override fun hideLoading() {
        bannersProgressBar?.visibility = GONE
    }

    override fun onBannerClicked(banner: HomeBannerResponse, position: Int) {
        // linkedMapOf keeps the properties in insertion order. Null banner fields are passed
        // through as they are.
        homeStore.analytics.eventTracker
                .track(AnalyticsEvent2("Banner Clicked", linkedMapOf(
                        "BannerID" to banner.bannerId,
                        "BannerName" to banner.bannerName,
                        "Content" to banner.content,
                        "ImageURL" to banner.imageUrl,
                        "Deeplink" to banner.deepLink,
                        "ServiceType" to banner.productType,
                        "BannerPosition" to position)))
    }

    override fun showEmpty() {
        tilePromoDivider?.visibility = GONE
        bannersView?.visibility = GONE
        promoThisWeekView?.visibility = GONE
    }
}
