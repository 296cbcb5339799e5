package com.obvaria.asphalt.stackcard

import android.annotation.SuppressLint
import android.app.Activity
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.obvaria.asphalt.R

/**
 * Title view of a stack card page: a TextView showing title, inflated for the card's header.
 */
internal fun createStackCardTitleView(title: String, stackCardView: View): TextView {
    val titleView = LayoutInflater.from(stackCardView.context)
        .inflate(R.layout.asphalt_stack_card_title, stackCardView as ViewGroup, false) as TextView
    titleView.text = title
    return titleView
}

/**
 * Bottom sheet holding the stack card: a header (back button, title flipper, indicators) above a
 * content flipper, over a dimmed background. With cardViewFlag the user may also drag it away.
 */
@SuppressLint("ViewConstructor")
internal class StackCardView(
    private val activity: Activity,
    private val cardViewFlag: Boolean
) : CoordinatorLayout(activity) {

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var dismissListener: (() -> Unit)? = null
    var userDismissListener: (() -> Unit)? = null

    var isShowing = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.asphalt_stack_card, this)
        findViewById<View>(R.id.background_dim_view).setOnClickListener {
            if (cardViewFlag) {
                dismiss(userDismissListener)
            }
        }
    }

    fun initViewProperties(cardView: View) {
        bottomSheetBehavior = BottomSheetBehavior.from(cardView).apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && isShowing) {
                        isShowing = false
                        activity.findViewById<ViewGroup>(android.R.id.content).removeView(this@StackCardView)
                        // A drag by the user ends here without a dismiss call.
                        (dismissListener ?: userDismissListener)?.invoke()
                        dismissListener = null
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (slideOffset >= 0) findViewById<View>(R.id.background_dim_view).alpha = slideOffset
                }
            })
        }
    }

    fun show(showListener: (() -> Unit)? = null) {
        if (isShowing) {
            showListener?.invoke()
            return
        }
        isShowing = true
        if (parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content).addView(this)
        }
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.isHideable = cardViewFlag
                showListener?.invoke()
            }
        })
    }

    fun dismiss(dismissListener: (() -> Unit)? = null) {
        if (!isShowing) {
            dismissListener?.invoke()
            return
        }
        this.dismissListener = dismissListener ?: {}
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
