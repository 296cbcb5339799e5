/*
 * Builds the checkout payment models for the cash, GoPay2 and PayLater methods from the price data
 * held in a single State snapshot. The PaymentSummary in state.priceCalculator supplies the
 * per-method responses and cart-level prices. featureConfig.isFeatureEnabled09() picks NewDesign
 * or OldDesign variants, and featureConfig.isFeatureEnabled11() picks effectiveFinalDeliveryFee
 * over finalDeliveryFee everywhere a delivery fee is shown. State is immutable and is swapped
 * whole through State.copy$default, so every builder reads whatever snapshot this.state holds at
 * that moment. buildSummaryDetails also replaces that snapshot as a side effect. Separately,
 * saveDouble writes doubles into the FoodPreference SharedPreferences.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.SharedPreferences;

import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.config.GfAppLocale;
import com.obvaria.food.network.response.DiscountResponse;
import com.obvaria.food.network.response.OpenStatus;
import com.obvaria.food.network.response.PaymentMethodResponse;
import com.obvaria.food.network.response.PriceEstimateResponse;
import com.obvaria.food.ui.checkout.CheckOutParams;
import com.obvaria.food.viewmodels.PayLaterUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

/**
 * Holds the current checkout State and turns it into view models; it is not synchronized, so all
 * calls that replace state are expected to come from one thread.
 */
public final class CheckoutPaymentPresenter {
    public final FeatureConfig featureConfig;
    /**
     * Used only by saveDouble, as the source of the SharedPreferences to write to.
     */
    public final FoodPreference foodPreference;
    /**
     * Supplies the GfAppLocale passed into every model this class builds.
     */
    private final LocalConfig localConfig;
    /**
     * Read only by isPayLaterUnavailable, for the overdue flag and the user status.
     */
    public final RideEstimateView.PayLaterStore payLaterUserProfile;
    /**
     * Never changed in place; updateState and updatePaymentSummaryDetails assign a new State, so a
     * reference held from before either call goes stale.
     */
    public State state;

    @Inject
    public CheckoutPaymentPresenter(FeatureConfig featureConfig, FoodPreference foodPreference, RideEstimateView.PayLaterStore payLaterUserProfile, LocalConfig localConfig) {
        Intrinsics.checkNotNullParameter(featureConfig, "featureConfig");
        Intrinsics.checkNotNullParameter(foodPreference, "foodPreference");
        Intrinsics.checkNotNullParameter(payLaterUserProfile, "payLaterUserProfile");
        Intrinsics.checkNotNullParameter(localConfig, "localConfig");
        this.featureConfig = featureConfig;
        this.foodPreference = foodPreference;
        this.payLaterUserProfile = payLaterUserProfile;
        this.localConfig = localConfig;
        // Before any price data arrives, the selection defaults to a cash method with 0.0 as its
        // amount, and the design variant follows flag 09 just as buildCashState does.
        this.state = new State(this.featureConfig.isFeatureEnabled09() ? new PaymentMethod2.Cash2.CashNewDesign(this.localConfig.getLocale(), 0.0d) : new PaymentMethod2.Cash2.CashOldDesign(this.localConfig.getLocale(), 0.0d));
    }

    /**
     * Value snapshot of the checkout screen, compared by all seven fields; a change means building
     * a new instance through copy$default.
     */
    public static final class State {
        public final PaymentMethod2 selectedPaymentType;
        public final CheckOutParams checkOutParams;
        public final boolean shouldRetainCurrentSelectedPaymentType;
        public final boolean shouldShowPayLaterBanner;
        public final RatingLocaleSpec paymentSummaryDetailsViewModel;
        public final OpenStatus restaurantOpenStatus;
        public final PaymentSummary priceCalculator;

        /**
         * Only selectedPaymentType, checkOutParams and priceCalculator are null-checked;
         * paymentSummaryDetailsViewModel and restaurantOpenStatus may be null.
         */
        private State(PaymentMethod2 selectedPaymentType2, CheckOutParams checkOutParams2, boolean shouldRetainCurrentSelectedPaymentType2, boolean shouldShowPayLaterBanner2, PaymentSummary priceCalculator2, RatingLocaleSpec paymentSummaryDetailsViewModel2, OpenStatus restaurantOpenStatus2) {
            Intrinsics.checkNotNullParameter(selectedPaymentType2, "selectedPaymentType");
            Intrinsics.checkNotNullParameter(checkOutParams2, "checkOutParams");
            Intrinsics.checkNotNullParameter(priceCalculator2, "priceCalculator");
            this.selectedPaymentType = selectedPaymentType2;
            this.checkOutParams = checkOutParams2;
            this.shouldRetainCurrentSelectedPaymentType = shouldRetainCurrentSelectedPaymentType2;
            this.shouldShowPayLaterBanner = shouldShowPayLaterBanner2;
            this.priceCalculator = priceCalculator2;
            this.paymentSummaryDetailsViewModel = paymentSummaryDetailsViewModel2;
            this.restaurantOpenStatus = restaurantOpenStatus2;
        }

        /**
         * Starting snapshot: only the payment type is supplied; both flags are false, the summary
         * view model and open status are null, and priceCalculator wraps a fresh
         * PriceEstimateResponse.
         */
        public State(PaymentMethod2 selectedPaymentType2) {
            this(selectedPaymentType2, new CheckOutParams(null, null, null, null, false, null, 63), false, false, new PaymentSummary(new PriceEstimateResponse((byte) 0)), null, null);
        }

        /**
         * Each set bit in mask discards the passed argument and keeps state2's field: 1
         * selectedPaymentType, 2 checkOutParams, 4 retain flag, 8 banner flag, 16 priceCalculator,
         * 32 summary view model, 64 open status. So mask 127 reproduces state2 exactly, and a
         * clear bit takes the argument instead.
         */
        public static State copy$default(State state2, PaymentMethod2 selectedPaymentType2, CheckOutParams checkOutParams2, boolean shouldRetainCurrentSelectedPaymentType2, boolean shouldShowPayLaterBanner2, PaymentSummary priceCalculator2, RatingLocaleSpec paymentSummaryDetailsViewModel2, OpenStatus restaurantOpenStatus2, int mask) {
            if ((mask & 1) != 0) {
                selectedPaymentType2 = state2.selectedPaymentType;
            }
            if ((mask & 2) != 0) {
                checkOutParams2 = state2.checkOutParams;
            }
            if ((mask & 4) != 0) {
                shouldRetainCurrentSelectedPaymentType2 = state2.shouldRetainCurrentSelectedPaymentType;
            }
            if ((mask & 8) != 0) {
                shouldShowPayLaterBanner2 = state2.shouldShowPayLaterBanner;
            }
            if ((mask & 16) != 0) {
                priceCalculator2 = state2.priceCalculator;
            }
            if ((mask & 32) != 0) {
                paymentSummaryDetailsViewModel2 = state2.paymentSummaryDetailsViewModel;
            }
            if ((mask & 64) != 0) {
                restaurantOpenStatus2 = state2.restaurantOpenStatus;
            }
            return create(selectedPaymentType2, checkOutParams2, shouldRetainCurrentSelectedPaymentType2, shouldShowPayLaterBanner2, priceCalculator2, paymentSummaryDetailsViewModel2, restaurantOpenStatus2);
        }

        /**
         * Repeats the non-null checks so that a null left in a field whose mask bit was clear
         * fails here, before a State is built.
         */
        private static State create(PaymentMethod2 selectedPaymentType2, CheckOutParams checkOutParams2, boolean shouldRetainCurrentSelectedPaymentType2, boolean shouldShowPayLaterBanner2, PaymentSummary priceCalculator2, RatingLocaleSpec paymentSummaryDetailsViewModel2, OpenStatus restaurantOpenStatus2) {
            Intrinsics.checkNotNullParameter(selectedPaymentType2, "selectedPaymentType");
            Intrinsics.checkNotNullParameter(checkOutParams2, "checkOutParams");
            Intrinsics.checkNotNullParameter(priceCalculator2, "priceCalculator");
            return new State(selectedPaymentType2, checkOutParams2, shouldRetainCurrentSelectedPaymentType2, shouldShowPayLaterBanner2, priceCalculator2, paymentSummaryDetailsViewModel2, restaurantOpenStatus2);
        }

        /**
         * Reference identity short-circuits to true; otherwise every field must match, and
         * Intrinsics.areEqual treats two nulls as equal.
         */
        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof State) {
                    State state2 = (State) obj;
                    return Intrinsics.areEqual(this.selectedPaymentType, state2.selectedPaymentType) && Intrinsics.areEqual(this.checkOutParams, state2.checkOutParams) && this.shouldRetainCurrentSelectedPaymentType == state2.shouldRetainCurrentSelectedPaymentType && this.shouldShowPayLaterBanner == state2.shouldShowPayLaterBanner && Intrinsics.areEqual(this.priceCalculator, state2.priceCalculator) && Intrinsics.areEqual(this.paymentSummaryDetailsViewModel, state2.paymentSummaryDetailsViewModel) && Intrinsics.areEqual(this.restaurantOpenStatus, state2.restaurantOpenStatus);
                }
                return false;
            }
            return true;
        }

        /**
         * Standard 31-multiplier chain over the same seven fields equals compares, so equal states
         * hash alike; null fields and false booleans add 0 and true adds 1.
         */
        @Override // java.lang.Object
        public final int hashCode() {
            PaymentMethod2 paymentMethod2 = this.selectedPaymentType;
            int openStatusHash = 0;
            int hash = (paymentMethod2 != null ? paymentMethod2.hashCode() : 0) * 31;
            CheckOutParams checkOutParams2 = this.checkOutParams;
            int hash2 = (hash + (checkOutParams2 != null ? checkOutParams2.hashCode() : 0)) * 31;
            boolean retain = this.shouldRetainCurrentSelectedPaymentType;
            // Starts at 1 and drops to 0 when the banner flag is false, mirroring retainHash.
            int bannerHash = 1;
            int retainHash = retain ? 1 : 0;
            int hash3 = (hash2 + retainHash) * 31;
            boolean showBanner = this.shouldShowPayLaterBanner;
            if (!showBanner) {
                bannerHash = 0;
            }
            int hash4 = hash3 + bannerHash;
            PaymentSummary paymentSummary = this.priceCalculator;
            int hash5 = ((hash4 * 31) + (paymentSummary != null ? paymentSummary.hashCode() : 0)) * 31;
            RatingLocaleSpec ratingLocaleSpec = this.paymentSummaryDetailsViewModel;
            int hash6 = (hash5 + (ratingLocaleSpec != null ? ratingLocaleSpec.hashCode() : 0)) * 31;
            OpenStatus openStatus = this.restaurantOpenStatus;
            if (openStatus != null) {
                openStatusHash = openStatus.hashCode();
            }
            return hash6 + openStatusHash;
        }

        /**
         * Debug text naming every field, for example State(selectedPaymentType=...,
         * checkOutParams=..., ... restaurantOpenStatus=null).
         */
        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder("State(selectedPaymentType=");
            sb.append(this.selectedPaymentType);
            sb.append(", checkOutParams=");
            sb.append(this.checkOutParams);
            sb.append(", shouldRetainCurrentSelectedPaymentType=");
            sb.append(this.shouldRetainCurrentSelectedPaymentType);
            sb.append(", shouldShowPayLaterBanner=");
            sb.append(this.shouldShowPayLaterBanner);
            sb.append(", priceCalculator=");
            sb.append(this.priceCalculator);
            sb.append(", paymentSummaryDetailsViewModel=");
            sb.append(this.paymentSummaryDetailsViewModel);
            sb.append(", restaurantOpenStatus=");
            sb.append(this.restaurantOpenStatus);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Maps the selected subtype to its PaymentMode value; anything that is neither GoPay2 nor
     * PayLater, Cash2 included, reports CASH.
     */
    public final int getSelectedPaymentMode() {
        return this.state.selectedPaymentType instanceof PaymentMethod2.GoPay2 ? PaymentMode.GO_PAY.getValue() : this.state.selectedPaymentType instanceof PaymentMethod2.PayLater ? PaymentMode.PAY_LATER.getValue() : PaymentMode.CASH.getValue();
    }

    /**
     * Produces the analytics name and string forms of the delivery fee and the total for the
     * selected mode. Both strings stay null when paymentMethodsByType has no entry for that mode;
     * for example, with PayLater selected and only a cash entry present, only the analytics name
     * is filled in.
     */
    public final PaymentSummaryText getPaymentSummary() {
        String deliveryFee;
        String totalAmountDue = null;
        Double amountDue = null;
        int selectedPaymentMode = getSelectedPaymentMode();
        // The analytics name depends both on the mode and on whether that mode involves paying
        // part of the amount in cash.
        String analyticsName = PaymentMode.PaymentModeHelper.getAnalyticsName(PaymentMode.PaymentModeHelper.fromValue(selectedPaymentMode), this.state.priceCalculator.hasPaidInCash(selectedPaymentMode));
        PaymentSummary paymentSummary = this.state.priceCalculator;
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        // The guard is needed because MapsKt.getValue throws NoSuchElementException for a missing
        // key.
        if (paymentSummary.paymentMethodsByType.containsKey(Integer.valueOf(selectedPaymentMode))) {
            Map<Integer, PaymentMethodResponse> map = paymentSummary.paymentMethodsByType;
            Integer key = Integer.valueOf(selectedPaymentMode);
            Intrinsics.checkNotNullParameter(map, "$this$getValue");
            PaymentMethodResponse paymentMethodResponse = MapsKt.getValue(map, key);
            Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
            // The fee is a double rendered by String.valueOf, so a fee of 5000 becomes "5000.0".
            deliveryFee = String.valueOf(featureFlags.isFeatureEnabled11() ? paymentMethodResponse.effectiveFinalDeliveryFee : paymentMethodResponse.finalDeliveryFee);
        } else {
            deliveryFee = null;
        }
        PaymentSummary paymentSummary2 = this.state.priceCalculator;
        // The same key is looked up again for the total, under the same containsKey guard.
        if (paymentSummary2.paymentMethodsByType.containsKey(Integer.valueOf(selectedPaymentMode))) {
            Map<Integer, PaymentMethodResponse> map2 = paymentSummary2.paymentMethodsByType;
            Integer key2 = Integer.valueOf(selectedPaymentMode);
            Intrinsics.checkNotNullParameter(map2, "$this$getValue");
            amountDue = Double.valueOf(MapsKt.getValue(map2, key2).totalAmountDue);
        }
        if (amountDue != null) {
            totalAmountDue = String.valueOf(amountDue.doubleValue());
        }
        return new PaymentSummaryText(analyticsName, totalAmountDue, deliveryFee);
    }

    /**
     * State changes only while flag 06 is on; otherwise the call leaves state as it is.
     */
    public final void updateState(boolean z) {
        if (this.featureConfig.isFeatureEnabled06()) {
            // Mask 119 keeps every field except shouldShowPayLaterBanner, which becomes false.
            this.state = State.copy$default(this.state, null, null, false, false, null, null, null, 119);
        }
    }

    /**
     * Dispatches on the selected type and builds one row from the matching PaymentMethodResponse.
     * Each branch builds its pieces in order: method state, price breakdown, summary details and
     * label. buildSummaryDetails swaps this.state partway through, but with a mask that keeps
     * priceCalculator, so the later builders still read the same price data.
     */
    public final PaymentSummaryRow buildCheckoutState(String currentAppliedVoucherCode) {
        Intrinsics.checkNotNullParameter(currentAppliedVoucherCode, "currentAppliedVoucherCode");
        if (this.state.selectedPaymentType instanceof PaymentMethod2.GoPay2) {
            PaymentMethodResponse goPayMethod = this.state.priceCalculator.getGoPayMethod();
            String appliedVoucherCode = goPayMethod.appliedVoucherCode;
            // A null code from the response becomes "", so the row never receives null and the
            // emptiness test below treats an absent code as empty.
            if (appliedVoucherCode == null) {
                appliedVoucherCode = "";
            }
            PaymentMethod2.GoPay2 goPayState = buildGoPayState();
            boolean showPayLaterBanner = this.state.shouldShowPayLaterBanner;
            PriceDetails.PriceBreakdown priceBreakdown = buildPriceBreakdown(goPayMethod);
            PaymentSummaryDetailV2 summaryDetails = buildSummaryDetails(goPayMethod);
            PaymentLabel selectedPaymentDetails = buildSelectedPaymentDetails(goPayMethod, goPayState);
            // A voucher code was entered but the response carries none.
            boolean voucherNotApplied = !StringUtils.isEmpty(currentAppliedVoucherCode) && StringUtils.isEmpty(appliedVoucherCode);
            // For example, when a non-empty code was entered and the response code is null,
            // voucherNotApplied is true; when both are empty it is false.
            return new PaymentSummaryRow.PaymentSummaryItem.PaymentSummaryItemDefault(goPayState, showPayLaterBanner, priceBreakdown, summaryDetails, selectedPaymentDetails, voucherNotApplied, appliedVoucherCode);
        } else if (this.state.selectedPaymentType instanceof PaymentMethod2.PayLater) {
            PaymentMethodResponse payLaterMethod = this.state.priceCalculator.getPayLaterMethod();
            String appliedVoucherCode = payLaterMethod.appliedVoucherCode;
            if (appliedVoucherCode == null) {
                appliedVoucherCode = "";
            }
            // Both arguments are computed from the current state, and isPayLaterUnavailable calls
            // hasBalance again as part of its own check.
            PaymentMethod2.PayLater payLaterState = buildPayLaterState(isPayLaterUnavailable(), this.state.priceCalculator.hasBalance(PaymentMode.PAY_LATER.getValue()));
            boolean showPayLaterBanner = this.state.shouldShowPayLaterBanner;
            PriceDetails.PriceBreakdown priceBreakdown = buildPriceBreakdown(payLaterMethod);
            PaymentSummaryDetailV2 summaryDetails = buildSummaryDetails(payLaterMethod);
            PaymentLabel selectedPaymentDetails = buildSelectedPaymentDetails(payLaterMethod, payLaterState);
            boolean voucherNotApplied = !StringUtils.isEmpty(currentAppliedVoucherCode) && StringUtils.isEmpty(appliedVoucherCode);
            // PayLater results use the Alt row variant, GoPay2 uses Default and the cash fallback
            // uses Wallet.
            return new PaymentSummaryRow.PaymentSummaryItem.PaymentSummaryItemAlt(payLaterState, showPayLaterBanner, priceBreakdown, summaryDetails, selectedPaymentDetails, voucherNotApplied, appliedVoucherCode);
        } else {
            // Any selection that is neither GoPay2 nor PayLater is rendered as cash.
            PaymentMethodResponse cashMethod = this.state.priceCalculator.getCashMethod();
            String appliedVoucherCode = cashMethod.appliedVoucherCode;
            if (appliedVoucherCode == null) {
                appliedVoucherCode = "";
            }
            PaymentMethod2.Cash2 cashState = buildCashState();
            PaymentSummary paymentSummary = this.state.priceCalculator;
            FeatureConfig featureFlags = this.featureConfig;
            Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
            // The delta is nullable; null is handled the same as a non-positive delta.
            Double goPayDeliveryFeeDelta = paymentSummary.goPayDeliveryFeeDelta(featureFlags);
            // The GoPay delivery fee is only passed on when GoPay has a positive delta.
            Double goPayDeliveryFee;
            if (goPayDeliveryFeeDelta != null && goPayDeliveryFeeDelta.doubleValue() > 0.0d) {
                PaymentMethodResponse goPayMethod = paymentSummary.getGoPayMethod();
                Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
                // For example, a delta of 2000.0 passes the check and GoPay's fee, effective or
                // final according to flag 11, is handed to the row; a delta of 0.0 or null leaves
                // goPayDeliveryFee null.
                goPayDeliveryFee = Double.valueOf(featureFlags.isFeatureEnabled11() ? goPayMethod.effectiveFinalDeliveryFee : goPayMethod.finalDeliveryFee);
            } else {
                goPayDeliveryFee = null;
            }
            boolean showPayLaterBanner = this.state.shouldShowPayLaterBanner;
            PriceDetails.PriceBreakdown priceBreakdown = buildPriceBreakdown(cashMethod);
            PaymentSummaryDetailV2 summaryDetails = buildSummaryDetails(cashMethod);
            PaymentLabel selectedPaymentDetails = buildSelectedPaymentDetails(cashMethod, cashState);
            GfAppLocale locale = this.localConfig.getLocale();
            boolean voucherNotApplied = !StringUtils.isEmpty(currentAppliedVoucherCode) && StringUtils.isEmpty(appliedVoucherCode);
            // Unlike the other two variants, the Wallet row also receives the GoPay fee and the
            // locale.
            return new PaymentSummaryRow.PaymentSummaryItem.PaymentSummaryItemWallet(cashState, goPayDeliveryFee, showPayLaterBanner, priceBreakdown, summaryDetails, selectedPaymentDetails, locale, voucherNotApplied, appliedVoucherCode);
        }
    }

    /**
     * The value goes in as a long, so it has to be read back with getLong and
     * Double.longBitsToDouble; for example, 1.0 is stored as 0x3FF0000000000000.
     */
    public final void saveDouble(String key, double value) {
        Intrinsics.checkNotNullParameter(key, "key");
        FoodPreference preferenceStore5 = this.foodPreference;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = preferenceStore5.getSharedPreference().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Stored as the double's raw bits, the usual way to keep a double in SharedPreferences.
        editor.putLong(key, Double.doubleToRawLongBits(value));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure to the caller.
        editor.apply();
    }

    /**
     * Returns true when any one of three holds: no PAY_LATER balance, the profile is overdue, or
     * the user status is exactly "Maxed_Out". For example, with a balance and no overdue flag, a
     * "Maxed_Out" status alone makes it true.
     */
    public final boolean isPayLaterUnavailable() {
        boolean hasBalance = this.state.priceCalculator.hasBalance(PaymentMode.PAY_LATER.getValue());
        boolean isOverdue = this.payLaterUserProfile.isOverdue();
        PayLaterUser user = this.payLaterUserProfile.getUser();
        PayLaterUser.Data data;
        String userStatus;
        // A missing user, data object or status counts as "", so in that case only the balance and
        // overdue checks can make the result true.
        if (user == null || (data = user.data) == null || (userStatus = data.userStatus) == null) {
            userStatus = "";
        }
        // The non-short-circuit | is used, but every operand has already been computed into a
        // local, so this does not change the result.
        return !hasBalance | isOverdue | Intrinsics.areEqual(userStatus, "Maxed_Out");
    }

    /**
     * Both designs treat a null pay-later delta as 0.0. The new design also takes the cash split
     * and the total due, while the old design takes the delivery fee chosen by flag 11.
     */
    public final PaymentMethod2.PayLater buildPayLaterState(boolean unavailable, boolean hasBalance) {
        PaymentMethod2.PayLater payLater;
        PaymentMethodResponse payLaterMethod = this.state.priceCalculator.getPayLaterMethod();
        if (this.featureConfig.isFeatureEnabled09()) {
            GfAppLocale locale = this.localConfig.getLocale();
            boolean hasPaidInCash = this.state.priceCalculator.hasPaidInCash(payLaterMethod.paymentType);
            Double payLaterDeliveryFeeDelta = this.state.priceCalculator.payLaterDeliveryFeeDelta(this.featureConfig);
            payLater = new PaymentMethod2.PayLater.PayLaterNewDesign(locale, unavailable, hasBalance, hasPaidInCash, payLaterDeliveryFeeDelta != null ? payLaterDeliveryFeeDelta.doubleValue() : 0.0d, payLaterMethod.totalAmountDue);
        } else {
            GfAppLocale locale = this.localConfig.getLocale();
            Double payLaterDeliveryFeeDelta = this.state.priceCalculator.payLaterDeliveryFeeDelta(this.featureConfig);
            double deliveryFeeDelta = payLaterDeliveryFeeDelta != null ? payLaterDeliveryFeeDelta.doubleValue() : 0.0d;
            FeatureConfig featureFlags = this.featureConfig;
            Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
            double deliveryFee = featureFlags.isFeatureEnabled11() ? payLaterMethod.effectiveFinalDeliveryFee : payLaterMethod.finalDeliveryFee;
            payLater = new PaymentMethod2.PayLater.PayLaterOldDesign(locale, unavailable, hasBalance, deliveryFeeDelta, deliveryFee);
        }
        return payLater;
    }

    /**
     * GoPay is marked unavailable when paymentMethodsByType has no GO_PAY entry, and balance is
     * reported separately. A null delta becomes 0.0, and flag 09 picks between the total-due
     * design and the delivery-fee design.
     */
    public final PaymentMethod2.GoPay2 buildGoPayState() {
        PaymentMethodResponse goPayMethod = this.state.priceCalculator.getGoPayMethod();
        boolean hasValue = this.state.priceCalculator.paymentMethodsByType.containsKey(Integer.valueOf(PaymentMode.GO_PAY.getValue()));
        boolean hasBalance = this.state.priceCalculator.hasBalance(PaymentMode.GO_PAY.getValue());
        Double goPayDeliveryFeeDelta = this.state.priceCalculator.goPayDeliveryFeeDelta(this.featureConfig);
        double deliveryFeeDelta = goPayDeliveryFeeDelta != null ? goPayDeliveryFeeDelta.doubleValue() : 0.0d;
        if (this.featureConfig.isFeatureEnabled09()) {
            return new PaymentMethod2.GoPay2.GoPayNewDesign(this.localConfig.getLocale(), !hasValue, hasBalance, this.state.priceCalculator.hasPaidInCash(goPayMethod.paymentType), deliveryFeeDelta, goPayMethod.totalAmountDue);
        }
        GfAppLocale locale = this.localConfig.getLocale();
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        double deliveryFee = featureFlags.isFeatureEnabled11() ? goPayMethod.effectiveFinalDeliveryFee : goPayMethod.finalDeliveryFee;
        return new PaymentMethod2.GoPay2.GoPayOldDesign(locale, !hasValue, hasBalance, deliveryFeeDelta, deliveryFee);
    }

    /**
     * The new design carries the cash total due, and the old design carries the cash delivery fee
     * chosen by flag 11.
     */
    public final PaymentMethod2.Cash2 buildCashState() {
        PaymentMethodResponse cashMethod = this.state.priceCalculator.getCashMethod();
        if (this.featureConfig.isFeatureEnabled09()) {
            return new PaymentMethod2.Cash2.CashNewDesign(this.localConfig.getLocale(), cashMethod.totalAmountDue);
        }
        GfAppLocale locale = this.localConfig.getLocale();
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        double deliveryFee = featureFlags.isFeatureEnabled11() ? cashMethod.effectiveFinalDeliveryFee : cashMethod.finalDeliveryFee;
        return new PaymentMethod2.Cash2.CashOldDesign(locale, deliveryFee);
    }

    /**
     * Mixes cart-level values from priceEstimate, which are the same for every method, with values
     * from the given method's response such as the totals, the cash and GoPay split, and the
     * discounts.
     */
    private final PriceDetails.PriceBreakdown buildPriceBreakdown(PaymentMethodResponse paymentMethodResponse) {
        PaymentMode paymentMode = PaymentMode.PaymentModeHelper.fromValue(paymentMethodResponse.paymentType);
        boolean hasPaidInCash = this.state.priceCalculator.hasPaidInCash(paymentMethodResponse.paymentType);
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        double deliveryFee = featureFlags.isFeatureEnabled11() ? paymentMethodResponse.effectiveFinalDeliveryFee : paymentMethodResponse.finalDeliveryFee;
        return new PriceDetails.PriceBreakdown(paymentMode, hasPaidInCash, this.state.priceCalculator.priceEstimate.isDynamicSurgeEnabled, this.state.priceCalculator.priceEstimate.cartPrice, this.state.priceCalculator.priceEstimate.takeAwayCharges, this.state.priceCalculator.priceEstimate.promoDiscountCartPrice, this.state.priceCalculator.priceEstimate.voucherDiscountCartPrice, this.state.priceCalculator.priceEstimate.distance, this.state.priceCalculator.priceEstimate.deliveryFees, paymentMethodResponse.totalAmountDue, paymentMethodResponse.amountPaidInGopay, paymentMethodResponse.amountPaidInCash, paymentMethodResponse.paymentDiscountDeliveryFee, paymentMethodResponse.partnerDiscountDeliveryFee, paymentMethodResponse.voucherDiscountDeliveryFee, paymentMethodResponse.promoDiscountDeliveryFee, paymentMethodResponse.voucherDiscountTotalPrice, paymentMethodResponse.totalSavings, deliveryFee, this.localConfig.getLocale());
    }

    /**
     * Besides returning the summary model, this replaces this.state with an updated summary view
     * model. The returned model is built first, from the snapshot as it was before that
     * replacement.
     */
    private final PaymentSummaryDetailV2 buildSummaryDetails(PaymentMethodResponse paymentMethodResponse) {
        GfAppLocale locale = this.localConfig.getLocale();
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        double deliveryFee = featureFlags.isFeatureEnabled11() ? paymentMethodResponse.effectiveFinalDeliveryFee : paymentMethodResponse.finalDeliveryFee;
        PaymentSummaryDetailV2 paymentSummaryDetailV2 = new PaymentSummaryDetailV2(locale, this.state.priceCalculator.priceEstimate.isDynamicSurgeEnabled, this.state.priceCalculator.priceEstimate.cartPrice, this.state.priceCalculator.priceEstimate.takeAwayCharges, paymentMethodResponse.totalCartDiscount, this.state.priceCalculator.priceEstimate.deliveryFees, paymentMethodResponse.totalDeliveryDiscount, deliveryFee, paymentMethodResponse.totalAmountDue);
        updatePaymentSummaryDetails(paymentMethodResponse);
        return paymentSummaryDetailV2;
    }

    /**
     * Builds the itemised counterpart of the summary, a list of discounts in place of the single
     * totalCartDiscount, and stores it as paymentSummaryDetailsViewModel; a null discounts list is
     * treated as empty.
     */
    private final void updatePaymentSummaryDetails(PaymentMethodResponse paymentMethodResponse) {
        GfAppLocale locale = this.localConfig.getLocale();
        List<DiscountResponse> discounts = paymentMethodResponse.discounts;
        List<PriceDetails.DiscountItem> discountItems = mapDiscounts(discounts == null ? EmptyList.INSTANCE : discounts);
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        double deliveryFee = featureFlags.isFeatureEnabled11() ? paymentMethodResponse.effectiveFinalDeliveryFee : paymentMethodResponse.finalDeliveryFee;
        RatingLocaleSpec ratingLocaleSpec = new RatingLocaleSpec(locale, this.state.priceCalculator.priceEstimate.isDynamicSurgeEnabled, this.state.priceCalculator.priceEstimate.cartPrice, this.state.priceCalculator.priceEstimate.takeAwayCharges, discountItems, this.state.priceCalculator.priceEstimate.deliveryFees, paymentMethodResponse.totalDeliveryDiscount, deliveryFee, paymentMethodResponse.totalAmountDue);
        // Mask 95 keeps every field except paymentSummaryDetailsViewModel.
        this.state = State.copy$default(this.state, null, null, false, false, null, ratingLocaleSpec, null, 95);
    }

    /**
     * Builds the label for the selected method. The GoPay delivery-fee delta is passed in whatever
     * the method is, and it may be null.
     */
    private final PaymentLabel.PaymentBreakdown buildSelectedPaymentDetails(PaymentMethodResponse paymentMethodResponse, PaymentMethod2 paymentMethod2) {
        GfAppLocale locale = this.localConfig.getLocale();
        // Exact comparison: a total of 0.0 or -0.0 counts as free, while 0.01 does not.
        boolean isFree = paymentMethodResponse.totalAmountDue == 0.0d;
        boolean hasPaidInCash = this.state.priceCalculator.hasPaidInCash(paymentMethodResponse.paymentType);
        double amountPaidInGopay = paymentMethodResponse.amountPaidInGopay;
        double amountPaidInCash = paymentMethodResponse.amountPaidInCash;
        FeatureConfig featureFlags = this.featureConfig;
        Intrinsics.checkNotNullParameter(featureFlags, "featureConfig");
        return new PaymentLabel.PaymentBreakdown(paymentMethod2, locale, isFree, hasPaidInCash, amountPaidInGopay, amountPaidInCash, featureFlags.isFeatureEnabled11() ? paymentMethodResponse.effectiveFinalDeliveryFee : paymentMethodResponse.finalDeliveryFee, this.state.priceCalculator.goPayDeliveryFeeDelta(this.featureConfig), paymentMethodResponse.totalSavings);
    }

    /**
     * Produces one DiscountItem per response, in the input order.
     */
    private final List<PriceDetails.DiscountItem> mapDiscounts(List<DiscountResponse> list) {
        Iterable<DiscountResponse> iterable = list;
        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
        // Collections get an exact initial capacity; any other Iterable starts at 10 and grows as
        // needed.
        int initialCapacity = iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
        List<PriceDetails.DiscountItem> arrayList = new ArrayList<>(initialCapacity);
        for (DiscountResponse discountResponse : iterable) {
            arrayList.add(mapDiscount(discountResponse));
        }
        return arrayList;
    }

    /**
     * A null displayText becomes "", so every item gets a non-null label while redeemedAmount is
     * passed through unchanged.
     */
    private final PriceDetails.DiscountItem mapDiscount(DiscountResponse discountResponse) {
        GfAppLocale locale = this.localConfig.getLocale();
        String displayText = discountResponse.displayText;
        if (displayText == null) {
            displayText = "";
        }
        return new PriceDetails.DiscountItem(locale, displayText, discountResponse.redeemedAmount);
    }
}
