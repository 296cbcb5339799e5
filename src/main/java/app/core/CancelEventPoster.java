/*
 * Runs when the cancel call emits. It marks the stored ongoing order as cancelled by the customer,
 * then posts a cancellation analytics event built from the booking in the presenter's reducer
 * state. The event carries the status at cancel time and the reason text. It also carries the
 * first route's merchant id and item count, the price, fee and distance, the payment split, and
 * the order number, driver id and voucher id.
 */
package app.core;

import com.obvaria.food.network.response.CancelReasonResponse;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.analytics.events.BookingCanceledByUserEvent;
import com.obvaria.food.analytics.properties.BookingStatusProperties;
import com.obvaria.food.common.OrderStatus;
import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.network.repository.OngoingOrderStatus;
import com.obvaria.food.network.response.BookingResponseV2;
import com.obvaria.food.network.response.RouteItemResponse;
import com.obvaria.food.network.response.RouteResponse;

import java.util.List;

final class CancelEventPoster<T>
        implements Action1 {
    /**
     * Gives access to the presenter and to the chosen reason of the call that created this action.
     */
    private CancelBookingCall cancelBookingCall;

    CancelEventPoster(CancelBookingCall cancelBookingCall) {
        this.cancelBookingCall = cancelBookingCall;
    }

    @Override
    public final void call(Object object) {
        PoiMetadataAdapter.FoodRepository repository = this.cancelBookingCall.presenter.repository;
        String orderNo = this.cancelBookingCall.presenter.store.getState().getBookingStatus().orderNumber();
        if (orderNo == null) {
            orderNo = "";
        }
        OngoingOrderStatus ongoingOrderStatus = OngoingOrderStatus.CUSTOMER_CANCELLED;
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(ongoingOrderStatus, "ongoingOrderStatus");
        // The ongoing booking is updated before the event is built, using the same state order
        // number, with null turned into an empty string.
        repository.ongoingBookingRepository.updateOrderStatus(orderNo, ongoingOrderStatus);
        PostBookingPresenter postBookingPresenter = this.cancelBookingCall.presenter;
        CancelReasonResponse cancelReason = this.cancelBookingCall.cancelReason;
        AnalyticsService analyticsService = postBookingPresenter.analyticsService;
        BookingResponseV2 bookingResponse = postBookingPresenter.store.getState().getBookingStatus();
        Intrinsics.checkNotNullParameter(bookingResponse, "bookingResponse");
        BookingAnalyticsService tracker = analyticsService.bookingAnalyticsService;
        Intrinsics.checkNotNullParameter(bookingResponse, "bookingResponse");
        // Any status other than searching for a driver is reported as on the way to pickup.
        String bookingStatus = bookingResponse.orderStatus() == OrderStatus.SEARCHING_DRIVER
                ? BookingStatusProperties.SEARCHING_DRIVER.getValue() : BookingStatusProperties.OTW_TO_PICKUP.getValue();
        String reasonText;
        // Falls back to the default customer-app reason when no reason was chosen or when the
        // chosen reason has no text.
        if (cancelReason == null || (reasonText = cancelReason.reason) == null) {
            reasonText = BookingStatusProperties.CANCELED_BY_CUSTOMER_APPS.getValue();
        }
        List routes = bookingResponse.routes();
        Intrinsics.checkNotNullParameter(routes, "$this$firstOrNull");
        // Only the first route is used; an empty route list, or a route without a merchant id,
        // gives merchant id 0.
        RouteResponse firstRoute = (RouteResponse) (routes.isEmpty() ? null : routes.get(0));
        Number merchantId;
        int merchantIdValue;
        if (firstRoute != null && (merchantId = firstRoute.merchantId) != null) {
            merchantIdValue = merchantId.intValue();
        } else {
            merchantIdValue = 0;
        }
        List itemRoutes = bookingResponse.routes();
        Intrinsics.checkNotNullParameter(itemRoutes, "$this$firstOrNull");
        RouteResponse firstItemRoute = (RouteResponse) (itemRoutes.isEmpty() ? null : itemRoutes.get(0));
        List<RouteItemResponse> items;
        int itemCount;
        // For example, a first route with three items gives 3; no route or a null item list gives
        // 0.
        if (firstItemRoute != null && (items = firstItemRoute.items) != null) {
            itemCount = items.size();
        } else {
            itemCount = 0;
        }
        // The int casts drop any fractional part; the distance stays a double.
        int estimatedPrice = (int) bookingResponse.estimatedPrice();
        int deliveryFee = (int) bookingResponse.deliveryFee();
        double totalDistance = bookingResponse.totalDistance();
        String payLaterPlanName = tracker.payLaterStore.getPlanName();
        PaymentMode.PaymentModeHelper companion = PaymentMode.Companion;
        // The payment type name depends on the mode and on whether the cash amount is above zero.
        String paymentType = PaymentMode.Companion.getAnalyticsName(bookingResponse.paymentMode(), bookingResponse.cashAmount() > 0L);
        PaymentMode paymentMode = bookingResponse.paymentMode();
        Double payLaterAmount;
        // The amount counts as pay-later only in PAY_LATER mode, and the next switch does the same
        // for GO_PAY. Since the mode is a single value, at most one of the two amounts is
        // non-zero.
        switch (paymentMode) {
            case PAY_LATER:
                payLaterAmount = (double) bookingResponse.goPayAmount();
                break;
            default:
                payLaterAmount = 0.0;
                break;
        }
        PaymentMode goPayMode = bookingResponse.paymentMode();
        Double goPayAmount;
        switch (goPayMode) {
            case GO_PAY:
                goPayAmount = (double) bookingResponse.goPayAmount();
                break;
            default:
                goPayAmount = 0.0;
                break;
        }
        Double cashAmount = (double) bookingResponse.cashAmount();
        String orderNumber = String.valueOf(bookingResponse.orderNumber());
        int driverId = bookingResponse.driverId();
        String voucherId = bookingResponse.voucherId();
        // The event goes to the booking tracker's event bus, with the plan name read from its
        // pay-later store.
        tracker.eventBus.post(new BookingCanceledByUserEvent(bookingStatus, reasonText, merchantIdValue, itemCount, estimatedPrice, deliveryFee, totalDistance, payLaterPlanName, paymentType, payLaterAmount, goPayAmount, cashAmount, orderNumber, driverId, voucherId));
    }
}
