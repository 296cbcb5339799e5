/*
 * Builds user-facing text for the voucher screens: fixed balance-not-loaded messages, balance
 * lines whose amount is coloured red, the screen after a purchase and the prompt shown before
 * buying. Every method is static, null-checks its Context and returns English literals; the
 * Context is used only for the colour lookup, the amount formatter and one string resource.
 * getVoucherPurchasePrompt is the only method that reads remote flags, through the
 * LocalizedStringProvider, and it picks its text from the balance state and the purchase limit.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherMessages {
    /**
     * Single shared instance, created in the static initialiser; the private constructor prevents
     * others, and the methods are called on the class itself.
     */
    public static final VoucherMessages INSTANCE;

    static {
        VoucherMessages voucherMessages = new VoucherMessages();
        INSTANCE = voucherMessages;
    }

    private VoucherMessages() {

    }

    /**
     * Returns a fixed English message; context is only checked, and a null context throws from
     * checkNotNullParameter before anything is returned.
     */
    @NotNull
    public static String getGoPointsNotLoadedMessage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Checking a string literal against null always passes, so this line never throws.
        Intrinsics.checkNotNullExpressionValue("GoPoints isn\u2019t showing", "context.getString(R.stri\u2026oints_balance_not_loaded)");

        return "GoPoints isn\u2019t showing";
    }

    /**
     * Same pattern as the GoPoints message, for the GoPay balance.
     */
    @NotNull
    public static String getGoPayNotLoadedMessage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullExpressionValue("GoPay isn\u2019t showing", "context.getString(R.stri\u2026s_pay_balance_not_loaded)");

        return "GoPay isn\u2019t showing";
    }

    // "Your balance Rp<amount>", with the amount coloured red.
    @NotNull
    public static Spannable formatBalanceSpannable(@NotNull Context context, long balance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullExpressionValue("Rp%1$s", "context.getString(R.stri\u2026eals_rupaiah_placeholder)");
        // %1$s prints the Long through its toString, so there is no digit grouping: balance 15000
        // gives "Rp15000" and -5 gives "Rp-5". Arrays.copyOf only rebuilds the one-element
        // argument array.
        String content = String.format("Rp%1$s", Arrays.copyOf(new Object[]{Long.valueOf(balance)}, 1));
        Intrinsics.checkNotNullExpressionValue(content, "java.lang.String.format(format, *args)");
        String msg = new StringBuilder("Your balance ").append(content).toString();
        // The amount is the suffix of msg, so the span runs from the length difference to the end:
        // "Your balance Rp15000" has length 20 and content 7, so start 13 and end 20 cover exactly
        // "Rp15000".
        int start = msg.length() - content.length();
        int end = msg.length();
        SpannableString spannable = new SpannableString(msg);
        // The colour is the asphalt_red_50 resource, resolved against this context through
        // ColorResolver.
        spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, com.obvaria.asphalt.R.color.asphalt_red_50)), start, end, 33);
        return spannable;
    }

    // Formatted balance placed in a string resource, with the amount coloured red.
    @NotNull
    public static Spannable formatBalanceFromResource(@NotNull Context context, long balance) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The amount text comes from CurrencyFormatter3 for this balance and is passed as the
        // format argument of the string resource.
        StringBuilder amount = CurrencyFormatter3.INSTANCE.formatPointBalance(context, Long.valueOf(balance));
        String text = context.getString(2131888757, amount);
        // The colour range is right only when the resource text ends with the amount: start is the
        // text length minus the amount length, and end is the text length.
        int start = text.length() - amount.length();
        int end = text.length();
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, com.obvaria.asphalt.R.color.asphalt_red_50)), start, end, 33);
        return spannable;
    }

    /**
     * Chooses among three fixed title, body and button sets; isDeals is tested first, so a deals
     * request gets the deals text even when voucherCodeReady is also true.
     */
    @NotNull
    public static RewardsPurchaseModels.TransactionCompleteModel getVoucherPurchaseSuccessMessage(@NotNull Context context, @NotNull RewardsPurchaseModels.SuccessRequest request) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        RewardsPurchaseModels.TransactionCompleteModel viewData;
        if (request.isDeals) {
            Intrinsics.checkNotNullExpressionValue("Voucher purchase success!", "context.getString(R.stri\u2026e_deals_success_title_v1)");
            Intrinsics.checkNotNullExpressionValue("Use your voucher now or go to My Voucher to use it later.", "context.getString(R.stri\u2026se_deals_success_body_v2)");
            Intrinsics.checkNotNullExpressionValue("View Voucher", "context.getString(R.stri\u2026wards_deals_purchase_cta)");
            viewData = new RewardsPurchaseModels.TransactionCompleteModel("Voucher purchase success!", "Use your voucher now or go to My Voucher to use it later.", "View Voucher", (byte) 0);
        } else if (request.voucherCodeReady) {
            Intrinsics.checkNotNullExpressionValue("Yay! You got the Voucher", "context.getString(R.stri\u2026g_purchase_success_title)");
            Intrinsics.checkNotNullExpressionValue("Visit My Voucher to use it later", "context.getString(R.stri\u2026ng_purchase_success_body)");
            Intrinsics.checkNotNullExpressionValue("Check My Voucher", "context.getString(R.string.deals_my_voucher_cta)");
            viewData = new RewardsPurchaseModels.TransactionCompleteModel("Yay! You got the Voucher", "Visit My Voucher to use it later", "Check My Voucher", (byte) 0);
        } else {
            Intrinsics.checkNotNullExpressionValue("Yay! All you need now is the voucher code", "context.getString(R.stri\u2026ase_points_success_title)");
            Intrinsics.checkNotNullExpressionValue("We\u2019re preparing the voucher code. Check when it\u2019s done so you can immediately use it.", "context.getString(R.stri\u2026hase_points_success_body)");
            Intrinsics.checkNotNullExpressionValue("Check My Voucher", "context.getString(R.string.deals_my_voucher_cta)");
            viewData = new RewardsPurchaseModels.TransactionCompleteModel("Yay! All you need now is the voucher code", "We\u2019re preparing the voucher code. Check when it\u2019s done so you can immediately use it.", "Check My Voucher", (byte) 0);
        }
        return viewData;
    }

    // Picks the purchase prompt for the given balance state.
    @NotNull
    public static RewardsPurchaseModels.BottomSheetViewData getVoucherPurchasePrompt(@NotNull Context context, @NotNull LocalizedStringProvider remoteConfigService, int purchaseLimit, @NotNull Object tag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfigService, "firebaseRemoteConfigService");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // tag is cast without a type check, so any object that is not a BalanceState throws
        // ClassCastException here; null was already rejected above.
        RewardsPurchaseModels.BalanceState state = (RewardsPurchaseModels.BalanceState) tag;
        RewardsPurchaseModels.BottomSheetViewData viewData;
        // Five states are handled; a BalanceState of any other subtype reaches the final else and
        // throws NoWhenBranchMatchedException.
        if (state instanceof RewardsPurchaseModels.BalanceState.SufficientBalance) {
            // remoteConfigService was already checked at the top of the method, so this repeated
            // check always passes.
            Intrinsics.checkNotNullParameter(remoteConfigService, "fireBaseRemoteConfigService");
            // Multi-purchase text needs both the remote flag and a limit above 1: with the flag
            // on, limit 3 gives "...maximum 3 vouchers per transaction.", while limit 1 or 0 falls
            // back to the GoPay text.
            if (remoteConfigService.provider.getBoolean("deals_voucherMultiPurchaseEnabled", false) && purchaseLimit > 1) {
                Intrinsics.checkNotNullExpressionValue("Let\u2019s get you that voucher!", "context.getString(R.stri\u2026wards_purchase_pay_title)");
                Intrinsics.checkNotNullExpressionValue("For this voucher, you can buy maximum %1$d vouchers per transaction.", "context.getString(R.stri\u2026ay_voucher_purchase_body)");
                String body = String.format("For this voucher, you can buy maximum %1$d vouchers per transaction.", Arrays.copyOf(new Object[]{Integer.valueOf(purchaseLimit)}, 1));
                Intrinsics.checkNotNullExpressionValue(body, "java.lang.String.format(format, *args)");
                Intrinsics.checkNotNullExpressionValue("Buy Voucher", "context.getString(R.string.rewards_buy_voucher)");
                viewData = new RewardsPurchaseModels.BottomSheetViewData("Let\u2019s get you that voucher!", body, "Buy Voucher");
            } else {
                Intrinsics.checkNotNullExpressionValue("Let\u2019s get you that voucher!", "context.getString(R.stri\u2026wards_purchase_pay_title)");
                Intrinsics.checkNotNullExpressionValue("You'll be paying with GoPay.", "context.getString(R.stri\u2026ewards_purchase_pay_body)");
                Intrinsics.checkNotNullExpressionValue("Buy Voucher", "context.getString(R.string.rewards_buy_voucher)");
                viewData = new RewardsPurchaseModels.BottomSheetViewData("Let\u2019s get you that voucher!", "You'll be paying with GoPay.", "Buy Voucher");
            }
        } else if (state instanceof RewardsPurchaseModels.BalanceState.InsufficientBalance) {
            Intrinsics.checkNotNullExpressionValue("You're running low on GoPay", "context.getString(R.stri\u2026_low_gopay_balance_title)");
            Intrinsics.checkNotNullExpressionValue("You can always top up your GoPay to buy this voucher.", "context.getString(R.stri\u2026_low_go_pay_balance_body)");
            Intrinsics.checkNotNullExpressionValue("Top Up", "context.getString(R.string.rewards_top_up)");
            viewData = new RewardsPurchaseModels.BottomSheetViewData("You're running low on GoPay", "You can always top up your GoPay to buy this voucher.", "Top Up");
        } else if (state instanceof RewardsPurchaseModels.BalanceState.PendingBalance) {
            Intrinsics.checkNotNullExpressionValue("Looks like you need more points", "context.getString(R.stri\u2026s_low_points_token_title)");
            Intrinsics.checkNotNullExpressionValue("Relax, play your tokens to buy this voucher.", "context.getString(R.stri\u2026_low_points_balance_body)");
            Intrinsics.checkNotNullExpressionValue("Play Token", "context.getString(R.string.rewards_play_token)");
            viewData = new RewardsPurchaseModels.BottomSheetViewData("Looks like you need more points", "Relax, play your tokens to buy this voucher.", "Play Token");
        } else if (state instanceof RewardsPurchaseModels.BalanceState.BalanceChecking) {
            Intrinsics.checkNotNullExpressionValue("Looks like you need more points", "context.getString(R.stri\u2026s_low_points_token_title)");
            Intrinsics.checkNotNullExpressionValue("Get tokens and collect more points", "context.getString(R.string.rewards_no_token_body)");
            Intrinsics.checkNotNullExpressionValue("Get Token", "context.getString(R.string.reward_get_token)");
            viewData = new RewardsPurchaseModels.BottomSheetViewData("Looks like you need more points", "Get tokens and collect more points", "Get Token");
        } else {
            if (!(state instanceof RewardsPurchaseModels.BalanceState.BalanceCached)) {
                throw new NoWhenBranchMatchedException();
            }
            // BalanceCached uses the points wording and needs two flags for the multi-purchase
            // text; the second, deals_pointsVoucherPurchaseNewAPiEnabled, is read only when the
            // first is true, otherwise multiPurchaseEnabled stays false.
            Intrinsics.checkNotNullParameter(remoteConfigService, "fireBaseRemoteConfigService");
            boolean multiPurchaseEnabled;
            if (remoteConfigService.provider.getBoolean("deals_voucherMultiPurchaseEnabled", false)) {
                Intrinsics.checkNotNullParameter(remoteConfigService, "fireBaseRemoteConfigService");
                multiPurchaseEnabled = remoteConfigService.provider.getBoolean("deals_pointsVoucherPurchaseNewAPiEnabled", false);
            } else {
                multiPurchaseEnabled = false;
            }
            // Same limit rule as the sufficient-balance branch: limit 2 with both flags on shows
            // the maximum-2 body, and any other case shows the points body.
            if (multiPurchaseEnabled && purchaseLimit > 1) {
                Intrinsics.checkNotNullExpressionValue("Let\u2019s get you that voucher!", "context.getString(R.stri\u2026ds_purchase_points_title)");
                Intrinsics.checkNotNullExpressionValue("For this voucher, you can buy maximum %1$d vouchers per transaction.", "context.getString(R.stri\u2026ay_voucher_purchase_body)");
                String body = String.format("For this voucher, you can buy maximum %1$d vouchers per transaction.", Arrays.copyOf(new Object[]{Integer.valueOf(purchaseLimit)}, 1));
                Intrinsics.checkNotNullExpressionValue(body, "java.lang.String.format(format, *args)");
                Intrinsics.checkNotNullExpressionValue("Buy Voucher", "context.getString(R.string.rewards_buy_voucher)");
                viewData = new RewardsPurchaseModels.BottomSheetViewData("Let\u2019s get you that voucher!", body, "Buy Voucher");
            } else {
                Intrinsics.checkNotNullExpressionValue("Let\u2019s get you that voucher!", "context.getString(R.stri\u2026ds_purchase_points_title)");
                Intrinsics.checkNotNullExpressionValue("Use your points to buy this voucher.", "context.getString(R.stri\u2026rds_purchase_points_body)");
                Intrinsics.checkNotNullExpressionValue("Buy Voucher", "context.getString(R.string.rewards_buy_voucher)");
                viewData = new RewardsPurchaseModels.BottomSheetViewData("Let\u2019s get you that voucher!", "Use your points to buy this voucher.", "Buy Voucher");
            }
        }
        return viewData;
    }


}
