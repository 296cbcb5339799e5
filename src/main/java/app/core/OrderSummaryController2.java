/*
 * Presents an order summary and its rating-details step, driving a view through the
 * OrderSummaryView2 contract. onReasonSelected must run first. It stores the data manager and
 * event handler, then either hands a cached summary straight to onItemSelected or starts a fetch
 * whose listener calls back into this object. onItemSelected turns the summary into a header and
 * an ordered list of items for the view, and stores that header, which onRatingChanged later needs
 * along with the data manager. onError and the remaining callbacks map outcomes to view states and
 * analytics events.
 */
package app.core;


import rx.Subscription;
import kotlin.jvm.internal.Intrinsics;
import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.launchpad.launcher.OrderStatus;
import com.obvaria.launchpad.launcher.OrderSummaryData;
import com.obvaria.launchpad.launcher.PaymentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class OrderSummaryController2 implements OrderSummaryContracts.OrderFeedbackPresenter, OrderSummaryCallback2 {
    /**
     * Only asked whether the wallet is blocked; a blocked wallet turns off the tip option in
     * onRatingChanged.
     */
    private final ContactsStore goPaySdk;
    /**
     * Set by onReasonSelected. Reading it before then throws an uninitialized-property exception
     * rather than a NullPointerException.
     */
    private OrderSummaryController dataManager;
    /**
     * Null until onReasonSelected runs. While it is unset, analytics calls and showOrderDetails
     * are skipped.
     */
    private FeedbackData eventHandler;
    private OrderSummaryContracts.OrderSummaryView2 view;
    /**
     * The last summary delivered to onItemSelected. getOrderNumber prefers its number over the
     * data manager's.
     */
    private OrderSummary orderSummary;
    /**
     * The fetch in flight, if any. It stays null when the data manager already held a summary.
     */
    private Subscription subscription;
    /**
     * Built in onItemSelected. onRatingChanged throws if it runs before any summary has arrived.
     */
    private OrderSummaryHeaderItem headerItem;
    private OrderSummaryProvider orderRepository;

    /**
     * Both arguments are null-checked up front, so a missing view or store fails here rather than
     * in a later callback.
     */
    public OrderSummaryController2(OrderSummaryContracts.OrderSummaryView2 orderSummaryView2, ContactsStore goPaySdk) {
        Intrinsics.checkParameterIsNotNull(orderSummaryView2, "view");
        Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");
        this.view = orderSummaryView2;
        this.goPaySdk = goPaySdk;
    }

    /** Order number of the loaded summary, falling back to the data manager's, never null. */
    private final String getOrderNumber() {
        OrderSummary orderSummaryData2 = this.orderSummary;
        OrderSummaryData data;
        String orderNumber;
        // Falls back to the data manager whenever the summary, its data or its number is missing.
        // That path throws if onReasonSelected has not run.
        if (orderSummaryData2 == null || (data = orderSummaryData2.orderSummaryData) == null
                || (orderNumber = data.orderNumber) == null) {
            OrderSummaryController feedbackReasonData = this.dataManager;
            if (feedbackReasonData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataManager");
            }
            orderNumber = feedbackReasonData.getOrderNumber();
        }
        // Returns an empty string instead of null when neither source has a number.
        return orderNumber == null ? "" : orderNumber;
    }

    /**
     * Entry point. Stores the collaborators, shows progress, loads the summary and records how the
     * screen was opened.
     */
    @Override
    public final void onReasonSelected(OrderSummaryController feedbackReasonData, FeedbackData feedbackData) {
        Intrinsics.checkParameterIsNotNull(feedbackReasonData, "orderSummaryDataManager");
        Intrinsics.checkParameterIsNotNull(feedbackData, "eventHandler");
        this.dataManager = feedbackReasonData;
        this.eventHandler = feedbackData;
        this.orderRepository = feedbackReasonData.getOrdersHandler();
        this.view.setProgressVisible(true);
        // Cancels any earlier fetch first, so a response from an older request is not delivered
        // after this newer one starts.
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        OrderSummaryCallback2 orderSummaryCallback2 = this;
        Intrinsics.checkParameterIsNotNull(orderSummaryCallback2, "callback");
        OrderSummary orderSummaryData2 = feedbackReasonData.getOrderSummary();
        Subscription subscription2;
        // A cached summary is delivered synchronously. onItemSelected therefore runs before this
        // method returns and before the analytics below.
        if (orderSummaryData2 != null) {
            orderSummaryCallback2.onItemSelected(orderSummaryData2);
            subscription2 = null;
        } else {
            // Otherwise the orders handler fetches by order object and number. The listener wraps
            // this object as the callback for either the result or the error.
            subscription2 = feedbackReasonData.getOrdersHandler().getOrderSummaryData(feedbackReasonData.getOrderObject(),
                    feedbackReasonData.getOrderNumber(),
                    new OrderSummaryController.OrderSummaryDataListener(feedbackReasonData, orderSummaryCallback2));
        }
        this.subscription = subscription2;
        // Only these two source values emit an event; any other source tracks nothing here.
        if (Intrinsics.areEqual(feedbackData.source, "RatingPopup")) {
            feedbackData.trackPopupEvent("PopupShown");
        } else if (Intrinsics.areEqual(feedbackData.source, "BookingComplete")) {
            Map hashMap = new HashMap();
            hashMap.put("ServiceType", feedbackData.getItemCount());
            hashMap.put("OrderNo", feedbackData.orderNumber);
            feedbackData.analyticsTracker.track(new AnalyticsEvent2("Order Summary Shown", hashMap));
        }
    }

    /**
     * Decides whether tipping is offered, logs that rating details were shown, and asks the view
     * to show them with the given rating.
     */
    @Override
    public final void onRatingChanged(int rating) {
        OrderSummaryController feedbackReasonData = this.dataManager;
        if (feedbackReasonData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataManager");
        }
        // Reads the data manager's cached summary, not this.orderSummary. If that cache is empty,
        // the method does nothing.
        OrderSummary orderSummaryData2 = feedbackReasonData.getOrderSummary();
        if (orderSummaryData2 != null) {
            OrderSummaryListeners orderSummaryListeners = orderSummaryData2.orderSummaryListeners;
            String driverId = orderSummaryData2.orderSummaryData.driverDetails.driverId;
            boolean z;
            // Tip eligibility z works as follows. It is false when the wallet is blocked or the
            // view's app name matches the one excluded value. It is true when the order was paid
            // online or by pay-later. Otherwise it is true only for cash orders with the cash-tip
            // flag on.
            if (!this.goPaySdk.isWalletBlocked()) {
                // Online payment means a positive wallet or pay-later amount, or the GO_PAY type.
                // For example, goPayAmount 0 and payLaterAmount 12.5 sum to 12.5 > 0, so
                // paidOnline is true and z becomes true.
                boolean paidOnline = orderSummaryData2.orderSummaryData.goPayAmount
                        + orderSummaryData2.orderSummaryData.payLaterAmount > 0.0d
                        || orderSummaryData2.orderSummaryData.paymentType == PaymentType.GO_PAY;
                boolean payLater = orderSummaryData2.orderSummaryData.paymentType == PaymentType.PAY_LATER;
                if (!Intrinsics.areEqual(this.view.getOrderSummary().appName, "GojekSingapore")) {
                    if (!paidOnline && !payLater) {
                        OrderSummaryController feedbackReasonData2 = this.dataManager;
                        if (feedbackReasonData2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataManager");
                        }
                        // Cash orders only qualify when the feature flag is on
                        z = feedbackReasonData2.getFeatureFlags().getShowTipsForCashBooking()
                                && orderSummaryData2.orderSummaryData.paymentType == PaymentType.CASH;
                    } else {
                        z = true;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            // The analytics event and the display call below both need eventHandler. Without it,
            // neither the event is tracked nor the view updated.
            FeedbackData feedbackData = this.eventHandler;
            if (feedbackData != null) {
                Map hashMap = new HashMap();
                hashMap.put("ServiceType", feedbackData.getItemCount());
                hashMap.put("OrderNo", feedbackData.orderNumber);
                hashMap.put("Source", feedbackData.source);
                feedbackData.analyticsTracker.track(new AnalyticsEvent2("Rating Details Shown", hashMap));
            }
            OrderSummaryContracts.OrderSummaryView2 orderSummaryView2 = this.view;
            String a = getOrderNumber();
            OrderSummaryController feedbackReasonData3 = this.dataManager;
            if (feedbackReasonData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataManager");
            }
            OrderSummaryProvider orderStatusData = feedbackReasonData3.getOrdersHandler();
            // headerItem comes only from onItemSelected, so a rating change before any summary was
            // delivered throws here.
            OrderSummaryHeaderItem orderSummaryHeaderItem = this.headerItem;
            if (orderSummaryHeaderItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerItem");
            }
            FeedbackData feedbackData2 = this.eventHandler;
            if (feedbackData2 != null) {
                orderSummaryView2.showOrderDetails(a, rating, driverId, z, orderStatusData, orderSummaryListeners,
                        orderSummaryHeaderItem, feedbackData2);
            }
        }
    }

    /**
     * Receives the loaded summary, from cache or from the fetch. Stores it, hides progress, and
     * renders a header plus an item list.
     */
    @Override
    public final void onItemSelected(OrderSummary orderSummaryData2) {
        Intrinsics.checkParameterIsNotNull(orderSummaryData2, "orderSummary");
        this.orderSummary = orderSummaryData2;
        this.view.setProgressVisible(false);
        String status = orderSummaryData2.orderSummaryData.orderStatus.name();
        int iconResId = orderSummaryData2.orderSummaryResources.getIconResId();
        int a = orderSummaryData2.orderSummaryResources
                .getOrderStatusTextResId(orderSummaryData2.orderSummaryData.orderStatus);
        Date c = orderSummaryData2.orderSummaryData.orderTime;
        String b = orderSummaryData2.orderSummaryData.orderNumber;
        // The header holds the status enum name alongside its text resource, plus the order time
        // and number.
        this.headerItem = new OrderSummaryHeaderItem(iconResId, status, a, c, b);
        OrderSummaryContracts.OrderSummaryView2 orderSummaryView2 = this.view;
        OrderSummaryHeaderItem orderSummaryHeaderItem = this.headerItem;
        if (orderSummaryHeaderItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerItem");
        }
        // Items are appended in display order: rating, driver, delivery, order details, payment.
        // Only the delivery item is always present.
        ArrayList<OrderStepMapper.IntHolder> arrayList = new ArrayList<>();
        // The rating row appears only for finished orders.
        if (orderSummaryData2.orderSummaryData.orderStatus == OrderStatus.DONE) {
            arrayList.add(new RatingOrderSummaryItem(orderSummaryData2.orderSummaryData.rating));
        }
        // The driver card is skipped when the driver id is blank, for example empty or whitespace
        // only.
        if (!kotlin.text.StringsKt.isBlank(orderSummaryData2.orderSummaryData.driverDetails.driverId)) {
            arrayList.add(new DriverDetailsOrderSummaryItem(orderSummaryData2.orderSummaryData.driverDetails));
        }
        arrayList.add(new DeliveryDetailsOrderSummaryItem(orderSummaryData2.orderSummaryResources.getTripDetailsTextResId(), orderSummaryData2.orderSummaryResources.getPickUpTitleTextResId(), orderSummaryData2.orderSummaryData.pickUpLocationText, orderSummaryData2.orderSummaryResources.getPickUpIconResId(), orderSummaryData2.orderSummaryResources.getDropTitleTextResId(), orderSummaryData2.orderSummaryData.dropLocationText, orderSummaryData2.orderSummaryResources.getDropIconResId(), orderSummaryData2.orderSummaryData.distanceInKms, orderSummaryData2.orderSummaryData.serviceType, orderSummaryData2.orderSummaryData.senderName, orderSummaryData2.orderSummaryData.receiverName));
        // Order details are added only when at least one detail exists.
        if (orderSummaryData2.orderSummaryData.orderDetails.size() > 0) {
            arrayList.add(new OrderDetailsOrderSummaryItem(orderSummaryData2.orderSummaryResources.getOrderDetailsTextResId(), orderSummaryData2.orderSummaryData.orderDetails));
        }
        // Payment is shown for DONE or REJECTED orders. For CANCELED it is shown only with a
        // positive fee, so a cancellation with fee 0.0 gets no payment block.
        if (orderSummaryData2.orderSummaryData.orderStatus == OrderStatus.DONE || orderSummaryData2.orderSummaryData.orderStatus == OrderStatus.REJECTED || (orderSummaryData2.orderSummaryData.orderStatus == OrderStatus.CANCELED && orderSummaryData2.orderSummaryData.cancellationFee > 0.0d)) {
            PaymentType paymentType = orderSummaryData2.orderSummaryData.paymentType;
            // A null payment type falls back to CASH, because the payment item's constructor
            // rejects null.
            PaymentType type = paymentType == null ? PaymentType.CASH : paymentType;
            arrayList.add(new PaymentDetailsOrderSummaryItem(orderSummaryData2.orderSummaryData.paymentDetails, orderSummaryData2.orderSummaryData.totalAmount, orderSummaryData2.orderSummaryData.goPayAmount, orderSummaryData2.orderSummaryData.payLaterAmount, orderSummaryData2.orderSummaryData.cashAmount, Double.valueOf(orderSummaryData2.orderSummaryData.cancellationFee), orderSummaryData2.orderSummaryData.cashback, orderSummaryData2.orderSummaryData.goPayPaymentToken, type, orderSummaryData2.orderSummaryData.maskedCardNumber, orderSummaryData2.orderSummaryData.currencyCode));
        }
        orderSummaryView2.showOrderSummary(orderSummaryHeaderItem, arrayList, orderSummaryData2.orderSummaryListeners);
    }

    /**
     * First clears the view to the empty state. Then picks what to show based on the error kind
     * returned by toApiError.
     */
    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        OrderSummaryContracts.OrderSummaryView2 orderSummaryView2 = this.view;
        orderSummaryView2.showEmpty();
        ApiError a = ApiErrorMappingKt.toApiError(th);
        if (a instanceof ApiError.Errors) {
            ApiError.Errors errors = (ApiError.Errors) a;
            Object obj = null;
            // Finds the first error with the email-not-verified code. A match takes priority over
            // every other error in the list.
            for (Object next : (Iterable) errors.errors) {
                if (Intrinsics.areEqual("InvoiceService_EmailNotVerified", ((com.obvaria.network.apierror.Error) next).code)) {
                    obj = next;
                    break;
                }
            }
            if (obj != null) {
                // That case shows a toast built from the order number instead of an error message.
                orderSummaryView2.showToast(getOrderNumber());
            } else if (!((Collection) errors.errors).isEmpty()) {
                // Otherwise shows the first error's message. An empty list leads to a null
                // message.
                orderSummaryView2.showErrorMessage(kotlin.collections.CollectionsKt.first(errors.errors).message);
            } else {
                orderSummaryView2.showErrorMessage(null);
            }
        } else if (a instanceof ApiError.Unknown) {
            orderSummaryView2.showErrorMessage(null);
        } else if (a instanceof ApiError.Empty) {
            orderSummaryView2.showLoading();
        } else if (a instanceof ApiError.ServerError) {
            orderSummaryView2.dismissDialog();
        }
    }

    /**
     * Only hides the loading indicator in the view.
     */
    @Override
    public final void onSubmitClicked() {
        OrderSummaryContracts.OrderSummaryView2 orderSummaryView2 = this.view;
        orderSummaryView2.hideLoading();
    }

    /**
     * Tracks the popup as expanded when an event handler is set. The view is not changed.
     */
    @Override
    public final void onBackPressed() {
        FeedbackData feedbackData = this.eventHandler;
        if (feedbackData != null) {
            feedbackData.trackPopupEvent("PopupExpanded");
        }
    }

    /**
     * Turns progress off, dismisses the dialog, and brings the content back into view.
     */
    @Override
    public final void onDismiss() {
        this.view.setProgressVisible(false);
        this.view.dismissDialog();
        this.view.showContent();
    }

    /**
     * Shows the empty state, then clears the content.
     */
    @Override
    public final void onSuccess() {
        OrderSummaryContracts.OrderSummaryView2 orderSummaryView2 = this.view;
        orderSummaryView2.showEmpty();
        orderSummaryView2.clearContent();
    }
}
