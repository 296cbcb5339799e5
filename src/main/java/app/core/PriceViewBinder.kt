package app.core

import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel

/**
 * Shows the price and the promo text of the selected payment option on [view].
 */
class PriceViewBinder private constructor() {

    /**
     * Set only through the public constructor, so it is always set before any show call.
     */
    private lateinit var view: TopUpNavigator

    constructor(view: TopUpNavigator) : this() {
        this.view = view
    }

    fun showPrice(
        priceModel: PriceModel,
        paymentOption: PaymentOption,
        priceFormatter: PriceFormatter2
    ) {

        // "NOT_SET" means no payment option is chosen; the else branch then shows a raw price,
        // preferring cash over GoPay.
        if (paymentOption.type != "NOT_SET") {
            val isGoPayMethod = PaymentWidgetUtils.isGoPayMethod(paymentOption)
            // For GoPay, the applied promo's GoPay price decides whether the amount is free,
            // and the base GoPay price is the fallback; a missing price counts as not free.
            val showTopUp = if (isGoPayMethod) {
                priceModel.promoDetails?.run {
                    if (applied && gopayPrice != null) {
                        gopayPrice.free
                    } else {
                        priceModel.gopayPrice?.free ?: false
                    }
                } ?: priceModel.gopayPrice?.free ?: false
            } else {
                PaymentWidgetUtils.isPriceEnabled(priceModel)
            }

            // A free price takes the top-up path instead of formatting an amount, so a zero
            // amount is never shown as a price.
            if (showTopUp) {
                view.openTopUp()
            } else {
                view.openUrl(
                    priceFormatter.formatPrice(
                        if (isGoPayMethod) {
                            PaymentWidgetUtils.getPriceAmount(priceModel)
                        } else {
                            PaymentWidgetUtils.getAlternatePriceAmount(priceModel)
                        }
                    )
                )
            }
        } else {
            if (priceModel.cashPrice != null) {
                showPriceAmount(priceModel.cashPrice, priceFormatter)
            } else if (priceModel.gopayPrice != null) {
                showPriceAmount(priceModel.gopayPrice, priceFormatter)
            }
        }
    }

    /**
     * Hands the pending CTA properties (title, subtitle, full screen) to the view; null when none.
     */
    fun applyViewProperties(viewProperties: ViewProperties?) {
        view.openSheet(viewProperties)
    }

    fun showPromo(
        priceModel: PriceModel,
        paymentOption: PaymentOption,
        priceFormatter: PriceFormatter2,
        viewProperties: ViewProperties?
    ) {

        // This call always runs first, even when the payment option is unset and no promo text
        // follows.
        view.openHome()

        if ("NOT_SET" != paymentOption.type) {
            var voucherText: LabelResolver? = null
            // A non-empty CTA subtitle takes precedence over computed discount and cashback
            // text, and voucherText then stays null.
            if (
                viewProperties?.ctaSubTitle?.isNotEmpty() == true
            ) {
                viewProperties.ctaSubTitle.trim().run {
                    view.openDialog(
                        CardLabels.CardNameLabel(this)
                    )
                }

            } else {

                val isGoPayMethod = PaymentWidgetUtils.isGoPayMethod(paymentOption)
                // The applied promo's price is used only when that promo carries a price for
                // the same method; otherwise the base price of that method is used.
                val discount = if (isGoPayMethod) {
                    priceModel.promoDetails.run {
                        if (this != null && applied && gopayPrice != null) {
                            gopayPrice.discount
                        } else {
                            priceModel.gopayPrice?.discount
                        }
                    }
                } else {
                    priceModel.promoDetails.run {
                        if (this != null && applied && cashPrice != null) {
                            cashPrice.discount
                        } else {
                            priceModel.cashPrice?.discount
                        }
                    }
                }

                val cashBack = if (isGoPayMethod) {
                    priceModel.promoDetails.run {
                        if (this != null && applied && gopayPrice != null) {
                            gopayPrice.cashback
                        } else {
                            priceModel.gopayPrice?.cashback
                        }
                    }
                } else {
                    priceModel.promoDetails.run {
                        if (this != null && applied && cashPrice != null) {
                            cashPrice.cashback
                        } else {
                            priceModel.cashPrice?.cashback
                        }
                    }
                }

                // A missing discount or cashback counts as zero, so it drops out of the choice
                // below.
                val totalSaving = discount?.toLong() ?: 0L
                val totalCashBack = cashBack?.toLong() ?: 0L

                // Order matters: with both nonzero the sum is shown, for example a discount of
                // 5000 and cashback of 2000 show 7000. Otherwise only the nonzero one is
                // shown, and with both zero nothing is shown.
                when {
                    totalSaving != 0L && totalCashBack != 0L -> {
                        voucherText = LabelResource.LocalizedText(
                            R.string.go_pay_widget_promo_total_saving,
                            priceFormatter.formatPrice(
                                totalSaving + totalCashBack
                            )
                        )
                    }
                    totalSaving != 0L -> {
                        voucherText = LabelResource.LocalizedText(
                            R.string.go_pay_widget_promo_discount,
                            priceFormatter.formatPrice(
                                totalSaving
                            )
                        )
                    }
                    totalCashBack != 0L -> {
                        voucherText = LabelResource.LocalizedText(
                            R.string.go_pay_widget_promo_cashback,
                            priceFormatter.formatPrice(
                                totalCashBack
                            )
                        )
                    }
                }
            }
            // Left null when a subtitle was shown or when both totals are zero, so no second
            // dialog opens.
            voucherText?.run {
                view.openDialog(this)
            }
        }
    }

    /**
     * A free price opens top-up; otherwise the effective payable amount is formatted, and zero
     * is used when it is missing.
     */
    private fun showPriceAmount(price: Price, priceFormatter: PriceFormatter2) {
        price.run {
            if (free) {
                view.openTopUp()
            } else {
                view.openUrl(
                    priceFormatter.formatPrice(
                        effectivePayableAmount?.toLong() ?: 0L
                    )
                )
            }
        }
    }
}
