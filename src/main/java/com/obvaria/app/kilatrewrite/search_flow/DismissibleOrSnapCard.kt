/*
 * Wraps one of two card widgets, chosen once by cardType: a SnapCard for SNAP or a FullScreenCard
 * for DISMISSIBLE. The other stays null, so every method forwards through safe calls and only the
 * created card reacts. Snap card state changes reach callers through the listener properties,
 * which are read when each event fires, so they can be assigned after construction.
 */
package com.obvaria.app.kilatrewrite.search_flow

import android.app.Activity
import android.view.View
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback

class DismissibleOrSnapCard(activity: Activity, contentView: View, internal val cardType: SearchCard.CardType, integer: Int? = null) {
    private var snapCard: SnapCard? = null
    private var dismissibleCard: FullScreenCard? = null
    internal var onCollapseListener: (() -> Unit)? = null
    internal var onDismissibleCardShownListener: (() -> Unit)? = null
    internal var onSnapCardExpandListener: (() -> Unit)? = null

    init {
        when (cardType) {
            SearchCard.CardType.SNAP -> {
                snapCard = SnapCard(activity, contentView, integer, false, true)
                setUpSnapCardCallbacks()
            }
            SearchCard.CardType.DISMISSIBLE -> {
                dismissibleCard = FullScreenCard(activity, contentView)
            }
        }
    }

    private fun setUpSnapCardCallbacks() {
        snapCard?.setCallback(object : SnapCardCallback {
            // Drag progress is ignored; only settled states reach listeners.
            override fun onDragged(percentage: Float) {
            }

            // Any state other than COLLAPSED or EXPANDED, such as ANIMATING, invokes no listener.
            override fun onStateChanged(newState: STATE) {
                if (newState == STATE.COLLAPSED) {
                    onCollapseListener?.invoke()
                } else if (newState == STATE.EXPANDED) {
                    onSnapCardExpandListener?.invoke()
                }
            }

        })
    }

    internal fun show(showListener: () -> Unit) {
        snapCard?.show(showListener)
        // For the dismissible card, the caller's showListener runs first, then
        // onDismissibleCardShownListener.
        dismissibleCard?.show {
            showListener()
            onDismissibleCardShownListener?.invoke()
        }
    }

    /**
     * A dismissible card always counts as expanded; a snap card counts as expanded while EXPANDED
     * or ANIMATING.
     */
    fun isExpanded(): Boolean {
        when {
            dismissibleCard != null -> {
                return true
            }
            snapCard?.getState() == STATE.EXPANDED -> {
                return true
            }
            snapCard?.getState() == STATE.ANIMATING -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * ANIMATING counts here too, so a snap card mid-animation reports both expanded and collapsed;
     * a dismissible card is never collapsed.
     */
    internal fun isCollapsed(): Boolean {
        return when {
            snapCard?.getState() == STATE.COLLAPSED -> {
                true
            }
            snapCard?.getState() == STATE.ANIMATING -> {
                true
            }
            else -> {
                false
            }
        }
    }

    internal fun expand() {
        snapCard?.expand()
    }

    /**
     * A snap card only collapses and never calls dismissListener; only the dismissible card
     * receives it.
     */
    internal fun collapseOrDismiss(dismissListener: () -> Unit) {
        snapCard?.collapse()
        dismissibleCard?.dismiss(dismissListener)
    }

    internal fun dismiss(dismissListener: () -> Unit) {
        snapCard?.dismiss(dismissListener)
        dismissibleCard?.dismiss(dismissListener)
    }

    /**
     * Only the dismissible card keeps this listener; a snap card ignores it.
     */
    internal fun setDismissOnUserDragListener(dismissListener: () -> Unit) {
        dismissibleCard?.userDismissListener = dismissListener
    }

    /**
     * Expects one card to have been created in init; the !! throws if neither exists.
     */
    internal fun getCardViewReference(): View {
        return if (snapCard != null) {
            snapCard!!.getViewReference()
        } else dismissibleCard!!.viewReference
    }

}
