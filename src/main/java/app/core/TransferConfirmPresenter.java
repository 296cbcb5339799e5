/*
 * Drives a payment-confirmation screen. It holds the confirmation data, the available promotions
 * and the current selection, applies a chosen promotion to the amount, and on pay checks the
 * balance and sends one of three transfer requests. pay picks the route from kartakuPayment and
 * scanData and gives the request a callback bound to this presenter. Those callbacks read the
 * view, confirmation data, selected promotion, paymentTitle and callbackUrl through package access
 * or the static accessors, record analytics through trackSuccess and trackFailure, and clear
 * pendingTransactionId. selectPromotion must run before pay for a promotion to change the amount,
 * because pay reads confirmationData.transferAmount as applyPromotion left it.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.net.Uri;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.events.GoPayMerchantTransferFailed;
import com.obvaria.gopay.events.GoPayMerchantTransferSubmitted;
import com.obvaria.gopay.events.GoPayMerchantTransferSuccessful;
import com.obvaria.gopay.payment.model.KartakuTransferRequestBody;
import com.obvaria.gopay.payment.model.MerchantTransferRequestBody;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.widget.v2.model.Price;
import com.obvaria.gopay.sdk.widget.v2.model.PromoDetails;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

import java.util.ArrayList;

public final class TransferConfirmPresenter {
    public final GoPayAnalyticsSubscriber analyticsSubscriber;
    public final String recommendedPromotionId;
    /**
     * Sent with each transfer request and copied into the success confirmation; each callback sets
     * it to null after success or failure.
     */
    public String pendingTransactionId;
    final GoPayNavigation goPayRemoteConfig;
    private final String analyticsSessionId;
    final TransferConfirmView view;
    /**
     * Shared mutable model: applyPromotion and pay overwrite its transferAmount, and the callbacks
     * build their confirmations from it.
     */
    final ConfirmationDataModel confirmationData;
    private final GoPayRepository goPayService;
    private final ContactsStore goPaySdk;
    final boolean kartakuPayment;
    /**
     * Indexed directly by selectPromotion, so an index outside the list throws
     * IndexOutOfBoundsException.
     */
    final ArrayList<Promotion> promotions;
    final String voucherId;
    private final ScanDataExploreResponseData scanData;
    final Uri callbackUrl;
    final String callbackReference;
    /**
     * Rebuilt on each selectPromotion call with a non-null promotion.
     */
    PromoDetails promoDetails;
    String paymentTitle;
    int selectedIndex;
    Promotion selectedPromotion;
    /**
     * Collects each request's Subscription so they can all be unsubscribed as a group.
     */
    CompositeSubscription subscriptions;
    /**
     * Holds at most one id, the selected promotion's; it is cleared on every pay, so with none
     * selected it is empty.
     */
    private ArrayList<String> promotionIds;
    /**
     * The amount as given at construction, before any promotion; pay restores it when no promotion
     * is selected, which undoes an earlier applyPromotion.
     */
    private final long originalTransferAmount;

    public TransferConfirmPresenter(String analyticsSessionId, TransferConfirmView view, ConfirmationDataModel confirmationDataModel, GoPayRepository goPayService, ContactsStore goPaySdk, GoPayAnalyticsSubscriber analytics, boolean kartakuPayment, ArrayList<Promotion> promotions, String recommendedPromotionId, String voucherId, GoPayNavigation goPayRemoteConfig, ScanDataExploreResponseData scanData, Uri callbackUrl, String callbackReference) {

        this.analyticsSessionId = analyticsSessionId;
        this.view = view;
        this.confirmationData = confirmationDataModel;
        this.goPayService = goPayService;
        this.goPaySdk = goPaySdk;
        this.analyticsSubscriber = analytics;
        this.kartakuPayment = kartakuPayment;
        this.promotions = promotions;
        this.recommendedPromotionId = recommendedPromotionId;
        this.voucherId = voucherId;
        this.goPayRemoteConfig = goPayRemoteConfig;
        this.scanData = scanData;
        this.callbackUrl = callbackUrl;
        this.callbackReference = callbackReference;
        this.promotionIds = new ArrayList<>();
        this.originalTransferAmount = confirmationDataModel.transferAmount;
        // The title every callback passes to showConfirmation; it depends only on kartakuPayment.
        this.paymentTitle = (!kartakuPayment) ? "GoPay.Merchant Pay" : "GoPay.Kartaku Pay";

        this.subscriptions = new CompositeSubscription();
    }

    // Accessors used by the transfer callbacks.
    public static final Promotion getSelectedPromotion(TransferConfirmPresenter presenter) {
        return presenter.selectedPromotion;
    }

    public static final ConfirmationDataModel getConfirmationData(TransferConfirmPresenter presenter) {
        return presenter.confirmationData;
    }

    public static final void reportFailure(TransferConfirmPresenter presenter, GoPayError error, String paymentMethod) {
        presenter.trackFailure(error, paymentMethod);
    }

    public static final TransferConfirmView getView(TransferConfirmPresenter presenter) {
        return presenter.view;
    }

    public static final void notifySuccess(TransferConfirmPresenter presenter, String paymentMethod) {
        presenter.trackSuccess(paymentMethod);
    }

    public static void submitPayment(TransferConfirmPresenter presenter, String paymentOption) {
        // Pays with an empty token.
        presenter.pay("", paymentOption);
    }

    public final void pay(String token, String paymentOption) {
        // Brings promotionIds and the amount in line with the current selection. For example, if
        // the selection was cleared after a promotion lowered 100000 to 80000, the amount goes
        // back to 100000 before the balance check.
        Promotion promotion = this.selectedPromotion;
        this.promotionIds.clear();
        if (promotion != null) {
            this.promotionIds.add(promotion.promotionId);
        } else {
            this.confirmationData.transferAmount = this.originalTransferAmount;
        }
        long transferAmount = this.confirmationData.transferAmount;

        // The balance check is skipped entirely when feature_pay_pw_offline is on; otherwise a
        // balance of 50000 against 80000 shows insufficient balance and sends nothing.
        if (!this.goPayRemoteConfig.remoteConfigService.provider.getBoolean("feature_pay_pw_offline", false) && GoPayUiUtils.getBalanceForAnalytics(this.goPaySdk) < transferAmount) {
            this.view.showInsufficientBalance();
        } else if (this.kartakuPayment) {
            submitKartakuTransferWithCallback(this.promotionIds, token, paymentOption);
        } else if (this.scanData != null) {
            submitKartakuTransfer(this.promotionIds, token, paymentOption);
        } else {
            // The merchant route takes no token, and its analytics use an empty payment method.
            submitMerchantTransfer(this.promotionIds);
        }
    }

    private final void submitKartakuTransfer(ArrayList<String> promotionIds, String token, String pmethod) {
        // Analytics and showProgress run before the request, so progress is shown before any
        // callback can hide it.
        trackSubmitted(pmethod);
        this.view.showProgress();
        // The body carries the receiver id, promotion ids and token, but no amount.
        KartakuTransferRequestBody body = new KartakuTransferRequestBody(this.confirmationData.receiverId, promotionIds, token);
        Subscription subscription = this.goPayService.fulfillKartakuPayment(body, this.pendingTransactionId,
                new KartakuTransferCallback(this, pmethod, this.view));
        subscriptions.add(subscription);
    }

    private final void submitMerchantTransfer(ArrayList<String> promotionIds) {
        trackSubmitted("");
        this.view.showProgress();
        // Unlike the Kartaku bodies, this one carries the transfer amount, already reduced if a
        // promotion was applied.
        MerchantTransferRequestBody body = new MerchantTransferRequestBody(this.confirmationData.receiverId, this.confirmationData.transferAmount, promotionIds);
        Subscription subscription = this.goPayService.transferToMerchant(body, this.pendingTransactionId,
                new MerchantTransferCallback(this, view));
        subscriptions.add(subscription);
    }

    private final void submitKartakuTransferWithCallback(ArrayList<String> promotionIds, String token, String paymentMethod) {
        trackSubmitted(paymentMethod);
        this.view.showProgress();
        KartakuTransferRequestBody body = new KartakuTransferRequestBody(
                this.confirmationData.receiverId, promotionIds, token);
        // Same body as submitKartakuTransfer, but sent through transferToKartaku with
        // KartakuTransferWithPromoCallback.
        Subscription subscription = this.goPayService.transferToKartaku(body, this.pendingTransactionId,
                new KartakuTransferWithPromoCallback(this, paymentMethod, view));
        subscriptions.add(subscription);
    }

    private final void trackSubmitted(String paymentMethod) {
        // The voucher flag is true only when StringUtils.isEmpty rejects voucherId and it equals
        // the selected promotion's id. voucherId "V1" with selected promotion "V1" gives true;
        // with no selection the comparison is against null and gives false.
        this.analyticsSubscriber.onGoPayMerchantTransferSubmittedEvent(
                new GoPayMerchantTransferSubmitted(this.analyticsSessionId, String.valueOf(this.confirmationData.transferAmount),
                        this.kartakuPayment ? "Online" : "Offline", this.confirmationData.receiverName,
                        StringUtils.isEmpty(this.voucherId) != true && Intrinsics.areEqual(this.voucherId, this.selectedPromotion != null ? this.selectedPromotion.promotionId : null),
                        this.voucherId, paymentMethod));
    }

    static void notifyMerchantSuccess(TransferConfirmPresenter presenter) {
        presenter.trackSuccess("");
    }

    private final void trackSuccess(String paymentMethod) {
        GoPayNavigation remoteConfig = this.goPayRemoteConfig;
        // The success event is skipped only when feature_pay_success_screen is on in both the
        // remote config and the feature flags; if either is off, the event is sent.
        if (!(remoteConfig.remoteConfigService.provider.getBoolean("feature_pay_success_screen", false) && remoteConfig.tagger.featureFlags.isEnabled("feature_pay_success_screen"))) {
            this.analyticsSubscriber.onGoPayMerchantTransferSuccessfulEvent(
                    new GoPayMerchantTransferSuccessful(this.analyticsSessionId, String.valueOf(this.confirmationData.transferAmount),
                            this.kartakuPayment ? "Online" : "Offline", this.confirmationData.receiverName, paymentMethod, 16));
        }
    }

    static void notifyMerchantFailure(TransferConfirmPresenter presenter, GoPayError error) {
        presenter.trackFailure(error, "");
    }

    final void trackFailure(GoPayError error, String paymentMethod) {
        // Sends two events: a transfer-failed event with the error's code and title, then an
        // ErrorResult tagged with this class's name.
        this.analyticsSubscriber.onGoPayMerchantTransferFailedEvent(
                new GoPayMerchantTransferFailed(this.analyticsSessionId, String.valueOf(this.confirmationData.transferAmount),
                        this.kartakuPayment ? "Online" : "Offline", this.confirmationData.receiverName,
                        error.getErrorCode(), error.getMessageTitle(), paymentMethod));

        this.analyticsSubscriber.onGoPayError(new ErrorResult(error, TransferConfirmPresenter.class.getName()));
    }

    public final void selectPromotion(int index) {
        int promoIndex = index;
        // The index and the element are stored even when the element is null. A null element
        // leaves promoDetails, the view and the amount untouched until pay resets the amount.
        selectedIndex = promoIndex;
        Promotion promotion = this.promotions.get(promoIndex);
        this.selectedPromotion = promotion;
        if (promotion != null) {
            String amount = RegexUtil.amountAfterPromotion(promotion);
            String promoMessage = view.getPromoAmountText(promotion);
            long totalAmount = promotion.paymentAmount.longValue();
            // Discount and cashback each depend on promotionType, so at most one is non-zero: a
            // "DISCOUNT" promotion of 5000 gives discount 5000 and cashback 0.
            Long discount = (Long) getDiscountAmount(promotion);
            boolean isOffline = false;
            // Long.parseLong throws NumberFormatException if the post-promotion amount text is not
            // a plain integer.
            Long newAmount = Long.parseLong(amount);
            Long cashback = (Long) getCashbackAmount(promotion);
            this.promoDetails = new PromoDetails(true, promoMessage, new Price(totalAmount, discount, isOffline, newAmount, cashback, 4), null);
            this.view.showPromoDetails(promotion);
            // With feature_pay_pw_offline on, the online flow is shown instead of the
            // promo-selection view.
            if (this.goPayRemoteConfig.remoteConfigService.provider.getBoolean("feature_pay_pw_offline", false)) {
                this.view.showOnlinePaymentFlow();
            } else {
                this.view.showPromoSelection(promotion);
            }
            // applyPromotion parses the same amount again and writes it into the shared model.
            applyPromotion(promotion);
        }
    }

    static long getCashbackAmount(Promotion promotion) {
        long cashback = 0;
        // Intrinsics.areEqual compares null-safely, so a null promotionType gives 0.
        if (Intrinsics.areEqual(promotion.promotionType, "CASHBACK")) {
            cashback = promotion.promotionAmount.longValue();
        }
        return cashback;
    }

    static long getDiscountAmount(Promotion promotion) {
        long discount = 0;
        if (Intrinsics.areEqual(promotion.promotionType, "DISCOUNT")) {
            discount = promotion.promotionAmount.longValue();
        }
        return discount;
    }

    final void applyPromotion(Promotion promotion) {
        String amount = RegexUtil.amountAfterPromotion(promotion);
        // The amount label is updated only when the offline flag is off, but the model amount
        // below changes either way.
        if (!this.goPayRemoteConfig.remoteConfigService.provider.getBoolean("feature_pay_pw_offline", false)) {
            this.view.setAmountToTransfer(amount);
        }
        // This value is what pay later checks against the balance and sends in the merchant body.
        this.confirmationData.transferAmount = Long.parseLong(amount);
        this.view.updateConfirmationData(this.confirmationData);
    }
}
