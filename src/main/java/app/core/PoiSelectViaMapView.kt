/*
 * A map-picking card: the inflated layout holds a map, a summary with a shimmer, a title and a
 * confirm button. Callers toggle showLoading and hideLoading around lookups, which disable or
 * enable confirming and switch the marker state. The selectedLocation field, set from outside, is
 * what a confirm click reports through actionListener. Touches over the map are left for the map
 * itself to handle.
 */
package app.core

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Rect
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.obvaria.app.poisearch.POIMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.obrivia.app.R

class PoiSelectViaMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val marker by lazy {
        AsphaltMarker(
                this,
                AsphaltMarker.Type.PIN_FOOD(),
                AsphaltMarker.State.DROPPED)
    }

    private val animatorSet: AnimatorSet by lazy {
        AnimatorSet()
    }

    internal var selectedLocation: SelectedLocation? = null

    var actionListener: ((PoiSelectionResult) -> Unit)? = null

    init {
        inflate(context, com.obvaria.app.kilatrewrite.R.layout.poi_select_via_map, this)
        findViewById<TextView>(R.id.tv_map_card_title).text = context.getString(com.obvaria.app.kilatrewrite.R.string.poi_search_card_title_destination)
        findViewById<Button>(R.id.btnConfirmLocation).setOnClickListener {
            // A click reports nothing while no location has been set.
            selectedLocation?.let { location ->
                actionListener?.invoke(PoiSelectionResult.Selected(location))
            }
        }
    }

    /**
     * The context must be an AppCompatActivity or the cast throws; the map then follows that
     * activity's lifecycle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as AppCompatActivity).lifecycle.addObserver(findViewById<POIMap>(R.id.poi_map))
    }

    fun setTitle(titleResId: Int) {
        findViewById<TextView>(R.id.tv_map_card_title).text = resources.getString(titleResId)
    }

    fun showLoading() {
        // The shimmer visibility guards against repeat calls, so a second showLoading changes
        // nothing; hideLoading uses the same check in reverse.
        if (findViewById<PoiMapSummaryView>(R.id.summaryView).shimmerView.visibility == View.GONE) {
            findViewById<PoiMapSummaryView>(R.id.summaryView).shimmerView.show()
            findViewById<Button>(R.id.btnConfirmLocation).isEnabled = false

            marker.state = AsphaltMarker.State.LOADING
        }
    }

    /**
     * The confirm button is re-enabled here once loading ends.
     */
    fun hideLoading() {
        if (findViewById<PoiMapSummaryView>(R.id.summaryView).shimmerView.visibility != View.GONE) {
            findViewById<PoiMapSummaryView>(R.id.summaryView).shimmerView.hide()
            findViewById<Button>(R.id.btnConfirmLocation).isEnabled = true

            marker.state = AsphaltMarker.State.DROPPED
        }
    }

    /**
     * Reused buffers, so each touch event needs no new allocations.
     */
    private val visibleRect = Rect()
    private val screenLocation = IntArray(2)

    // Touches that land on the map are not intercepted, so the map handles them itself
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val poiMap = findViewById<POIMap?>(R.id.poi_map)
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()

        poiMap?.getDrawingRect(visibleRect)
        poiMap?.getLocationOnScreen(screenLocation)
        // The drawing rect is in the map's own coordinates; offsetting it by the map's screen
        // position makes it comparable with the raw screen touch point.
        visibleRect.offset(screenLocation[0], screenLocation[1])

        return if (visibleRect.contains(x, y)) false
        else super.onInterceptTouchEvent(ev)
    }
}
