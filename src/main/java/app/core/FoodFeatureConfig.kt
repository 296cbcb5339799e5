package app.core

/**
 * Fetches flag status for Go food flow
 */
class FoodFeatureConfig(remoteConfigDelegate: RemoteConfigDelegate) {

    /**
     * The flag is read lazily through the delegate.
     */
    val isFoodEnabled by remoteConfigDelegate.getBoolean("gofood_enabled")

}
