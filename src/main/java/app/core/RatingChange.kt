package app.core

/** The user moved the rating bar to [rating] stars (1 and up). */
data class RatingChange(@JvmField val rating: Int) : UserAction
