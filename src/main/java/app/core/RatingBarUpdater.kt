/*
 * Writes each received float into the given bar's rating.
 */
package app.core


import rx.functions.Action1
class RatingBarUpdater(private val ratingBar: TiledRatingBar) : Action1<Float> {
    override fun call(value: Float) {
        ratingBar.rating = value
    }

}
