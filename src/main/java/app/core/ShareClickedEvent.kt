package app.core

/** Posted when the leaderboard is shared; rank is null for a generic share. */
class ShareClickedEvent @JvmOverloads constructor(
    @JvmField val source: String,
    @JvmField val rank: Int? = null
) : AnalyticsEventConfig()
