/*
 * Presenter that submits a payment for a scanned code. createPayment shows loading and builds a
 * request from the explore response's order id, request type, metadata and receiver handle. It
 * sends the request through the repository with transactionPin as it stands at that moment. On the
 * result, loading is hidden. A success goes to the view. An error the base callback leaves
 * unhandled is recorded in analytics and shown as a network or service error. The request's
 * subscription is kept in subscriptions.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.payment.model.CreatePaymentRequest;
import com.obvaria.gopay.payment.model.CreatePaymentResponse;
import com.obvaria.gopay.scanqr.model.ActivityData;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;
import com.obvaria.gopay.sdk.network.GoPayError;

import java.util.HashMap;

public final class ScanPaymentPresenter {
    private final GoPayAnalyticsSubscriber analytics;
    private final GoPayRepository goPayService;
    /**
     * May be null, in which case every field taken from it for the request is null.
     */
    private final ScanDataExploreResponseData exploreResponse;
    /**
     * The constructor does not set it, so it stays null until a caller assigns it before
     * createPayment.
     */
    public String transactionPin;
    public final PaymentView view;
    /**
     * Holds the in-flight payment subscription; the screen clears it when it is destroyed.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Static accessors the anonymous callback below uses to reach the presenter's view and
     * analytics.
     */
    public static final PaymentView getView(ScanPaymentPresenter presenter) {
        return presenter.view;
    }

    public static final GoPayAnalyticsSubscriber getAnalytics(ScanPaymentPresenter presenter) {
        return presenter.analytics;
    }

    public final void createPayment() {
        this.view.showLoading();
        GoPayRepository service = this.goPayService;
        ScanDataExploreResponseData response = this.exploreResponse;
        ActivityData activityData;
        String orderId;
        // Each field is read through its own null-safe chain, so a missing response or
        // activityData gives null values and no exception. For example, a response whose
        // activityData is null still supplies its paymentRequestType and metadata.
        if (response != null && (activityData = response.activityData) != null) {
            orderId = activityData.orderId;
        } else {
            orderId = null;
        }
        ScanDataExploreResponseData response2 = this.exploreResponse;
        String paymentRequestType = response2 != null ? response2.paymentRequestType : null;
        ScanDataExploreResponseData response3 = this.exploreResponse;
        HashMap metadata = response3 != null ? response3.metadata : null;
        ScanDataExploreResponseData response4 = this.exploreResponse;
        ActivityData activityData2;
        String receiverPaymentHandle;
        if (response4 != null && (activityData2 = response4.activityData) != null) {
            receiverPaymentHandle = activityData2.receiverPaymentHandle;
        } else {
            receiverPaymentHandle = null;
        }
        String pin = this.transactionPin;
        Subscription subscription = service.createPayment(new CreatePaymentRequest(0, orderId, paymentRequestType, metadata, receiverPaymentHandle), pin, new ErrorHandlingCallback<CreatePaymentResponse>(this.view) {
            @Override
            public final void onSuccess(CreatePaymentResponse result) {
                CreatePaymentResponse paymentResponse = result;
                Intrinsics.checkParameterIsNotNull(paymentResponse, "it");
                // Loading is hidden before the result is handed on, so the view has left its
                // loading state when onPaymentCreated runs.
                getView(ScanPaymentPresenter.this).hideLoading();
                getView(ScanPaymentPresenter.this).onPaymentCreated(paymentResponse);
            }

            @Override
            public final boolean onError(GoPayError error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                // Loading is hidden for every error, including errors the base callback handles
                // itself.
                getView(ScanPaymentPresenter.this).hideLoading();
                // Errors not handled by the base callback are tracked and shown here
                if (!super.onError(error)) {
                    // The analytics record tags the error with this class's fully qualified name.
                    getAnalytics(ScanPaymentPresenter.this).onGoPayError(new ErrorResult(error, ScanPaymentPresenter.class.getName()));
                    // Errors caused by a flaky connection get the dedicated network notice; every
                    // other error is shown as it is.
                    if (error.isDueToFlakyNetworkConnection()) {
                        getView(ScanPaymentPresenter.this).showFlakyNetworkError();
                    } else {
                        getView(ScanPaymentPresenter.this).showGoPayError(error);
                    }
                }
                // Returns false in every case, even after an error has been shown here.
                return false;
            }
        });
        // Adding the subscription lets a later clear of the composite unsubscribe from a request
        // that is still running.
        this.subscriptions.add(subscription);
    }

    /**
     * exploreResponse is the only argument not null-checked, which is why createPayment guards
     * each read of it.
     */
    public ScanPaymentPresenter(PaymentView view, GoPayRepository goPayService, GoPayAnalyticsSubscriber analyticsSubscriber, ScanDataExploreResponseData exploreResponse) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(goPayService, "goPayService");
        Intrinsics.checkParameterIsNotNull(analyticsSubscriber, "analyticsSubscriber");
        this.view = view;
        this.goPayService = goPayService;
        this.analytics = analyticsSubscriber;
        this.exploreResponse = exploreResponse;
    }
}
