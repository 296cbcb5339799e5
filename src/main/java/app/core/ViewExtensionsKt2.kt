/*
 * Standalone View extension helpers, compiled for Java into a class named ViewUtils: they read
 * screen size through the view's activity, convert dp padding, adjust margins and visibility, wrap
 * clicks and navigation, and run highlight, wiggle and slide animations. The only state they share
 * is the view tag, which onVisibilityChange uses to hold the last visibility it saw. Several
 * helpers hand their work to pre-draw, global-layout or animation listeners, so their results
 * arrive after layout or over time rather than on return.
 */
@file:JvmName("ViewUtils")

package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.design.widget.CoordinatorLayout
import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.obvaria.app.initgps.R
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

val View.windowWidth: Int
    get() = displayMetrics.widthPixels

val View.windowHeight: Int
    get() = displayMetrics.heightPixels

val View.displayMetrics: DisplayMetrics
    get() {
        val displayMetrics = DisplayMetrics()

        // When no activity is found from the context, the metrics stay unfilled, so windowWidth
        // and windowHeight read 0.
        val display = RegexUtil.findActivity(context)?.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)

        return displayMetrics
    }

/**
 * Changes the existing layoutParams in place, so the view must already have params, and
 * requestLayout is what applies the new height.
 */
fun View.setHeight(height: Int) {
    layoutParams.height = height
    requestLayout()
}

/**
 * Converts dp with the system density, so 8 dp at density 2.0 becomes 16 px on every side, and
 * toInt drops any fraction.
 */
fun View.setPaddingInDp(padding: Int) {
    setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(), Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(), Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(), Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(), Resources.getSystem().displayMetrics).toInt())
}

/**
 * Each side gets the same dp-to-px conversion, in left, top, right, bottom order.
 */
fun View.setPaddingInDp(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom : Int) {
    setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft.toFloat(), Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop.toFloat(), Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight.toFloat(), Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom.toFloat(), Resources.getSystem().displayMetrics).toInt())
}

/**
 * Keys are 0 left, 1 top, 2 right, 3 bottom, and a view without margin params gets an empty array,
 * whose get(key) returns 0.
 */
val View.currentMarginInPx: SparseIntArray
    get() =
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            SparseIntArray(4).apply {
                append(0, leftMargin)
                append(1, topMargin)
                append(2, rightMargin)
                append(3, bottomMargin)
            }
        } ?: SparseIntArray(4)

/**
 * Called from Java as setTopMargin, and a null marginTop leaves every margin as it was.
 */
@JvmName("setTopMargin")
fun View.setMarginInPx(marginTop: Int?) {
    // Reassigning layoutParams makes the view re-layout; params that are not margin params are
    // kept as they are.
    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        marginTop?.run { topMargin = this }
        this
    } ?: layoutParams
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * hide and gone both use GONE, so the view also gives up its layout space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** VISIBLE when isVisible is true, GONE otherwise. */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** True while the view is VISIBLE (neither GONE nor INVISIBLE). */
fun View.isVisible(): Boolean = visibility == View.VISIBLE


@JvmName("makeInvisible")
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * INVISIBLE counts as not visible and so becomes VISIBLE, while VISIBLE always goes to GONE, never
 * to INVISIBLE.
 */
fun View.toggleVisibility() {
    visibility = if (visibility == View.VISIBLE) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun View.dismissKeyboardOnTouch() {
    // setOnTouchListener replaces any touch listener already set on the view.
    setOnTouchListener { view, _ ->
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        false
    }
}

/**
 * debounce passes a click on only after 200 ms with no further clicks, so a quick double tap gives
 * one event, delivered 200 ms late on the main thread.
 */
fun View.rxClick(): Observable<Void> =
        RxView.clicks(this)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

fun View.goTo(@IdRes resId: Int, args: Bundle?) {
    // Navigation errors, such as a view with no NavController or an unknown destination id, are
    // logged instead of thrown.
    try {
        Navigation.findNavController(this).navigate(resId, args, null)
    } catch (exception: Exception) {
        Logger.error(exception)
    }
}

/**
 * Same as the two-argument form, but passes the given NavOptions through to navigate.
 */
fun View.goTo(@IdRes resId: Int, args: Bundle?, followups: NavOptions?) {
    try {
        Navigation.findNavController(this).navigate(resId, args, followups)
    } catch (exception: Exception) {
        Logger.error(exception)
    }
}

/**
 * Waits for the next pre-draw, when the size is laid out, and removes itself first so the callback
 * runs once, and returning true lets that draw go ahead.
 */
inline fun View.getWidthAndHeight(crossinline function: (size: Pair<Int, Int>) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            function(Pair(width, height))
            return true
        }

    })
}

fun View.highLight() {

    val startColor: Int = ColorResolver.getColor(this.context, R.color.gf_full_highlight)
    val endColor: Int = ColorResolver.getColor(this.context, R.color.gf_white)

    // With REVERSE and repeatCount 6 there are 7 passes of 500 ms, about 3.5 s, and the last pass
    // runs forward, so the background ends white and the view's earlier background is replaced.
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
    colorAnimation.duration = 500
    colorAnimation.repeatCount = 6
    colorAnimation.repeatMode = ValueAnimator.REVERSE

    colorAnimation.interpolator = AccelerateInterpolator()
    colorAnimation.addUpdateListener { animator ->
        val animatedValue = animator.animatedValue as? Int ?: 0
        this.setBackgroundColor(animatedValue)
    }
    colorAnimation.start()
}

fun View.startWiggleInfinitelyAnimation() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.gf_wiggle_infinitely)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(initAnimation: Animation) {
            // Do Nothing
        }

        override fun onAnimationRepeat(initAnimation: Animation) {
            // Do Nothing
        }

        override fun onAnimationEnd(initAnimation: Animation) {
            // Removes the listener when the animation ends, and the start and repeat callbacks do
            // nothing.
            animation.setAnimationListener(null)

        }
    })

    this.startAnimation(animation)
    this.visibility = View.VISIBLE
}

fun View.getActivity(): Activity? = RegexUtil.findActivity(context)

/**
 * Null when the view's params are not CoordinatorLayout params or when they carry no behavior.
 */
val View.coordinatorBehavior: CoordinatorLayout.Behavior<View>?
    get() = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? CoordinatorLayout.Behavior<View>?

inline fun View.slide(
        interpolator: Interpolator = LinearInterpolator(),
        crossinline functionOnStart: () -> Unit = { Unit },
        crossinline functionOnEnd: () -> Unit = { Unit },
        vararg values: Float
) {
    // values are translationY positions in px, so 0f then 200f moves the view down 200 px, and the
    // 300 ms move starts only after a fixed 1000 ms delay.
    val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, *values)
    animator.duration = 300
    animator.interpolator = interpolator
    animator.startDelay = 1000
    animator.onStart { functionOnStart.invoke() }
    animator.onEnd { functionOnEnd.invoke() }
    animator.start()
}

inline fun View.onVisibilityChange(): Observable<Int> {
    // The tag holds the last seen visibility so only real changes are emitted
    tag = visibility
    val view = this

    // Each new subscription overwrites element, so only the latest subscriber gets changes, and
    // changes before the first subscription are dropped.
    var element: Emitter<Int>? = null
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val current = view.visibility
            // The tag is compared with the current visibility, so a VISIBLE to GONE change emits
            // GONE once and later layouts with no change emit nothing.
            if (view.tag != current) {
                view.tag = view.visibility
                element?.onNext(current)
            }
        }
    })

    // LATEST backpressure keeps only the newest visibility if the subscriber falls behind.
    return Observable.create<Int>({
        element = it
    }, Emitter.BackpressureMode.LATEST)
}

val View.marginedWidth: Int
    get() {
        return (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Uses the measured width, so the result holds only after a measure pass: 100 px wide
            // with 8 px side margins gives 116.
            leftMargin + rightMargin + measuredWidth
        } ?: measuredWidth
    }

val View.marginedHeight: Int
    get() {
        return (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Same as marginedWidth, but with the measured height plus the top and bottom margins.
            topMargin + bottomMargin + measuredHeight
        } ?: measuredHeight
    }

@SuppressLint("PrivateResource")
fun View.applyRippleBackground() {
    val outValue = TypedValue()
    // Resolves the theme's selectableItemBackground attribute to its drawable resource and sets
    // it, replacing any current background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}
