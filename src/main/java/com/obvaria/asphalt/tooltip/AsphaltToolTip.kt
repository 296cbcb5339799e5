/*
 * Shows a sequence of tooltip popups anchored to one target view inside the activity's content
 * frame. show() adds a full-screen overlay, waits for the next global layout pass, measures the
 * target's window bounds, shifts them into content-frame coordinates and hands them to the
 * overlay. The stored rectangle and the index are shared state. Each popup's button removes the
 * current popup and advances the index, then shows the next entry or, after the last one, removes
 * the overlay and invokes the dismiss callback. An optional skip callback removes the overlay
 * early instead.
 */
package com.obvaria.asphalt.tooltip

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getStatusBarHeight

/**
 * Either targetView or targetViewId must be non-null, because a null view with a null id throws at
 * the !! below.
 */
class AsphaltToolTip(
    private val activity: Activity,
    targetViewId: Int?,
    targetView: View?,
    private val toolTips: List<ToolTipData>,
    private var tooltipDismissListener: (() -> Unit)? = null,
    private val animatePopup: Boolean,
    toolTipOffset: Float = 0f,
    private val skipButtonClickListener: (() -> Unit)? = null,
    private val position: POSITION = POSITION.AUTO

) {

    /**
     * Index into toolTips of the popup on screen, starting at 0 and advanced only by
     * toolTipNextListener.
     */
    private var toolTipIndex = 0

    /**
     * A supplied view wins, and the id is looked up only when the view is null.
     */
    private val targetView: View = targetView ?: activity.findViewById(targetViewId!!)
    private val toolTipView =
        ToolTipView(activity, toolTipOffset, getStatusBarHeight(activity)).apply {
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    /**
     * Runs after a popup's button click. With three entries, clicks move the index 0→1→2, and the
     * third click makes it 3, equal to size, so the overlay is removed and the dismiss callback
     * fires.
     */
    private val toolTipNextListener = {
        toolTipIndex += 1

        if (toolTipIndex < toolTips.size) {
            showToolTipPopUp()
        } else {
            dismiss()
            tooltipDismissListener?.invoke()
        }
    }

    @JvmOverloads
    constructor(
        activity: Activity,
        targetViewId: Int?,
        targetView: View?,
        toolTipData: ToolTipData,
        tooltipDismissListener: (() -> Unit)? = null,
        animatePopup: Boolean,
        toolTipOffset: Float = 0f,
        skipButtonClickListener: (() -> Unit)? = null,
        position: POSITION = POSITION.AUTO
    ) : this(
        activity,
        targetViewId,
        targetView,
        listOf(toolTipData),
        tooltipDismissListener,
        animatePopup,
        toolTipOffset,
        skipButtonClickListener,
        position
    )

    /**
     * Target bounds in content-frame coordinates. It stays null until the first layout callback,
     * so showToolTipPopUp does nothing before then.
     */
    private var toolTipRect: Rect? = null

    fun show() {
        // The overlay is attached before measuring, so it is already in the hierarchy when
        // showTooltip uses it.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(toolTipView)
        highlightView()
    }

    fun dismiss() {
        activity.findViewById<ViewGroup>(android.R.id.content)
            .removeView(toolTipView)
    }

    enum class POSITION { AUTO, UP, DOWN }

    private fun highlightView() {
        measureTargetViewAndThenShowTooltip()
    }

    private fun measureTargetViewAndThenShowTooltip() {
        targetView
            .viewTreeObserver!!
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so later layout passes don't
                    // re-highlight or restack popups.
                    targetView.viewTreeObserver!!
                        .removeOnGlobalLayoutListener(this)

                    val toolTipRect = Rect()
                    val globalRect = IntArray(2)
                    targetView.getLocationInWindow(globalRect)
                    toolTipRect.set(
                        globalRect[0],
                        globalRect[1],
                        globalRect[0] + targetView.measuredWidth,
                        globalRect[1] + targetView.measuredHeight
                    )

                    // With the target at window y=300 and the content frame at window y=80, the
                    // offset below yields a top of 220.
                    targetView.rootView
                        .findViewById<ViewGroup>(
                            android.R.id.content
                        )
                        .getLocationInWindow(globalRect)
                    // present the tooltip without appBar space and status bar space area
                    toolTipRect.offset(0, -globalRect[1])
                    showTooltip(toolTipRect)
                }
            })
    }

    private fun showTooltip(toolTipRect: Rect) {
        toolTipView.highlightRect(toolTipRect)

        // Skipping removes the whole overlay and calls only the skip callback, not
        // tooltipDismissListener.
        if (skipButtonClickListener != null) {
            toolTipView.showSkipButton {
                dismiss()
                skipButtonClickListener.invoke()
            }
        }

        // Stored so later popups in the sequence reuse the same bounds without another
        // measurement.
        this.toolTipRect = toolTipRect

        showToolTipPopUp()
    }

    private fun showToolTipPopUp() {
        toolTipRect?.run {
            toolTipView.showTooltipPopup(this, toolTips[toolTipIndex], animatePopup,
                {
                    // The current popup is removed before advancing, so at most one popup from
                    // this sequence stays attached.
                    dismissToolTipPopup()
                    toolTipNextListener.invoke()
                },
                position
            )
        }
    }

    private fun dismissToolTipPopup() {
        // Removes the first view with id toolTipPopup found in the activity from the content
        // frame.
        activity.findViewById<ViewGroup>(android.R.id.content)
            .removeView(activity.findViewById<RelativeLayout>(R.id.toolTipPopup))
    }
}
