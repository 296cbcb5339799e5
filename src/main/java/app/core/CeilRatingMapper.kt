/*
 * Maps each rating event to its rating rounded up, so 2.3 becomes 3.0.
 */
package app.core


import rx.functions.Func1
class CeilRatingMapper(private val bar: TiledRatingBar) : Func1<RatingEvent, Float> {

    override fun call(event: RatingEvent): Float {
        return TiledRatingBar.ceilToFloat(event.rating)
    }
}
