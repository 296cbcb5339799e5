/*
 * Predicate that is true only for PopularMethods entries, such as the header that
 * createPopularMethods builds.
 */
package app.core

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PopularMethods

object PopularMethodsFilter : (PaymentModelType) -> Boolean {
    override fun invoke(paymentModelType: PaymentModelType): Boolean {
        return paymentModelType is PopularMethods
    }
}
