/*
 * The data constructor inflates a layout and sets a points-token list in a RecyclerView with
 * dividers. It fills the title and a message built from the formatted points earned and the tier,
 * then shows the result at once in a full-screen card. The no-arg constructor builds nothing. The
 * class is open and all four AnimatorListener methods are empty, so a subclass overrides only the
 * ones it needs.
 */
package app.core

import android.animation.Animator
import android.app.Activity
import android.content.res.Resources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.TextView
import com.obvaria.app.points.game.PointsTokenResponse
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obrivia.app.R

open class PointsRecapDialog : Animator.AnimatorListener {

    constructor(context: Activity, list: List<PointsTokenResponse>, pointsEarned: Long,
                currentTier: Long, userDismissListener: () -> Unit) {
        // The view is inflated with no parent, so the card that receives it decides its layout.
        val contentView = LayoutInflater.from(context).inflate(2131493748, null)
        // card height is 80% of the screen height
        val fullScreenCard = FullScreenCard(context, contentView, Resources.getSystem().displayMetrics.heightPixels * 80 / 100)
        val pointsTokenAdapter = PointsTokenAdapter(context, list)
        contentView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(DividerItemDecoration3(context))
        contentView.findViewById<RecyclerView>(R.id.recycler_view).adapter = pointsTokenAdapter
        contentView.findViewById<TextView>(R.id.txt_balance_recap).text = "Points recap"
        // The tier Long is narrowed to Int for the format argument, and the points are formatted
        // through CurrencyFormatter3 first.
        contentView.findViewById<TextView>(R.id.txt_recap_message).text = context.getString(2131888380, CurrencyFormatter3.formatPointsAmount(context, pointsEarned), currentTier.toInt())
        // The caller's function runs whenever the card reports that the user dismissed it.
        fullScreenCard.userDismissListener = { -> userDismissListener() }
        fullScreenCard.show()
    }

    /**
     * Creates no view and shows nothing, so this instance serves only as an AnimatorListener.
     */
    constructor()

    override fun onAnimationRepeat(animation: Animator) {
        // no op
    }

    override fun onAnimationEnd(animation: Animator) {
        // no op
    }

    override fun onAnimationCancel(animation: Animator) {
        // no op
    }

    override fun onAnimationStart(animation: Animator) {

    }

}
