package app.core

/**
 * Shows the details of one promotion: its texts and, for discounts and cashbacks, the maximum
 * amount.
 */
interface PromotionView {
    fun showDescription(description: String?)

    fun showShortDescription(shortDescription: String?)

    fun showMaximumDiscount(maximumDiscount: Long)

    fun showMaximumCashback(maximumCashback: Long)
}
