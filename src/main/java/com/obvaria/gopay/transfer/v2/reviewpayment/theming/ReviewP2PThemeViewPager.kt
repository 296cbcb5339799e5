/*
 * Turns a ViewPager into a cross-fading theme picker: the page transformer keeps pages in place,
 * fades them by position, and reveals a settled page's Lottie view with an animation chosen by
 * swipe direction. setAdapter registers a page-change listener that derives start and end colours
 * from scroll progress through themeItems, builds a background drawable and reports it, along with
 * page selections, to a ThemeInteractionListener. The transformer keeps lastPageId and
 * swipeDirection between calls, so the direction is measured on the previously selected page
 * before the next page is applied.
 */
package com.obvaria.gopay.transfer.v2.reviewpayment.theming

import android.support.v4.content.ContextCompat

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import app.core.NavActions
import android.support.v4.view.PagerAdapter
import app.core.ThemeData
import app.core.hide
import app.core.show
import com.airbnb.lottie.LottieAnimationView
import com.obvaria.gopay.common.utils.AndroidDrawableFactory
import com.obrivia.app.R
import kotlin.math.abs

class ReviewP2PThemeViewPager @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {

  private val maxAlpha = 1.0F
  private var hiddenAlpha = 0F
  private val minOffset = -1F
  private val maxOffset = 1F
  /**
   * The position at which a page counts as settled, and also the boundary for choosing the swipe
   * direction.
   */
  private var swipeThreshold = 0F
  /**
   * The view id of the page last applied by applyPageSelection; it is 0 until a page is applied.
   */
  private var lastPageId = 0
  private val animDuration = 150L
  private var listener: ThemeInteractionListener? = null
  private var swipeDirection = ActionSwipe.RIGHT

  init {
    super.setPageTransformer(false, object : PageTransformer {
      override fun transformPage(page: View, position: Float) {
        page?.run {
          val companionView = findViewById<LottieAnimationView>(R.id.lottie)

          // Only the previously selected page sets the direction, with position at or below 0
          // giving RIGHT. Every other page has its Lottie view hidden, so the view is revealed
          // afresh when that page settles.
          if (id == lastPageId) {
            swipeDirection = if (position <= swipeThreshold) ActionSwipe.RIGHT else ActionSwipe.LEFT
          } else {
            companionView?.hide()
          }

          // This cancels the ViewPager's horizontal offset so the pages stack. At position 0.3,
          // for example, the page is shifted back by 0.3 × width and drawn at alpha 0.7.
          translationX = width * -position
          when {
            position <= minOffset || position >= maxOffset -> {
              alpha = hiddenAlpha
            }
            position == swipeThreshold -> {
              applyPageSelection(this, companionView)
            }
            else -> {
              alpha = maxOffset - abs(position)
            }
          }
        }
      }

      private fun applyPageSelection(page: View, companionView: LottieAnimationView?) {
        // The id check makes the reveal run once per newly settled page, not on every transform
        // call at position 0.
        if (lastPageId != page.id) {
          lastPageId = page.id
          if (swipeDirection == ActionSwipe.RIGHT) {
            companionView?.alpha = maxAlpha
            companionView?.show()
            if (companionView != null) {
              // The view slides in from half its width to 0 over 150 ms.
              ObjectAnimator.ofFloat(companionView, "translationX", (companionView.width / 2).toFloat(), 0F)
                .apply {
                  duration = animDuration
                  start()
                }
            }
          } else {
            companionView?.alpha = 0F
            companionView?.show()
            if (companionView != null) {
              // Given a single value, the animator runs from the current alpha, just set to 0, up
              // to 1.
              ObjectAnimator.ofFloat(companionView, "alpha", maxAlpha)
                .apply {
                  duration = animDuration
                  start()
                }
            }
          }

          // The settled page is set fully opaque, whichever direction was used.
          page.alpha = maxAlpha
        }
      }
    })
  }

  @SuppressLint("RestrictedApi")
  fun setAdapter(
    pagerAdapter: PagerAdapter?,
    themeItems: List<ThemeData>,
    interactionListener: ThemeInteractionListener
  ) {
    super.setAdapter(pagerAdapter)
    listener = interactionListener
    val pivotItemDefaultColor = com.obvaria.app.initgps.R.color.asphalt_white
    val navActions = NavActions()
    val onPageChangeListener = object : OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
        /** unused **/
      }

      override fun onPageSelected(position: Int) {
        listener?.onPageSelected(position)
      }

      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
        themeItems.apply {
          // Before the last item, the colours of the current and next items are passed with
          // positionOffset to navActions.evaluate. With three items, for example, position 1 and
          // offset 0.25 use items 1 and 2 with 0.25. Theme colours are used as colour resource
          // ids, and a missing one falls back to asphalt_white.
          if (position < size - 1) {
            val fractionColorStart: Int =
              (navActions.evaluate(
                positionOffset, ContextCompat.getColor(
                  this@ReviewP2PThemeViewPager.context,
                  this[position].themeStartColor?.toInt() ?: pivotItemDefaultColor
                ),
                ContextCompat.getColor(
                  this@ReviewP2PThemeViewPager.context,
                  this[position + 1].themeStartColor?.toInt() ?: pivotItemDefaultColor
                )
              ) as Int)

            val fractionColorEnd: Int =
              (navActions.evaluate(
                positionOffset, ContextCompat.getColor(
                  this@ReviewP2PThemeViewPager.context,
                  this[position].themeEndColor?.toInt() ?: pivotItemDefaultColor
                ),
                ContextCompat.getColor(
                  this@ReviewP2PThemeViewPager.context,
                  this[position + 1].themeEndColor?.toInt() ?: pivotItemDefaultColor
                )
              ) as Int)

            val themeBackground = AndroidDrawableFactory.DrawableCreator.createDrawable(
              fractionColorStart,
              fractionColorEnd
            )
            listener?.onThemeDrawableChanged(fractionColorStart, themeBackground)
          } else {
            // The last item has no next item, so its own start and end colours give the drawable
            // directly.
            val pivotItem = this[size - 1] // last colour solid item
            val primaryColor = ContextCompat.getColor(
              this@ReviewP2PThemeViewPager.context,
              pivotItem.themeStartColor?.toInt() ?: pivotItemDefaultColor
            )

            val secondaryColor = ContextCompat.getColor(
              this@ReviewP2PThemeViewPager.context,
              pivotItem.themeEndColor?.toInt() ?: pivotItemDefaultColor
            )

            val themeBackground =
              AndroidDrawableFactory.DrawableCreator.createDrawable(
                primaryColor, secondaryColor
              )
            listener?.onThemeDrawableChanged(primaryColor, themeBackground)
          }
        }
      }
    }

    // Keeps every theme page attached, so the transformer also fades and hides the pages away from
    // the current one.
    offscreenPageLimit = themeItems.size
    addOnPageChangeListener(onPageChangeListener)
  }

  /**
   * Receives page selections and, on each scroll callback, the start colour together with the
   * background drawable built from it.
   */
  interface ThemeInteractionListener {
    fun onPageSelected(position: Int)
    fun onThemeDrawableChanged(colorStart: Int, backgroundDrawable: Drawable)
  }

  enum class ActionSwipe {
    RIGHT, LEFT
  }
}
