/*
 * Builds the restaurant home screen. Construction injects dependencies, inflates the layout, shows
 * the shimmer and makes map button clicks emit MapButtonClick through mapClickEmitter. setup then
 * attaches the dish presenter and registers the app bar offset listener, which fades the map
 * button and hides it as the bar collapses. The emitter fields are filled by the emitter action
 * classes, and scrollToDish collapses the bar before scrolling the list.
 */
package com.obvaria.food.ui.restaurant


import app.core.UserAction
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import app.core.CartContainer
import app.core.DishActionPresenter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.FoodRouter
import app.core.Inject
import app.core.LocalConfig
import app.core.MapButton
import app.core.MapEvents
import app.core.ProgressGauge
import app.core.ScrollAppBarLayout
import app.core.hide
import app.core.show
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.food.ui.components.dish.list.DishListView
import com.obrivia.app.R
import kotlin.math.roundToInt
import rx.Emitter

class RestaurantHomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : CoordinatorLayout(context, attrs) {

    /**
     * Set to true by animateInFabs; nothing here sets it back to false.
     */
    private var bottomVisible = false
    /**
     * Null until MapClickEmitterAction stores one, so clicks made before then are dropped by the
     * safe call.
     */
    internal var mapClickEmitter: Emitter<UserAction>? = null
    /**
     * Written by LocationEmitterAction and read by LocationSelectedLambda.
     */
    internal var locationEmitter: Emitter<UserAction>? = null
    internal var backEmitter: Emitter<UserAction>? = null

    val viewDelegate = CartContainer(context, attrs)

    /**
     * Assigned once in init after the inflate, because it needs the app bar's scroll range.
     */
    val offsetCalculator: ProgressGauge

    @Inject
    lateinit var localConfig: LocalConfig

    @Inject
    lateinit var router: FoodRouter

    init {
        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent().restaurantHomeComponent(RestaurantHomeModule()).inject(this)

        setBackgroundColor(Color.WHITE)
        // layout resource of this view
        View.inflate(context, 2131493345, this)

        // The lookups by id here only find views because the inflate above has already run.
        findViewById<AsphaltShimmer>(R.id.shimmerRestaurantHome).show()
        findViewById<MapButton>(R.id.btnMaps).setMapThumbnail(localConfig.mapConfig.thumbnailUrl)
        findViewById<MapButton>(R.id.btnMaps).setOnClickListener {
            mapClickEmitter?.onNext(MapEvents.MapButtonClick)
        }

        val layout = findViewById<ScrollAppBarLayout>(R.id.restaurantAppBar)
        // The scroll range is read once here, at construction; offsets are measured against the
        // app bar's current range.
        offsetCalculator = ProgressGauge(layout.totalScrollRange)
    }

    /**
     * Call after construction. Each call adds another offset listener, so calling it twice runs
     * onAppbarOffsetChanged twice for every offset change.
     */
    fun setup(presenter: DishActionPresenter) {
        findViewById<DishListView>(R.id.dishListView).attachPresenter(presenter)
        findViewById<ScrollAppBarLayout>(R.id.restaurantAppBar).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener(this::onAppbarOffsetChanged)
        )
    }

    private fun onAppbarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // offset goes from 0 when expanded to -totalScrollRange when collapsed, so height is the
        // part of the range still visible.
        val height = appBarLayout.totalScrollRange + offset

        // fully expanded gives 0, collapsing steps the value towards 210
        val hexColor = if (height >= appBarLayout.totalScrollRange) {
            0
        } else {
            // With totalScrollRange 300, the divisor is 49 and the step is 30. Height 150 gives
            // progress 150/49 = 3 by integer division, so hexColor is 210 - 90 = 120. Height 0
            // gives 210, and height 299 gives progress 6 and hexColor 30.
            val progress = height / (300f / appBarLayout.totalScrollRange * 49f).roundToInt()
            210 - (300f / appBarLayout.totalScrollRange * 30f).roundToInt() * progress
        }

        // hexColor 0 gives alpha 1. With a range of 300, hexColor 30 gives about 0.88 and hexColor
        // 210 gives about 0.18.
        val alpha = 1 - (hexColor / 255f)
        val btnMaps = findViewById<MapButton>(R.id.btnMaps)
        btnMaps.alpha = alpha

        // hide the map button once it is almost transparent
        if (alpha <= 0.1764706f) {
            findViewById<MapButton>(R.id.btnMaps).hide()
        } else {
            findViewById<MapButton>(R.id.btnMaps).show()
        }
    }

    fun scrollToDish(dishListItemId: String) {
        // Collapses the app bar before asking the list to scroll to the item with this id, passing
        // null as the second argument.
        findViewById<ScrollAppBarLayout>(R.id.restaurantAppBar).setExpanded(false)
        findViewById<DishListView>(R.id.dishListView).scrollToItem(dishListItemId, null)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the first child receives the insets, and they are returned as given to the caller.
        getChildAt(0).dispatchApplyWindowInsets(insets)
        return insets
    }

    internal fun animateInFabs() {
        // Shows the bottom layout and the map button again; AnimateInFabsReference invokes this.
        findViewById<LinearLayout>(R.id.layoutBottom).show()
        findViewById<MapButton>(R.id.btnMaps).show()
        bottomVisible = true
    }
}
