package app.core

import android.widget.RatingBar

/**
 * Keeps the merchant rating view's rating in step with its bar, then passes the change on.
 */
class MerchantRatingChangeListener(
    private val view: MerchantRatingView,
    private val listener: RatingBar.OnRatingBarChangeListener
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        view.rating = rating.toInt()
        listener.onRatingChanged(ratingBar, rating, fromUser)
    }
}
