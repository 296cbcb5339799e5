package app.core

class OrderRatingTipsLoader(private val order: Order) : () -> Unit {
    override fun invoke() {
        with(order.ratingTips) {
            var language = order.user.language
            if (language == "in") {
                // Use "id" instead of the legacy "in" code for Indonesian
                language = "id"
            }
            // Every emission of the reasons query for this service type and language replaces the
            // ratingTips value.
            addSource(OrdersSdk.ordersDatabase.feedbackDao.observeReasons(order.ordersHandler.serviceType, language)) {
                order.ratingTips.value = it
            }
        }
    }
}
