package app.core

/**
 * Posted when the points home is opened from another service; carries the balances shown at that
 * moment (-1 when unknown).
 */
class ServiceSelectedEvent(
    @JvmField val source: String?,
    @JvmField val currentPoints: Long,
    @JvmField val totalTokens: Long,
    @JvmField val goPayBalance: Long,
    @JvmField val customerId: String?,
    @JvmField val serviceType: String,
    @JvmField val expiryBalance: Long
) : AnalyticsEventConfig()
