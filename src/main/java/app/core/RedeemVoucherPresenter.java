/*
 * Presenter that redeems a voucher code, reports progress through a view callback and reports
 * results on an event bus. redeemVoucher posts the entered code first. For a non-empty code it
 * builds a request from the session user id and subscribes through the repository, keeping the
 * subscription in disposables. On success it updates the view and posts a receipt built from the
 * response. On error it posts an error event and, unless the base handler consumed the error,
 * shows the message.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.voucher.model.RedeemVoucherRequest;
import com.obvaria.gopay.voucher.model.RedeemVoucherResponse;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

public final class RedeemVoucherPresenter {
   
    private final GoPayRepository goPayService;
   
    public final GoPayCallbacks voucherView;
   
    private final EventBus eventBus;
   
    private final LanguageResolver userService;
   
    public final ContactsStore goPaySdk;
   
    /**
     * Collects the request subscriptions created by redeemVoucher; public so that the owner can
     * cancel them as a group.
     */
    public final CompositeSubscription disposables;
    
    /**
     * Text compared against error messages to pick the not-found path; the static initializer sets
     * it once.
     */
    private static String voucherNotFoundMessage;

    public static final String getVoucherNotFoundMessage() {
        return voucherNotFoundMessage;
    }

     static {
        voucherNotFoundMessage = "Voucher not found";
    }

    public static final GoPayCallbacks getVoucherView(RedeemVoucherPresenter $this) {
        return $this.voucherView;
    }

    public static final EventBus getEventBus(RedeemVoucherPresenter $this) {
        return $this.eventBus;
    }

    /**
     * Copies the code, amount, name and promo group from the response into a receipt event on the
     * bus.
     */
    public static final void publishRedeemSuccess(RedeemVoucherPresenter $this, RedeemVoucherResponse redeemVoucherResponse) {
        $this.eventBus.post(new ReceiptEntry(redeemVoucherResponse.voucherCode, redeemVoucherResponse.voucherAmount, redeemVoucherResponse.voucherName, redeemVoucherResponse.promoGroup));
    }

    public RedeemVoucherPresenter(GoPayRepository goPayService, GoPayCallbacks voucherView, EventBus eventBus, LanguageResolver userService, ContactsStore goPaySdk) {
        Intrinsics.checkParameterIsNotNull(goPayService, "goPayService");
        Intrinsics.checkParameterIsNotNull(voucherView, "voucherView");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");

        this.goPayService = goPayService;
        this.voucherView = voucherView;
        this.eventBus = eventBus;
        this.userService = userService;
        this.goPaySdk = goPaySdk;
        this.disposables = new CompositeSubscription();
    }
 
    public final void redeemVoucher(final String voucherCode) {
        Intrinsics.checkParameterIsNotNull(voucherCode, "voucherCode");
        // The code is posted before the emptiness check, so even an empty entry produces a text
        // event and a completion call on the view.
        this.eventBus.post(new TextValue(voucherCode));
        this.voucherView.onComplete();
        // An empty code stops here: no request is made and nothing is added to disposables.
        if (((CharSequence) voucherCode).length() != 0) {
            this.voucherView.onDismiss();
            RedeemVoucherRequest redeemVoucherRequest = new RedeemVoucherRequest(this.userService.localeStore.getSessionCache().getUserId(), this.userService.localeStore.getSessionCache().getUserId(), voucherCode);
            Subscription subscription = this.goPayService.redeemVoucher(redeemVoucherRequest, new ErrorHandlingCallback(this.voucherView) {
                @Override
                public boolean onError(GoPayError goPayError) {
                    Intrinsics.checkParameterIsNotNull(goPayError, "goPayError");
                    RedeemVoucherPresenter.this.voucherView.onHide();
                    RedeemVoucherPresenter.this.eventBus.post(new ErrorResult(goPayError, RedeemVoucherPresenter.class.getName()));
                    // If the base handler returns true, it has already dealt with the error, so
                    // the message event and view calls below are skipped.
                    if (!super.onError(goPayError)) {
                        RedeemVoucherPresenter.this.eventBus.post(new KeyValuePair(voucherCode, goPayError.getMessage()));
                        // Exact string match: only a message equal to "Voucher not found" takes
                        // the start-with-message path. Any other text, including a null message,
                        // goes to onShowMessage.
                        if (Intrinsics.areEqual(goPayError.getMessage(), RedeemVoucherPresenter.getVoucherNotFoundMessage())) {
                            RedeemVoucherPresenter.this.voucherView.onStartWithMessage(goPayError.getMessage());
                        } else {
                            RedeemVoucherPresenter.this.voucherView.onShowMessage(goPayError.getMessage());
                        }
                    }

                    // Returns false whichever branch ran.
                    return false;
                }

                @Override
                public void onSuccess(Object redeemVoucherResponseGopayResponse) {
                    RedeemVoucherResponse redeemVoucherResponse = (RedeemVoucherResponse) redeemVoucherResponseGopayResponse;
                    Intrinsics.checkParameterIsNotNull(redeemVoucherResponse, "redeemVoucherResponseGopayResponse");
                    RedeemVoucherPresenter.this.voucherView.onHide();
                    // The view is hidden and then shown before the receipt event is posted.
                    RedeemVoucherPresenter.this.voucherView.onShow();
                    RedeemVoucherPresenter.publishRedeemSuccess(RedeemVoucherPresenter.this, redeemVoucherResponse);
                }
            });
            // Tracked in the composite so that clearing or unsubscribing it cancels a pending
            // redeem request.
            this.disposables.add(subscription);
        }
    } 
}
