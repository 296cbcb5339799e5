/*
 * Backs a merchant payment view: it fetches merchant or kartaku details and creates payments
 * through the repository, giving each request a callback that reports to the ScanMerchantView.
 * Those callbacks read and write the presenter's fields through its static accessors, so the view,
 * payment type, merchant name and payment intent are state shared with them. The Subscription of
 * every request started here goes into one CompositeSubscription made in the constructor. It also
 * derives a network status for the transfer-review analytics event and splits promotions into
 * discount and cashback amounts.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import kotlin.text.StringsKt;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.events.GoPayMerchantTransferReview;
import com.obvaria.gopay.payment.model.CreatePaymentRequest;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;
import com.obvaria.gopay.utils.GoPayUtils;

public final class PaymentPresenter {

    private final GoPayNavigation remoteConfig;
    public final String transferReference;
    private final Uri callbackUri;
    public final String amount;
    @SuppressWarnings("WeakerAccess")
    public final GoPayAnalyticsSubscriber analytics;
    @SuppressWarnings("WeakerAccess")
    public final GoPayRepository goPayService;
    @SuppressWarnings("WeakerAccess")
    public final ContactsStore goPaySdk;
    /**
     * Holds the constructor's clientId. isRecurringPayment and CreatePaymentCallback both branch
     * on it, and it can be reassigned.
     */
    @SuppressWarnings("WeakerAccess")
    public String paymentType;

    @SuppressWarnings("WeakerAccess")
    public final ScanMerchantView view;
    public final CompositeSubscription subscriptions;
    public String merchantId;
    public final ScanDataExploreResponseData scanData;
    public String paymentIntent;
    public String merchantName;
    /**
     * Reference of a recurring (kartaku) bill; set by the screen before the details are fetched.
     */
    public String referenceId;

    public PaymentPresenter(@NonNull GoPayAnalyticsSubscriber analytics,
                     @NonNull GoPayRepository goPayService,
                     @NonNull ContactsStore goPaySdk,
                     String clientId,
                     @NonNull ScanMerchantView view,
                     String transferReference,
                     ScanDataExploreResponseData qrCodeData, @NonNull String amount,
                     @NonNull GoPayNavigation goPayRemoteConfig,
                     @NonNull Uri callbackUrl) {
        this.analytics = analytics;
        this.goPayService = goPayService;
        this.goPaySdk = goPaySdk;
        this.paymentType = clientId;
        this.view = view;
        this.transferReference = transferReference;
        this.scanData = qrCodeData;
        this.amount = amount;
        this.remoteConfig = goPayRemoteConfig;
        this.callbackUri = callbackUrl;
        subscriptions = new CompositeSubscription();
    }

    public static GoPayAnalyticsSubscriber getAnalytics(PaymentPresenter presenter) {
        return presenter.analytics;
    }

    public static String getPaymentType(PaymentPresenter presenter) {
        return presenter.paymentType;
    }

    public static ScanMerchantView getView(PaymentPresenter presenter) {
        return presenter.view;
    }

    public static String getMerchantName(PaymentPresenter presenter) {
        return presenter.merchantName;
    }

    public static void setPaymentIntent(PaymentPresenter presenter, String paymentIntent) {
        presenter.paymentIntent = paymentIntent;
    }

    /**
     * True only for a non-null, non-blank type that starts with "GP:RR", compared
     * case-sensitively. For example, "GP:RR01" gives true, while "gp:rr01" and "   " give false.
     */
    public boolean isRecurringPayment() {
        return paymentType != null && !StringsKt.isBlank(paymentType)
                && StringsKt.startsWith(paymentType, "GP:RR", false);
    }

    public void sendMerchantTransferReview(@NonNull ConfirmationDataModel confirmationModel) {
        analytics.onGoPayMerchantTransferReviewEvent(
                new GoPayMerchantTransferReview(transferReference, String.valueOf(confirmationModel.transferAmount), getNetworkStatus(), confirmationModel.receiverName));
    }

    /**
     * The status depends only on the payment type: a recurring type gives "Online", and anything
     * else, including a null type, gives "Offline".
     */
    @NonNull
    public String getNetworkStatus() {
        if (isRecurringPayment()) {
            return "Online";
        }

        return "Offline";
    }

    /**
     * With QR scan data the input is passed through GoPayUtils.digitsOnly and sent as a new
     * payment. Without scan data no request is made and the raw text is only shown as a message.
     */
    public void submitAmount(@NonNull String amount) {
        if (scanData != null) {
            String amountWithoutRp = GoPayUtils.digitsOnly(amount);
            createPayment(amountWithoutRp);
        } else {
            this.view.showMessage(amount);
        }
    }

    /**
     * The payment screen is shown before the request starts. Every scanData field is null-guarded
     * when the request is built. Long.parseLong needs amount to be plain decimal digits and throws
     * NumberFormatException otherwise.
     */
    private void createPayment(String amount) {
        view.showPaymentScreen();
        Subscription subscription = goPayService.createPayment(
                new CreatePaymentRequest(Long.parseLong(amount), scanData != null ? scanData.orderId : null, scanData != null ? scanData.paymentRequestType : null, scanData != null ? scanData.metadata : null,
                        scanData != null && scanData.activityData != null ? scanData.activityData.receiverPaymentHandle : null), "", new CreatePaymentCallback(this, amount, view));
        subscriptions.add(subscription);
    }

    public void getKartakuDetails(String referenceId) {
        subscriptions.add(goPayService.getKartakuDetails(referenceId, new KartakuDetailsCallback(this, referenceId, view)));
    }

    public void getMerchantDetails(String merchantId) {
        // Stored before the request starts, so the id is already on the presenter when the
        // callback runs.
        this.merchantId = merchantId;
        subscriptions.add(goPayService.getMerchantDetails(merchantId, new MerchantDetailsCallback(this, view)));
    }

    public void navigateAfterPayment() {
        // A non-blank callback URI leads to hideRetry and a blank one to showNoNetwork.
        // callbackUri must be non-null because toString is called on it.
        if (!StringsKt.isBlank(callbackUri.toString())) {
            view.hideRetry();
        } else {
            view.showNoNetwork();
        }
    }

    /**
     * A promotion counts only when its type equals "DISCOUNT" ignoring case; a null promo or any
     * other type yields 0. For a promo typed "discount" with amount 5000, this returns 5000 while
     * getCashbackAmount returns 0.
     */
    public static long getDiscountAmount(Promotion promo) {
        return promo != null && "DISCOUNT".equalsIgnoreCase(promo.promotionType) ? promo.promotionAmount.longValue() : 0L;
    }

    public static long getCashbackAmount(Promotion promo) {
        return promo != null && "CASHBACK".equalsIgnoreCase(promo.promotionType) ? promo.promotionAmount.longValue() : 0L;
    }
}
