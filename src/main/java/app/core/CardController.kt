package app.core

import android.app.Activity
import android.view.View
import com.obvaria.app.poisearch.SearchCard
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback

/**
 * Holds the one card a POI search card is shown in: SNAP builds only snapCard, DISMISSIBLE only
 * fullScreenCard. onExpanded and onCollapsed come from the snap card's state changes; onShown is
 * run by CardShowListener once the full-screen card is shown.
 */
class CardController(activity: Activity, contentView: View, val cardType: SearchCard.CardType) {
    var snapCard: SnapCard? = null
    var fullScreenCard: FullScreenCard? = null
    var onShown: (() -> Unit)? = null
    var onExpanded: (() -> Unit)? = null
    var onCollapsed: (() -> Unit)? = null

    init {
        when (cardType) {
            SearchCard.CardType.SNAP -> {
                snapCard = SnapCard(activity, contentView, null, false, true)
                snapCard?.setCallback(object : SnapCardCallback {
                    override fun onDragged(percentage: Float) {
                    }

                    override fun onStateChanged(newState: STATE) {
                        if (newState == STATE.COLLAPSED) {
                            onCollapsed?.invoke()
                        } else if (newState == STATE.EXPANDED) {
                            onExpanded?.invoke()
                        }
                    }
                })
            }
            SearchCard.CardType.DISMISSIBLE -> fullScreenCard = FullScreenCard(activity, contentView)
        }
    }

    /** A full-screen card always counts as expanded; a snap card while expanded or animating. */
    fun isExpanded(): Boolean =
        fullScreenCard != null || snapCard?.getState() == STATE.EXPANDED || snapCard?.getState() == STATE.ANIMATING

    fun dismiss(dismissListener: () -> Unit) {
        snapCard?.dismiss(dismissListener)
        fullScreenCard?.dismiss(dismissListener)
    }
}
