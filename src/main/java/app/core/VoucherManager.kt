/*
 * Keeps the deals and the current selection for a voucher flow in an immutable State value, and
 * publishes rebuilt VoucherInfo through a PublishSubject. applyVoucher and selectDealByCode change
 * the selection by matching codes against State.deals. refreshVoucherInfo chooses between
 * auto-applying the first deal, keeping a manual selection, or offering the list, then assigns
 * voucherInfo, which emits to stateSubject. Each Deal is turned into a Voucher2 display item with
 * locale prices, a reformatted expiry date and a selected flag taken from the current selection.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.network.response.Deal
import com.obvaria.food.viewmodels.VoucherSource
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.subjects.PublishSubject

class VoucherManager @Inject constructor(
    private val localConfig: LocalConfig
) {
    /**
     * Assigning state emits nothing; only assignments to voucherInfo reach subscribers.
     */
    var state = State()
        set(value) {
            field = value
        }

    /**
     * Subscribers receive only values assigned after they subscribe; nothing is replayed.
     */
    val stateSubject = PublishSubject.create<VoucherInfo>()

    /**
     * The observable delegate calls its lambda after every assignment, even one equal to the old
     * value, but not for the initial VoucherInfo().
     */
    var voucherInfo by Delegates.observable(VoucherInfo()) { _, _, newValue ->
        stateSubject.onNext(newValue)
    }
        private set

    /**
     * This reset emits while the constructor is still running, before anyone can have subscribed
     * to stateSubject.
     */
    init {
        resetVoucherInfo()
    }

    fun resetVoucherInfo() {
        voucherInfo = VoucherInfo()
    }

    /** Lets the first deal be applied automatically again. */
    fun setAutoApply() {
        state = state.copy(stopAutoApply = false)
    }

    /**
     * A null code clears both the selection and the failure flag; a non-null code goes through a
     * lookup that can set the failure flag.
     */
    fun applyVoucher(voucherCode: String?) {
        if (voucherCode != null) {
            selectDealByCode(voucherCode)
        } else {
            state = state.copy(selectedVoucher = null)
            state = state.copy(shouldShowFailedToRedeemVoucher = false)
        }
    }

    /**
     * Example: with deals present, stopAutoApply false, a source not from home and
     * shouldApplyVoucherByDefault false, the first deal is selected and returned as auto-applied;
     * passing true instead falls through to buildDealsState.
     */
    fun refreshVoucherInfo(shouldApplyVoucherByDefault: Boolean): VoucherInfo {
        val summary = when {
            state.deals.isEmpty() -> VoucherSummary()

            !state.stopAutoApply -> {
                val deal = state.deals.first()
                // A deal opened from home with a deep link is never auto-applied
                val shouldAutoApply = !(state.source.isFromHome && !deal.deepLink.isNullOrBlank())
                        && !shouldApplyVoucherByDefault

                if (shouldAutoApply) {
                    val voucher = Voucher2.markApplied(deal.toDealItem())
                    selectDealByCode(voucher.code)

                    VoucherSummary(
                        VoucherState.AppliedVoucher.AutoAppliedVoucher(voucher.discountInfo.title)
                    )
                } else {
                    buildDealsState(shouldApplyVoucherByDefault)
                }
            }

            else -> buildDealsState(shouldApplyVoucherByDefault)
        }

        // The first flag is true only when the tray is not shown and this refresh produced an
        // auto-applied summary.
        voucherInfo = VoucherInfo(
            !state.autoApplyTrayIsShown && summary.state is VoucherState.AppliedVoucher.AutoAppliedVoucher,
            summary,
            mapDeals()
        )

        return voucherInfo
    }

    fun findDealByCode(code: String): Deal? {
        return state.deals.find { it.code == code }
    }

    fun mapDeals(): List<Voucher2> {
        return state.deals.map { it.toDealItem() }
    }

    /**
     * When toDate yields null, orEmpty leaves the expiry text empty rather than null.
     */
    fun Deal.toDealItem(): Voucher2 {
        return Voucher2(
            code,
            DiscountInfoViewModel(
                voucherTitle,
                discount.minSpend.asPrice(localConfig.locale.locale),
                discount.maxDiscount.asPrice(localConfig.locale.locale)
            ),
            title,
            expiryDate.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'")?.let { RegexUtil.formatDate(it, "MMM dd, yyyy") }
                .orEmpty(),
            listOf(
                VoucherTab2(R.string.GF_DEAL_INFO_LABEL, description),
                VoucherTab2(R.string.GF_DEAL_TNC_LABEL, termsAndConditions)
            ),
            isVoucherSelected(code),
            voucherType,
            deepLink.orEmpty()
        )
    }

    /**
     * Blank codes never count as selected, so two blank codes do not match.
     */
    fun isVoucherSelected(code: String): Boolean {
        return state.selectedVoucher?.let {
            !code.isBlank() && !it.code.isBlank() && code == it.code
        } ?: false
    }

    private fun buildDealsState(shouldApplyVoucherByDefault: Boolean): VoucherSummary {
        return state.selectedVoucher?.let {
            // An invalid selection is dropped and the summary falls back to offering all deals.
            if (isDealInvalid(it, shouldApplyVoucherByDefault)) {
                state = state.copy(selectedVoucher = null)
                state = state.copy(shouldShowFailedToRedeemVoucher = false)

                VoucherSummary(VoucherState.UseVoucher(mapDeals().size))
            } else {
                VoucherSummary(
                    VoucherState.AppliedVoucher.ManuallyAppliedVoucher(it.discountInfo.title)
                )
            }
        } ?: VoucherSummary(VoucherState.UseVoucher(mapDeals().size))
    }

    /**
     * A selection is invalid when its code is no longer in the deals, or under the same
     * home-plus-deep-link condition that blocks auto-apply, unless applying by default.
     */
    private fun isDealInvalid(voucher: Voucher2, shouldApplyVoucherByDefault: Boolean): Boolean {
        return findDealByCode(voucher.code) == null
            || (
            !shouldApplyVoucherByDefault
                && state.source.isFromHome
                && !voucher.deepLink.isBlank()
            )
    }

    private fun selectDealByCode(voucherCode: String) {
        val deal = findDealByCode(voucherCode)
        val voucher = deal?.let { Voucher2.markApplied(it.toDealItem()) }

        state = state.copy(selectedVoucher = voucher)
        // Example: applyVoucher("X") with no deal "X" sets selectedVoucher to null and this flag
        // to true; a found deal with a non-blank code sets it false.
        state =
            state.copy(shouldShowFailedToRedeemVoucher = deal?.code.isNullOrBlank())
    }

    data class State(
        val selectedVoucher: Voucher2? = null,
        val deals: List<Deal> = emptyList(),
        val autoApplyTrayIsShown: Boolean = false,
        val stopAutoApply: Boolean = false,
        val restaurantUuid: String? = "",
        val source: VoucherSource = VoucherSource.FOOD_HOME,
        val shouldShowFailedToRedeemVoucher: Boolean = false
    )
}
