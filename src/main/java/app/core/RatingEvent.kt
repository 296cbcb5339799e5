package app.core

/** A rating bar change: the new rating, which is also the event's value. */
class RatingEvent(val rating: Float) {
    val value: Any
        get() = rating
}
