/*
 * Moves a header up and down in a CoordinatorLayout as nested touch scrolls pass through it, using
 * its translationY, which stays between minus its margined height and zero. The init block reads
 * the overscroll and snap flags from XML attributes. When a scroll stops, the header can snap
 * fully open or fully shut. The nested ScrollingViewBehavior follows the header and keeps the
 * scrolling view just below the header's current bottom edge.
 */
package com.obvaria.app.gohostutils.widget

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.core.coordinatorBehavior
import app.core.marginedHeight
import com.obvaria.app.gohostutils.R
import app.core.FloatPairListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Collapsible (and optionally overscrolling) behavior for a container header.
 */
class HeaderViewBehavior constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

  private var allowOverscroll = false
  private var snapOnRelease = false

  init {
    context?.run {
      attrs?.run {
        obtainStyledAttributes(this, R.styleable.HeaderViewBehavior).apply {
          allowOverscroll = getBoolean(R.styleable.HeaderViewBehavior_allowOverscroll, false)
          snapOnRelease = getBoolean(R.styleable.HeaderViewBehavior_snapOnRelease, false)
        }
            .recycle()
      }
    }
  }

  override fun onStartNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: View,
    directTargetChild: View,
    target: View,
    axes: Int,
    type: Int
  ): Boolean {
    // Only touch-driven nested scrolls are accepted, so non-touch (fling) scrolls never reach
    // onNestedPreScroll and never move the header.
    return type == ViewCompat.TYPE_TOUCH
  }

  private fun canScroll(target: View): Boolean {
    if (target is ViewGroup) {
      // The first child using ScrollingViewBehavior decides; if there is none, the target itself
      // is checked. canScrollVertically(-1) is true while the content is not yet at its top.
      return target.children.find {
        it.coordinatorBehavior is ScrollingViewBehavior
      }?.canScrollVertically(-1)
          ?: target.canScrollVertically(-1)
    }
    return target.canScrollVertically(-1)
  }

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: View,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int
  ) {
    if (dy != 0) {
      val abs = { a: Number, b: Number ->
        abs(abs(a.toFloat()) - abs(b.toFloat()))
      }
      // Gives the consumed distance the sign of the scroll delta
      val round = { adopter: Number, adoptee: Number ->
        (adoptee.toFloat()) * (adopter.toFloat() / abs(adopter.toFloat()))
      }
      // Upward scrolls (dy > 0) always collapse the header. Downward scrolls expand it only once
      // the content is at its top, or at any time when overscroll is allowed.
      if (dy > 0 || !canScroll(target) || allowOverscroll) {
        val currentTranslation = child.translationY
        // With marginedHeight 100, translation -30 and dy 50, this gives max(-100, min(-80, 0)) =
        // -80 and 50 consumed. With dy 90, it clamps to -100 and consumes 70.
        child.translationY = max(
            -child.marginedHeight
                .toFloat(),
            min(currentTranslation - dy, 0f)
        )
        consumed[1] = round(dy, abs(currentTranslation, child.translationY))
            .toInt()
      }
    }
  }

  override fun onStopNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: View,
    target: View,
    type: Int
  ) {
    val scrollDown = { subject: View -> subject.animate().translationY(0f).start() }
    val scrollUp =
      { subject: View -> subject.animate().translationY(-child.marginedHeight.toFloat()).start() }
    if (snapOnRelease) {
      // The header collapses once more than half of it is hidden; otherwise it reopens.
      if (abs(child.translationY) > child.marginedHeight / 2f) {
        scrollUp(child)
      } else {
        scrollDown(child)
      }
    }
  }

  class ScrollingViewBehavior(context: Context? = null, attrs: AttributeSet? = null) :
      CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
      return dependency.coordinatorBehavior is HeaderViewBehavior
    }

    override fun onDependentViewChanged(
      parent: CoordinatorLayout,
      child: View,
      dependency: View
    ): Boolean {
      if (dependency.coordinatorBehavior !is HeaderViewBehavior) {
        return false
      }
      val layoutParams = dependency.layoutParams as? ViewGroup.MarginLayoutParams
      val dependencyTopMargin = layoutParams?.topMargin ?: 0
      val dependencyBottomMargin = layoutParams?.bottomMargin ?: 0
      val dependencyHeightCount =
        dependencyTopMargin + dependency.height + dependencyBottomMargin
      // This is the header's bottom edge. For example, a height of 100 with no margins and a
      // translation of -80 places the child at 20.
      val newDependencyTranslationY = dependencyHeightCount + dependency.translationY
      child.translationY = newDependencyTranslationY
      (child.context as? FloatPairListener)?.onPositionChanged(0f, -newDependencyTranslationY)
      return true
    }
  }
}
