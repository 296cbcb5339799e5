package app.core

/** Analytics payloads of the points screens. */
object PointsEvents {

    /** A tap on one section of the points home, with the balances at that moment. */
    class SectionInfo(
        @JvmField val section: String,
        @JvmField val source: String?,
        @JvmField val currentBalance: Long,
        @JvmField val customerId: String?,
        @JvmField val currentToken: Long
    ) : AnalyticsEventConfig()
}
