package app.core

/**
 * Event pushed through [PaymentDependencies] when the PayLah deeplink returns to the app
 * (PayLahDeeplinkActivity); subscribers refetch the payment options on it.
 */
class CardLabels {

    /**
     * A card's name, shown as it is.
     */
    class CardNameLabel(private val name: String?) : LabelResolver {
        override fun resolveLabel(resources: android.content.res.Resources): String? = name
    }
}
