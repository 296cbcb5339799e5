package app.core

/**
 * Event pushed through [PaymentDependencies] when the PayLah deeplink returns to the app
 * (PayLahDeeplinkActivity); subscribers refetch the payment options on it.
 */
class CardLabels
