/*
 * Adapts the card's fare formatter to PriceFormatter2, formatting a Long amount with the card's
 * format type and the given response's currency.
 */
package app.core

import com.obvaria.app.ride.api.OutstandingBalanceResponse

class OutstandingBalancePriceFormatter internal constructor(private val outer: OutstandingBalanceCard, private val mOutstandingBalance: OutstandingBalanceResponse) : PriceFormatter2 {
    override fun formatPrice(obj: Long): String {
        return this.outer.priceFormatter.formatFare(this.outer.activity, obj.toDouble(), this.outer.formatType, mOutstandingBalance.currencyCode)
    }
}
