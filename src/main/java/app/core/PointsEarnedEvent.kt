package app.core

/** Posted after a token is played and points are credited. */
class PointsEarnedEvent(
    @JvmField val customerId: String?,
    @JvmField val pointsEarned: Long,
    @JvmField val currentPoints: Long,
    @JvmField val totalTokens: Long,
    @JvmField val tokenServiceSource: String?,
    @JvmField val tokenType: String?,
    @JvmField val tokenSpun: Boolean
)
