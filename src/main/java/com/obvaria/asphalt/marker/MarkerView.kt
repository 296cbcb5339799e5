/*
 * A map marker view that shows an indicator (an icon, or a title with an optional label), an
 * address line, a loading spinner and a vertical stem. Construction inflates the layout, measures
 * once so the stem heights are cached, applies the type, listener and state, and then hides the
 * view. Assigning type or state afterwards re-applies only that part, and only when the new value
 * is unequal to the old one. State changes animate through a 200 ms bounds-and-fade transition.
 * clone builds a fresh instance with the same values that skips animation in the indicator
 * helpers.
 */
package com.obvaria.asphalt.marker

import android.support.v7.widget.AppCompatImageView

import android.support.v4.content.ContextCompat

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.support.transition.ChangeBounds
import android.support.transition.Fade
import android.support.transition.TransitionManager
import android.support.transition.TransitionSet
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeInvisible
import com.obvaria.asphalt.utils.makeVisible

/**
 * The view takes a ViewGroup instead of a Context, so it lacks the standard view constructors that
 * this lint check expects.
 */
@SuppressLint("ViewConstructor")
internal class MarkerView(
    val rootViewGroup: ViewGroup,
    type: AsphaltMarker.Type,
    state: AsphaltMarker.State,
    onClickListener: (() -> Unit)?,
    val shouldAnimate: Boolean = true
) : RelativeLayout(rootViewGroup.context) {

    /**
     * Assigning an equal value is a no-op, so repeated assignments do not rebuild the indicator.
     */
    var type: AsphaltMarker.Type = type
        set(value) {
            if (field != value) {
                field = value
                setIndicatorType()
            }
        }

    /**
     * As with type, an equal value skips setState, so no transition is started.
     */
    var state: AsphaltMarker.State = state
        set(value) {
            if (field != value) {
                field = value
                setState()
            }
        }

    /**
     * Unlike type and state, every assignment installs a new click listener, even when the value
     * is the same.
     */
    var onClickListener: (() -> Unit)? = onClickListener
        set(value) {
            field = value
            setListener()
        }

    /**
     * Both heights are cached from the first measurement that yields positive values and stay 0
     * until then.
     */
    private var markerVerticalStemExpandedHeight = 0
    private var markerVerticalStemMinimizedHeight = 0

    /**
     * measure must run after inflate and before setProperties, because setState sizes the stem
     * from the heights that onMeasure caches.
     */
    init {
        initLayoutParams()
        inflate()
        measure()
        setProperties()
        makeGone()
    }

    /**
     * Both specs are 0, which is UNSPECIFIED mode, so children report their natural sizes.
     */
    private fun measure() = measure(0, 0)

    /**
     * The 240 dp width is converted to pixels for the screen density; at density 2.0 it becomes
     * 480 px.
     */
    private fun initLayoutParams() {
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            240f,
            resources.displayMetrics
        ).toInt()
        layoutParams = ViewGroup.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun inflate() {
        inflate(context, R.layout.asphalt_marker_layout, this)
    }

    private fun setProperties() {
        setIndicatorType()
        setListener()
        setState()
    }

    private fun setIndicatorType() {
        // Binding type to a local val lets the smart cast reach title and label. The two pickup
        // types fill iv_pickup, and every other type fills iv_destination.
        when (val type = type) {
            is AsphaltMarker.Type.PICKUP_MAN -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_pickup_bg)
                findViewById<AppCompatImageView>(R.id.iv_pickup).setImageResource(R.drawable.asphalt_ic_pickup_man)
                updateTitleAndLabelForPickup(type.title, type.label)
            }
            is AsphaltMarker.Type.PICKUP_ARROW -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_pickup_bg)
                findViewById<AppCompatImageView>(R.id.iv_pickup).setImageResource(R.drawable.asphalt_ic_up_arrow)
                updateTitleAndLabelForPickup(type.title, type.label)
            }
            is AsphaltMarker.Type.DESTINATION_PIN -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_destination_bg)
                findViewById<AppCompatImageView>(R.id.iv_destination).setImageResource(R.drawable.asphalt_ic_destination_pin)
                updateTitleAndLabelForDestination(type.title, type.label)
            }
            is AsphaltMarker.Type.PIN_FOOD -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_destination_bg)
                findViewById<AppCompatImageView>(R.id.iv_destination).setImageResource(R.drawable.asphalt_ic_pin_food)
                updateTitleAndLabelForDestination(type.title, type.label)
            }
            is AsphaltMarker.Type.PIN_SHOP -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_pickup_bg_dark)
                findViewById<AppCompatImageView>(R.id.iv_destination).setImageResource(R.drawable.asphalt_ic_shop_marker)
                updateTitleAndLabelForDestination(type.title, type.label)
            }
            is AsphaltMarker.Type.PIN_SHOP_DESTINATION -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_destination_bg)
                findViewById<AppCompatImageView>(R.id.iv_destination).setImageResource(R.drawable.asphalt_ic_shop_destination)
                updateTitleAndLabelForDestination(type.title, type.label)
            }
            is AsphaltMarker.Type.DESTINATION_ARROW -> {
                findViewById<FrameLayout>(R.id.vg_indicator_container).background =
                    ContextCompat.getDrawable(context, R.drawable.asphalt_ic_destination_bg)
                findViewById<AppCompatImageView>(R.id.iv_destination).setImageResource(R.drawable.asphalt_ic_down_arrow)
                updateTitleAndLabelForDestination(type.title, type.label)
            }
        }
    }

    /**
     * The branches cover four cases. Neither title nor label shows the destination icon and hides
     * the text. Both show title and label. Title only shows just the title. Label only throws. For
     * example, title "A" with label "B" hides both icons and shows both texts.
     */
    private fun updateTitleAndLabelForDestination(title: String?, label: String?) {
        when {
            title == null && label == null -> {
                findViewById<AppCompatImageView>(R.id.iv_destination).makeVisible(shouldAnimate)
                findViewById<AppCompatImageView>(R.id.iv_pickup).makeGone(shouldAnimate)
                findViewById<LinearLayout>(R.id.vg_eta_container).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).text = ""
                findViewById<TextView>(R.id.tv_time_unit).text = ""
            }
            title != null && label != null -> {
                findViewById<AppCompatImageView>(R.id.iv_destination).makeGone(shouldAnimate)
                findViewById<AppCompatImageView>(R.id.iv_pickup).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).makeVisible(shouldAnimate)
                findViewById<TextView>(R.id.tv_time_unit).makeVisible(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).text = title
                findViewById<TextView>(R.id.tv_time_unit).text = label
                findViewById<LinearLayout>(R.id.vg_eta_container).makeVisible(shouldAnimate)
            }
            // The earlier branches have already matched, so reaching here with a label means the
            // title is null.
            label != null -> throw Exception("Invalid Case. Title cannot be null when Label is not null.")
            else -> {
                // Only title is set here. tv_time_unit keeps its previous text but is hidden.
                findViewById<AppCompatImageView>(R.id.iv_destination).makeGone(shouldAnimate)
                findViewById<AppCompatImageView>(R.id.iv_pickup).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_time_unit).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).text = title
                findViewById<TextView>(R.id.tv_eta).makeVisible(shouldAnimate)
                findViewById<LinearLayout>(R.id.vg_eta_container).makeVisible(shouldAnimate)
            }
        }
    }

    /**
     * This mirrors the destination variant, but the no-text case shows the pickup icon.
     */
    private fun updateTitleAndLabelForPickup(title: String?, label: String?) {
        when {
            title == null && label == null -> {
                findViewById<AppCompatImageView>(R.id.iv_pickup).makeVisible(shouldAnimate)
                findViewById<AppCompatImageView>(R.id.iv_destination).makeGone(shouldAnimate)
                findViewById<LinearLayout>(R.id.vg_eta_container).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).text = ""
                findViewById<TextView>(R.id.tv_time_unit).text = ""
            }
            title != null && label != null -> {
                findViewById<AppCompatImageView>(R.id.iv_pickup).makeGone(shouldAnimate)
                findViewById<AppCompatImageView>(R.id.iv_destination).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).makeVisible(shouldAnimate)
                findViewById<TextView>(R.id.tv_time_unit).makeVisible(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).text = title
                findViewById<TextView>(R.id.tv_time_unit).text = label
                findViewById<LinearLayout>(R.id.vg_eta_container).makeVisible(shouldAnimate)
            }
            label != null -> throw Exception("Invalid Case. Title cannot be null when Label is not null.")
            else -> {
                findViewById<AppCompatImageView>(R.id.iv_pickup).makeGone(shouldAnimate)
                findViewById<AppCompatImageView>(R.id.iv_destination).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_time_unit).makeGone(shouldAnimate)
                findViewById<TextView>(R.id.tv_eta).text = title
                findViewById<TextView>(R.id.tv_eta).makeVisible(shouldAnimate)
                findViewById<LinearLayout>(R.id.vg_eta_container).makeVisible(shouldAnimate)
            }
        }
    }

    private fun setState() {
        // EXPANDED is matched with is because it carries an address. The other states are matched
        // by identity.
        when (val addressState = state) {
            is AsphaltMarker.State.EXPANDED -> {
                // The address is set before expand starts the transition, so the new text is laid
                // out within the same animated change.
                findViewById<TextView>(R.id.tv_address).text = addressState.address
                expand()
            }
            AsphaltMarker.State.MOVING -> move()
            AsphaltMarker.State.LOADING -> load()
            AsphaltMarker.State.DROPPED -> drop()
        }
    }

    /**
     * The listener reads onClickListener when the click happens, so a later assignment or a null
     * value takes effect without reinstalling. The debounce wrapper filters rapid repeat clicks.
     */
    private fun setListener() {
        findViewById<AsphaltMarkerShadowLayout>(R.id.vg_marker_body_container).setOnClickListener(
            object : DebounceClickListener() {
                override fun doClick(v: View) {
                    onClickListener?.invoke()
                }
            })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Heights are recomputed while either value is still 0. For example, a 40 px stem gives 40
        // expanded and 20 minimized. After that, later measurements, including those after
        // setMarkerVerticalStemHeight, leave the values alone.
        if (!(markerVerticalStemExpandedHeight > 0 && markerVerticalStemMinimizedHeight > 0)) {
            markerVerticalStemExpandedHeight =
                findViewById<View>(R.id.v_marker_vertical_stem).measuredHeight
            markerVerticalStemMinimizedHeight =
                (findViewById<View>(R.id.v_marker_vertical_stem).measuredHeight * 0.5).toInt()
        }
    }

    /**
     * beginDelayedTransition must be called before the visibility and size changes, so that the
     * changes in this view are captured and animated. Bounds and fade run together over 200 ms.
     */
    private fun beginTransitionAnimation() {
        with(
            TransitionSet()
        ) {
            addTransition(ChangeBounds())
            addTransition(Fade())
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            setDuration(200L)
            TransitionManager.beginDelayedTransition(this@MarkerView, this)
        }
    }

    /**
     * In EXPANDED the spinner is invisible but still takes its space, the text container is shown
     * and the stem has full height.
     */
    private fun expand() {
        beginTransitionAnimation()
        findViewById<ProgressBar>(R.id.pb_loading).makeInvisible()
        findViewById<LinearLayout>(R.id.vg_marker_text_and_arrow_container).makeVisible()
        setMarkerVerticalStemHeight(markerVerticalStemExpandedHeight)
    }

    /**
     * MOVING is the only state that uses the half-height stem. It shows the spinner and removes
     * the text container.
     */
    private fun move() {
        beginTransitionAnimation()
        findViewById<ProgressBar>(R.id.pb_loading).makeVisible()
        findViewById<LinearLayout>(R.id.vg_marker_text_and_arrow_container).makeGone()
        setMarkerVerticalStemHeight(markerVerticalStemMinimizedHeight)
    }

    /**
     * LOADING matches MOVING except that the stem stays at full height.
     */
    private fun load() {
        beginTransitionAnimation()
        findViewById<ProgressBar>(R.id.pb_loading).makeVisible()
        findViewById<LinearLayout>(R.id.vg_marker_text_and_arrow_container).makeGone()
        setMarkerVerticalStemHeight(markerVerticalStemExpandedHeight)
    }

    /**
     * DROPPED keeps the full stem but shows neither the spinner nor the text. The spinner stays
     * invisible, so its space is still reserved.
     */
    private fun drop() {
        beginTransitionAnimation()
        findViewById<ProgressBar>(R.id.pb_loading).makeInvisible()
        findViewById<LinearLayout>(R.id.vg_marker_text_and_arrow_container).makeGone()
        setMarkerVerticalStemHeight(markerVerticalStemExpandedHeight)
    }

    private fun setMarkerVerticalStemHeight(height: Int) {
        // The params are reassigned rather than only mutated, because setting layoutParams
        // requests a new layout and the new height takes effect.
        findViewById<View>(R.id.v_marker_vertical_stem).layoutParams = findViewById<View>(
            R.id.v_marker_vertical_stem
        ).layoutParams.apply {
            this.height = height
        }
    }

    /**
     * The copy shares the root, type, state and listener. Like any new instance, it inflates its
     * own layout and starts hidden.
     */
    internal fun clone() = MarkerView(
        rootViewGroup = rootViewGroup,
        type = type,
        state = state,
        onClickListener = onClickListener,
        shouldAnimate = false
    )
}
