/*
 * Shows a card in a bottom sheet laid over the activity's content view, behind which a dim view
 * fades as the card is dragged open. initViewProperties must be given the card view first: it
 * takes the card's BottomSheetBehavior, sets the peek height and hides the sheet. On the first
 * layout pass an internal callback is registered. It turns behavior states into STATE values,
 * fires the one-shot show, expand and dismiss listeners, and detaches the view once it is hidden.
 * show attaches the view when needed and collapses it on the next layout, while dismiss hides it.
 */
package com.obvaria.asphalt.snapcard

import android.annotation.SuppressLint
import android.app.Activity
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getStatusBarHeight
import com.obvaria.asphalt.utils.getTopPaddingWhenDragged
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt

/**
 * With only an Activity-taking constructor, this view can be built in code but not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
internal class SnapCardView(
  private val activity: Activity,
  private val snapHeight: Int?,
  private val isDismissible: Boolean,
  private val supportTransparentStatusBar: Boolean
) : CoordinatorLayout(activity) {

  /**
   * Stays null until initViewProperties runs, and every state or height operation throws while it
   * is null.
   */
  private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
  private lateinit var backgroundDimView: View
  private lateinit var topView: View
  private var statusBarHeight: Int = 0
  /**
   * Each of these three listeners fires at most once: it is cleared right after the matching state
   * is reached.
   */
  private var dismissListener: (() -> Unit)? = null
  private var showListener: (() -> Unit)? = null
  private var expandListener: (() -> Unit)? = null

  init {
    // Inflates the layout into this view, so the dim view and the top layout are found by
    // findViewById later.
    LayoutInflater.from(context).inflate(R.layout.asphalt_snap_card, this)
    setInternalBottomSheetCallback()
  }

  /**
   * Registers the internal card callback on the first global layout, once the bottom sheet
   * behavior has been initialized.
   */
  private fun setInternalBottomSheetCallback() {
    // The card callback is set on the first layout pass, then the listener removes itself.
    // initViewProperties must have run before the first layout pass, or this throws.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        bottomSheetBehavior?.let {
          setCardCallback(
              activity,
              this@SnapCardView,
              backgroundDimView,
              it,
              object : SnapCardCallback {
                override fun onStateChanged(newState: STATE) {
                  // The caller's callback sees every state before the internal listeners and view
                  // removal run.
                  snapCardCallBack?.onStateChanged(newState)
                  if (newState == STATE.HIDDEN) {
                    dismissListener?.invoke()
                    dismissListener = null
                    activity.findViewById<ViewGroup>(android.R.id.content).removeView(this@SnapCardView)
                  }
                  if (newState == STATE.COLLAPSED) {
                    showListener?.invoke()
                    showListener = null
                  }
                  if (newState == STATE.EXPANDED) {
                    expandListener?.invoke()
                    expandListener = null
                  }
                }

                override fun onDragged(percentOpen: Float) {
                  snapCardCallBack?.onDragged(percentOpen)
                  // onSlide offsets run from -1 to 0 between hidden and collapsed and from 0 to 1
                  // between collapsed and expanded. Negative values are skipped, so the dim
                  // changes only above the peek: an offset of 0.5 gives alpha 0.5.
                  if (percentOpen >= 0) {
                    backgroundDimView.alpha = percentOpen
                  }
                  if (supportTransparentStatusBar) {
                    // The top padding follows the drag offset so the content can move clear of a
                    // transparent status bar, and the bottom padding stays at 8dp.
                    topView.setPadding(0, getTopPaddingWhenDragged(context, percentOpen, statusBarHeight), 0,
                        8f.toDpInt(context))
                  }

                }
              }
          )
        } ?: throw RuntimeException("Can't set callback before layout is fully initialized")
        viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  fun initViewProperties(cardView: View) {
    this.bottomSheetBehavior = cardView.getBehaviorFromView()
    // The behavior must be set just above, because setSnapHeight and setState throw when it is
    // null.
    setSnapHeightOrSetToHalfOfScreen()
    bottomSheetBehavior?.isHideable = true
    // The card starts hidden and only appears through show.
    setState(STATE.HIDDEN)
    backgroundDimView = findViewById(R.id.background_dim_view)
    backgroundDimView.alpha = 0f
    topView = findViewById<LinearLayout>(R.id.ll_top_layout)
    statusBarHeight = getStatusBarHeight(activity)
  }

  private fun setSnapHeightOrSetToHalfOfScreen() {
    snapHeight?.let {
      setSnapHeight(it)
    } ?: run {
      val metrics = DisplayMetrics()
      with(activity) {
        windowManager.defaultDisplay
            .getMetrics(metrics)
        // Half of the screen height minus 56dp, using integer division. For example, 1920 px at
        // density 3 gives (1920 - 168) / 2 = 876 px.
        val halfHeight = (metrics.heightPixels - 56f.toDpInt(context)) / 2
        setSnapHeight(halfHeight)
      }
    }
  }

  private var snapCardCallBack: SnapCardCallback? = null

  fun setCallback(snapCardCallBack: SnapCardCallback) {
    this.snapCardCallBack = snapCardCallBack
  }

  fun setState(snapCardStateHelper: STATE) {
    bottomSheetBehavior?.setSnapCardState(snapCardStateHelper)
        ?: throw RuntimeException("Can't set state of snap card before layout is initialized")
  }

  fun getCurrentState(): STATE {
    return bottomSheetBehavior?.getSnapCardState()
        ?: throw RuntimeException("Can't get current state of snap card before layout is initialized")
  }

  private fun setSnapHeight(height: Int) {
    bottomSheetBehavior?.setSnapHeight(height)
        ?: throw RuntimeException("Can't set snap height before layout is initialized")
  }

  fun show(showListener: (() -> Unit)? = null) {
    // Does nothing if the card is already collapsed, and then showListener is not stored. An
    // expanded card is collapsed instead.
    if (getCurrentState() != STATE.COLLAPSED) {
      this.showListener = showListener
      addViewToActivityIfRequired()
      // Collapsing waits until the next layout, so a view that was just attached has been measured
      // first. Hideable is then set from isDismissible, so a card that can't be dismissed can't be
      // swiped away after it is shown.
      viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          setState(STATE.COLLAPSED)
          bottomSheetBehavior?.isHideable = isDismissible
          viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      })
    }
  }

  private fun addViewToActivityIfRequired() {
    // The parent check keeps the view from being added twice on repeated show calls.
    if (parent == null) {
      findActivityRootView().addView(this)
    }
  }

  fun collapse() {
    setState(STATE.COLLAPSED)
  }

  fun expand(expandListener: (() -> Unit)? = null) {
    // Stored before the state change so the EXPANDED callback can fire and clear it.
    this.expandListener = expandListener
    setState(STATE.EXPANDED)
  }

  fun dismiss(dismissListener: (() -> Unit)? = null) {
    if (getCurrentState() != STATE.HIDDEN) {
      this.dismissListener = dismissListener
      // Hideable is turned back on here because show may have turned it off for cards that can't
      // be dismissed.
      bottomSheetBehavior?.isHideable = true
      setState(STATE.HIDDEN)
    }
  }

  fun findActivityRootView(): ViewGroup {
    return activity.findViewById(android.R.id.content)
  }

  fun View.getBehaviorFromView(): BottomSheetBehavior<View> {
    return BottomSheetBehavior.from(this)
  }

  fun BottomSheetBehavior<View>.setSnapHeight(height: Int) {
    peekHeight = height
  }

  fun setCardCallback(
      activity: Activity,
      snapCardView: View,
      backgroundDimView: View,
      bottomSheetBehavior: BottomSheetBehavior<View>,
      snapCardCallback: SnapCardCallback
  ) {
    // Replaces any callback already set on the behavior, so this is the only bridge from behavior
    // events to the card callback.
    bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        snapCardCallback.onStateChanged(getSnapCardStateFromBottomSheetState(newState))
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          // The dim view is made visible each time the sheet reaches the collapsed state.
          backgroundDimView.makeVisible()
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          activity.findViewById<ViewGroup>(android.R.id.content).removeView(snapCardView)
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        snapCardCallback.onDragged(slideOffset)
      }
    })
  }

  fun BottomSheetBehavior<View>?.getSnapCardState(): STATE {
    // Throws a NullPointerException if the receiver is null. getCurrentState checks for null
    // before calling it.
    return getSnapCardStateFromBottomSheetState(this!!.state)
  }

  /**
   * Any state integer not listed here throws, so unmapped behavior states fail loudly rather than
   * being passed on.
   */
  private fun getSnapCardStateFromBottomSheetState(state: Int): STATE {
    return when (state) {
      BottomSheetBehavior.STATE_DRAGGING -> STATE.DRAGGING
      BottomSheetBehavior.STATE_SETTLING -> STATE.ANIMATING
      BottomSheetBehavior.STATE_EXPANDED -> STATE.EXPANDED
      BottomSheetBehavior.STATE_COLLAPSED -> STATE.COLLAPSED
      BottomSheetBehavior.STATE_HIDDEN -> STATE.HIDDEN
      else -> throw IllegalArgumentException("Bottom sheet does not have state = $state")
    }
  }

  /**
   * The when covers every STATE value, so each maps to exactly one behavior state.
   */
  fun BottomSheetBehavior<View>.setSnapCardState(snapCardState: STATE) {
    when (snapCardState) {
      STATE.DRAGGING -> state = BottomSheetBehavior.STATE_DRAGGING
      STATE.EXPANDED -> state = BottomSheetBehavior.STATE_EXPANDED
      STATE.COLLAPSED -> state = BottomSheetBehavior.STATE_COLLAPSED
      STATE.HIDDEN -> state = BottomSheetBehavior.STATE_HIDDEN
      STATE.ANIMATING -> state = BottomSheetBehavior.STATE_SETTLING
    }
  }

}
