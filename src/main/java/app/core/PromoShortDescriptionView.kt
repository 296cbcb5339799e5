package app.core

import afu.plume.RegexUtil
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import com.obvaria.app.kilatrewrite.R
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import org.greenrobot.eventbus.EventBus

/**
 * Implements OnOptionSelectListener by updating one promo TextView under parent. Each callback
 * looks the view up again by id rather than keeping a reference, so the view must still be inside
 * parent when a callback fires.
 */
internal class PromoShortDescriptionView(private val context: Context, private val parent: ViewGroup) : OnOptionSelectListener {

    override fun onAddCard() {
        // Adding a card calls hide() on the promo line and leaves its text and icon unchanged.
        parent.findViewById<TextView>(com.obrivia.app.R.id.txt_promo_short_descrption).hide()
    }

    override fun onCancel() {
        parent.findViewById<TextView>(com.obrivia.app.R.id.txt_promo_short_descrption).apply {
            show()
            // Cancelling replaces any earlier error text with the fixed prompt and switches the
            // start icon to the unselected promo drawable.
            text = "Apply promo"
            // The four arguments are left, top, right and bottom drawables; 0 means none, so only
            // a left icon is drawn.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_pay_unselected_promo, 0, 0, 0)
        }
    }

    override fun onError(shortDescription: String) {
        parent.findViewById<TextView>(com.obrivia.app.R.id.txt_promo_short_descrption).apply {
            show()
            // The caller's message is shown as given, paired with the selected promo icon instead
            // of the unselected one used on cancel.
            text = shortDescription
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_pay_selected_promo, 0, 0, 0)
        }
    }
}
/**
 * Drives the payment settings screen from SDK state, remote feature flags and two preference
 * stores. The constructor configures the static rows; refreshStatus must be called to fill in the
 * KYC, banking and fingerprint rows.
 */
class PaySettingsPresenter(val settingView: PaymentWidgetView3,
                           val goPaySdk: ContactsStore,
                           gopayRemoteConfig: GoPayNavigation,
                           val gopaySdkPreference: PreferenceStore,
                           private val goPayPreferences: KycUploadProgressStore,
                           val eventBus: EventBus,
                           val analyticsSubscriber: GoPayAnalyticsSubscriber) {

    init {

        // Each flag defaults to false, so a missing remote key hides direct-debit management and
        // skips payment-option setup.
        if (gopayRemoteConfig.remoteConfigService.provider.getBoolean("feature_direct_debit_v3_13", false)) {
            settingView.showManageDebitCards()
        } else {
            settingView.hideManageDebitCards()
        }
        // Cards are refreshed on every construction, whatever the debit-card flag says.
        settingView.refreshCards()

        if (gopayRemoteConfig.remoteConfigService.provider.getBoolean("feature_pay_widget_in_setting", false)) {
            settingView.setupPaymentOptions()
        }

        settingView.showPayImali(gopayRemoteConfig.remoteConfigService.provider.getBoolean("feature_pay_imali", false))
    }

    fun refreshStatus() {
        // The status is matched case-insensitively. Any other value, including null, calls no KYC
        // method, so the row keeps whatever it showed before.
        val status = goPaySdk.getLastKnownKycStatus().kycStatus
        when {

            "APPROVED".equals(status, ignoreCase = true) -> settingView.showKycApproved()

            "PENDING".equals(status, ignoreCase = true) -> settingView.showKycPending()

            "SET_NOW".equals(status, ignoreCase = true) -> settingView.showKycUpgrade()

            "REJECTED".equals(status, ignoreCase = true) -> settingView.showKycRejected()
        }

        refreshWidgetVisibility()

        val cardMaskedNumber = goPaySdk.getDefaultAccountNumber()
        // An empty account number means no bank account, so the set-now prompt is shown instead of
        // a masked number.
        if (cardMaskedNumber.isEmpty()) {
            settingView.showBankingSetNow()
        } else {
            if (cardMaskedNumber.length > 4) {
                // Only the last four characters are kept: "1234567890" becomes "XX 7890". Strings
                // of four or fewer characters are shown whole, so "12" becomes "XX 12".
                settingView.showBankingStatus("XX ${cardMaskedNumber.substring(cardMaskedNumber.length - 4)}")
            } else {
                settingView.showBankingStatus("XX $cardMaskedNumber")
            }
        }

        // The device must support authentication before the fingerprint row is set up. Otherwise
        // the stored keys, profile hash and PIN are cleared unconditionally in the else branch.
        if (settingView.canAuthenticateUser()){
            val fingerprintChecked = settingView.hasUserAuthentication()
            settingView.setupFingerprintRow(fingerprintChecked)
            // The new-tag block runs only while FINGERPRINT_NEW_TAG_DISABLED is false. Once
            // fingerprint is on, the flag is set, so the tag is shown on that refresh only. Later
            // refreshes neither show nor hide it.
            if(!goPayPreferences.preferences.getBoolean("FINGERPRINT_NEW_TAG_DISABLED",false)){
             if(fingerprintChecked){
                 // apply() writes the flag asynchronously. The tag is still shown on this pass
                 // because the in-memory value updates at once.
                 goPayPreferences.preferences.edit().putBoolean("FINGERPRINT_NEW_TAG_DISABLED",true).apply()
                 settingView.showFingerprintNewTag()
             } else {
                 // While fingerprint is off, the tag is hidden but the flag stays false, so the
                 // tag can still appear later when fingerprint is turned on.
                 settingView.hideFingerprintNewTag()
             }

            }
            if(!fingerprintChecked) {
                // With fingerprint unchecked, the saved keys are cleared. Writing null through
                // putString removes the hash and PIN entries, and each edit block applies its own
                // change.
                gopaySdkPreference.saveUserKeys(null,null)
                gopaySdkPreference.preferences.edit { putString("user_profile_info_hash",null)  }
                gopaySdkPreference.preferences.edit { putString("user_pin", null)  }
            }
        } else {
            gopaySdkPreference.saveUserKeys(null,null)
            gopaySdkPreference.preferences.edit { putString("user_profile_info_hash",null)  }
            gopaySdkPreference.preferences.edit { putString("user_pin", null)  }
        }
    }

    fun refreshWidgetVisibility() {
        // Linked-account visibility mirrors the wallet's isLinked flag directly.
        if (goPaySdk.getWalletSettings().isLinked) {
            settingView.setLinkedAccountsVisible(true)
        } else {
            settingView.setLinkedAccountsVisible(false)
        }
    }

    /**
     * Groups the view, event bus and source label passed together for a top-up flow.
     */
    class TopUpArgs(val topUpView: Refreshable,
                    val eventBus: EventBus,
                    val source: String)
}
/**
 * Adds balance labels to wallet-type options and returns copies. Entries of any other type pass
 * through unchanged.
 */
object PaymentOptionPricer {

    fun applyPriceLabels(
            list: List<GoPayPaymentModel>,
            gopaySdk: ContactsStore,
            paylaterSdk: PayLaterHomeTilePresenter,
            priceFormatter: PriceFormatter2
    ): List<GoPayPaymentModel> {
        return list.map { goPayPaymentModel ->
            when (goPayPaymentModel.cardType) {
                "PAY_LATER" -> {
                    // The pay-later label combines the formatted current balance from the user
                    // profile with the due date from the same interactor.
                    val price = priceFormatter.formatPrice(paylaterSdk.payLaterInteractor.getUserProfile().data.currentBalance.toLong())
                    val dueDate = paylaterSdk.payLaterInteractor.getDueDate()
                    goPayPaymentModel.copy(walletInfo = WalletInfo(price, dueDate))
                }

                "GOPAY_WALLET" -> {
                    // A null wallet balance is formatted as 0 rather than skipped, so the wallet
                    // always gets a label.
                    val balance = gopaySdk.getBalance()?.toLong() ?: 0L
                    val price = priceFormatter.formatPrice(balance)
                    goPayPaymentModel.copy(walletInfo = WalletInfo(price))
                }
                else -> goPayPaymentModel
            }
        }
    }


}

/**
 * Sets showNewTag on the PAYLAH and PAY_LATER options that carry particular error codes. All other
 * options are returned as they are.
 */
object PromoBadgeApplier {

    fun markAvailability(paymentOptions: List<GoPayPaymentModel>, paymentMethodsRepository: PaymentMethodDataSource): List<GoPayPaymentModel> {
        return paymentOptions.map { paymentOption ->
            when (paymentOption.cardType) {
                "PAYLAH" -> {
                    // Code 9 is what PaymentOptionMapper assigns to LINK_PAYLAH_WALLET and to
                    // PayLah options pending activation. The tag stays until the repository
                    // reports the link was clicked.
                    if (paymentOption.paymentMethodErrorCode == 9) {
                        val showNewTag = !paymentMethodsRepository.isPaylahLinkClicked()
                        paymentOption.copy(showNewTag = showNewTag)
                    } else {
                        paymentOption
                    }
                }
                "PAY_LATER" -> {
                    // Pay-later options with code 1 are always tagged, with no click state
                    // consulted.
                    if (paymentOption.paymentMethodErrorCode == 1) {
                        paymentOption.copy(showNewTag = true)
                    } else {
                        paymentOption
                    }
                }
                else -> paymentOption
            }
        }
    }

}

class PriceMessageMapper(private val priceFormatter: PriceFormatter2) {

    /**
     * Returns null when there is neither a discount nor a cashback, so no promo label is built.
     */
    fun buildPriceLabel(price: Price): LabelResolver? {
        // A value counts only when it is non-null and its Long value is nonzero. A zero discount
        // is treated like a missing one.
        val hasDiscount = price.discount != null && price.discount?.toLong() != 0L
        val hasCashback = price.cashback != null && price.cashback?.toLong() != 0L
        return when {
            hasDiscount && hasCashback -> {
                // When both are present, they are summed into one label: a discount of 5000 and a
                // cashback of 2000 give a total-saving text formatted from 7000. The 0L fallback
                // is not reached here because hasDiscount already ensured a discount exists.
                val totalSaving = price.discount?.let { discount -> discount.toLong() + (price.cashback?.toLong() ?: 0L) } ?: 0L
                val formattedTotalSaving = priceFormatter.formatPrice(totalSaving)
                LabelResource.LocalizedText(R.string.go_pay_widget_promo_total_saving, formattedTotalSaving)
            }
            hasDiscount -> {
                val formattedDiscount = priceFormatter.formatPrice(price.discount?.toLong() ?: 0L)
                LabelResource.LocalizedText(R.string.go_pay_widget_promo_get_discount, formattedDiscount)
            }
            hasCashback -> {
                val formattedCashback = priceFormatter.formatPrice(price.cashback?.toLong() ?: 0L)
                LabelResource.LocalizedText(R.string.go_pay_widget_promo_get_cashback, formattedCashback)
            }
            else -> null
        }
    }
}

object CardOptionMapper {

    /**
     * Fills cardDetailInfo for CARD options only, leaving other options untouched.
     */
    fun mapCardDetails(options: List<GoPayPaymentModel>): List<GoPayPaymentModel> {
        return options.map { option ->
            if (option.cardType == "CARD") {
                // This cast requires every CARD option to hold a CardTypeModel, which is how
                // PaymentOptionMapper builds them.
                val metadata = (option.paymentModelType as com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel)
                        .paymentOption.metadata
                // Missing metadata leaves cardDetailInfo null. Missing individual fields become
                // empty strings instead.
                val cardDetail = metadata?.let {
                    CardDetailInfo(
                            it.card_name ?: "",
                            it.credential_number ?: "",
                            it.expiry_date ?: ""
                    )
                }
                option.copy(cardDetailInfo = cardDetail)
            } else {
                option
            }
        }
    }
}

class PaymentOptionSelector(
        private val optionStates: ((String) -> Unit)? = null
) {

    /**
     * Runs two passes: the first sets cardSelection from the chosen default type, and the second
     * sets isDefault on each option.
     */
    fun markSelected(
            paymentOptions: List<GoPayPaymentModel>,
            defaultOptionType: String?,
            selectedCardId: String?
    ): List<GoPayPaymentModel> {
        val selectionPassThrough = paymentOptions.map { paymentOption ->
            // only options without an error code can be selected
            val isCardSelected = if (paymentOption.paymentMethodErrorCode == -1) {
                // For CARD, both the option type and the payment-method id must match, so only one
                // saved card is chosen. Any other default type selects every error-free option of
                // that type. A null default selects nothing.
                when (defaultOptionType) {
                    "CARD" -> {
                        val isSameProvider = paymentOption.cardType == "CARD"
                        val isSameCard = selectedCardId ==
                                PaymentWidgetUtils.getPaymentMethodId(paymentOption.paymentModelType)
                        isSameProvider && isSameCard
                    }
                    else -> defaultOptionType == paymentOption.cardType
                }
            } else {
                false
            }
            paymentOption.copy(cardSelection = isCardSelected)
        }

        return selectionPassThrough.map { item ->
            val isDefaultExplicitlySet = if (defaultOptionType == "CASH") {
                item.cardType == "CASH"
            } else {
                PaymentWidgetUtils.isDefaultPaymentMethod(item.paymentModelType)
            }
            item.copy(isDefault = isDefaultExplicitlySet)
        }
    }

}

/**
 * Turns SDK payment models into GoPayPaymentModel rows with an icon, a label and an error code.
 * Here -1 means no error, and isEligible and appType only affect which icon and label are picked.
 */
class PaymentOptionMapper(private val isEligible: Boolean, private val appType: String) {

    fun mapToOptions(list: List<PaymentModelType>, goPaySdk: ContactsStore, paylatersdk: PayLaterHomeTilePresenter, selectedAmount: PriceModel?)
    : List<GoPayPaymentModel> {
        return list.map { paymentOptionModel ->
            when (paymentOptionModel.type) {
                "PAY_LATER" -> {
                    // A null selected amount is checked as 0. The second value of the returned
                    // pair becomes the option's error code.
                    val checkStatus = PaymentWidgetUtils.checkPayLaterEligibility(
                            transactionAmount = selectedAmount?.let { PaymentWidgetUtils.getPriceAmount(it) } ?: 0L,
                            payLaterSdk = paylatersdk,
                            serviceId = (-1)
                    )
                    GoPayPaymentModel(
                            "PAY_LATER",
                            getOptionIcon("PAY_LATER", isEnabled = checkStatus.second == -1 || checkStatus.second == 1),
                            getOptionLabel("PAY_LATER"),
                            paymentOptionModel,
                            checkStatus.second
                    )
                }
                "GOPAY_WALLET" -> {
                    val checkStatus = PaymentWidgetUtils.checkGoPayBalance(
                            transactionAmount = selectedAmount?.let { PaymentWidgetUtils.getPriceAmount(it) } ?: 0L,
                            goPaySdk = goPaySdk
                    )
                    GoPayPaymentModel(
                            "GOPAY_WALLET",
                            getOptionIcon("GOPAY_WALLET", isEnabled = checkStatus.second == -1 || checkStatus.second == 8),
                            getOptionLabel("GOPAY_WALLET"),
                            paymentOptionModel,
                            checkStatus.second
                    )
                }
                "CASH" -> GoPayPaymentModel(
                        "CASH",
                        getOptionIcon("CASH", isEnabled = true),
                        getOptionLabel("CASH"),
                        paymentOptionModel,
                        -1
                )
                "ADD_NEW_CARD" -> GoPayPaymentModel(
                        "ADD_NEW_CARD",
                        R.drawable.ic_go_pay_listing_add_card,
                        ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_add_credit_or_debit_card),
                        paymentOptionModel,
                        -1
                )
                "CARD" -> {
                    val cardOptionModel = paymentOptionModel as CardTypeModel
                    val cardProviderString = CardLabels.CardNameLabel(cardOptionModel.paymentOption.metadata?.card_name)
                    GoPayPaymentModel(
                            "CARD",
                            RegexUtil.listingIconForCardNumber(cardOptionModel.paymentOption.metadata?.credential_number),
                            cardProviderString,
                            cardOptionModel,
                            -1
                    )
                }
                "LINK_PAYLAH_WALLET" -> GoPayPaymentModel(
                        "PAYLAH",
                        R.drawable.ic_go_pay_listing_active_paylah,
                        ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_paylah),
                        paymentOptionModel,
                        9
                )
                "CARD_LIST_ERROR" -> GoPayPaymentModel(
                        "CARD_LIST_ERROR",
                        0,
                        ConversationsChatDialog.StringResourceText(0),
                        paymentOptionModel,
                        -1
                )

                "PAYLAH" -> {
                    val paylahModel = paymentOptionModel as PayLahModel
                    // An in-progress check takes priority: a model both checking and failed gets
                    // 10. Only when neither applies does an ACTIVATION_PENDING status give 9;
                    // anything else gives -1.
                    val errorCode = when {
                        paylahModel.isStatusChecking -> 10
                        paylahModel.isStatusCheckFailed -> 11
                        else -> {
                            if (paylahModel.paymentOption.metadata?.status == "ACTIVATION_PENDING") {
                                9
                            } else {
                                -1
                            }
                        }
                    }
                    GoPayPaymentModel(
                            "PAYLAH",
                            R.drawable.ic_go_pay_listing_active_paylah,
                            ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_paylah),
                            paylahModel,
                            errorCode
                    )
                }
                else -> throw IllegalArgumentException("Unexpected option type")
            }
        }
    }



    /**
     * The active icon is used when the option is enabled or the user is not eligible, so the
     * inactive icons appear only for eligible users with a failing check. appType must equal "Get"
     * exactly to pick the Get-branded wallet icons.
     */
    private fun getOptionIcon(cardType: String, isEnabled: Boolean) = when (cardType) {
        "GOPAY_WALLET" -> if (isEnabled || !isEligible) {
            if ("Get" == appType) R.drawable.ic_go_pay_listing_active_getpay else R.drawable.ic_go_pay_listing_active_gopay
        } else {
            if ("Get" == appType) R.drawable.ic_go_pay_listing_inactive_getpay else R.drawable.ic_go_pay_listing_inactive_gopay
        }
        "PAY_LATER" -> if (isEnabled || !isEligible) R.drawable.ic_go_pay_listing_active_paylater else R.drawable.ic_go_pay_listing_inactive_paylater
        "CASH" -> R.drawable.ic_go_pay_listing_active_cash
        else -> throw IllegalArgumentException("Unexpected option type")
    }

    /**
     * Labels depend only on type and appType. Types outside these three throw, as getOptionIcon
     * does.
     */
    private fun getOptionLabel(cardType: String) = when (cardType) {
        "GOPAY_WALLET" -> if ("Get" == appType) {
            ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_get_pay)
        } else {
            ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_go_pay)
        }

        "PAY_LATER" -> ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_pay_later)

        "CASH" -> ConversationsChatDialog.StringResourceText(R.string.go_pay_widget_cash)
        else -> throw IllegalArgumentException("Unexpected option type")
    }
}
