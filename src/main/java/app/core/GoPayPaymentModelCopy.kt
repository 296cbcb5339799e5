package app.core

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType

/**
 * Named-argument copy for the Java [GoPayPaymentModel], as its Kotlin callers write it; every
 * field not named keeps the model's value.
 */
fun GoPayPaymentModel.copy(
    cardType: String = this.cardType,
    cardLogo: Int = this.cardLogo,
    cardTitle: LabelResolver = this.cardTitle,
    paymentModelType: PaymentModelType = this.paymentModelType,
    cardPromoData: LabelResolver? = this.cardPromoData,
    cardSelection: Boolean = this.cardSelection,
    isDefault: Boolean = this.isDefault,
    showNewTag: Boolean = this.showNewTag,
    paymentMethodErrorCode: Int = this.paymentMethodErrorCode,
    walletInfo: WalletInfo? = this.walletInfo,
    cardDetailInfo: CardDetailInfo? = this.cardDetailInfo
): GoPayPaymentModel = GoPayPaymentModel.`copy$default`(this, cardType, cardLogo, cardTitle,
    paymentModelType, cardPromoData, cardSelection, isDefault, showNewTag, paymentMethodErrorCode,
    walletInfo, cardDetailInfo, 0)
