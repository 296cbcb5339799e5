/*
 * Rx mapping function that turns a freshly fetched booking into the cancel API call. It first
 * refuses cases that the booking's status rules out. It then builds a cancel request from the
 * chosen reason, or from the default customer-app reason. It returns the API observable with
 * CancelEventPoster attached, so the local status update and analytics run only when the cancel
 * call emits.
 */
package app.core;

import com.obvaria.food.network.response.CancelReasonResponse;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import rx.functions.Func1;

import com.obvaria.food.analytics.properties.BookingStatusProperties;
import com.obvaria.food.common.OrderStatus;
import com.obvaria.food.common.network.AlreadyCanceledByDriverException;
import com.obvaria.food.common.network.CannotCancelException;
import com.obvaria.food.network.response.BookingCancelRequest;
import com.obvaria.food.network.response.BookingResponseV2;

public final class CancelBookingCall<T, R>
        implements Func1 {
    /**
     * Package-private so CancelEventPoster can read the presenter and the chosen reason when the
     * cancel call emits.
     */
    final PostBookingPresenter presenter;
    final CancelReasonResponse cancelReason;

    public CancelBookingCall(PostBookingPresenter postBookingPresenter, CancelReasonResponse cancelReason2) {
        this.presenter = postBookingPresenter;
        this.cancelReason = cancelReason2;
    }

    @Override
    public final Object call(Object object) {
        try {
            BookingResponseV2 bookingResponseV2 = (BookingResponseV2) object;
            Intrinsics.checkExpressionValueIsNotNull(bookingResponseV2, "booking");
            // A booking whose pickup is done cannot be cancelled; the exception leaves call
            // through the catch block below.
            if (bookingResponseV2.orderStatus() == OrderStatus.PICKUP_DONE) {
                throw new CannotCancelException();
            }
            // A driver cancellation counts only when flagBookingRaw is 0; otherwise the request
            // goes ahead.
            if (bookingResponseV2.flagBookingRaw == 0 && bookingResponseV2.isCancelledByDriver()) {
                throw new AlreadyCanceledByDriverException();
            }
            BookingCancelRequest bookingCancelRequest;
            if (this.cancelReason != null) {
                String orderNo;
                // The order number comes from the reducer state, not from the fetched booking;
                // null becomes an empty string.
                bookingCancelRequest = new BookingCancelRequest((orderNo = this.presenter.store.getState().getBookingStatus().orderNumber()) == null ? "" : orderNo,
                        this.cancelReason.reason, this.cancelReason.id, 0, 16);
            } else {
                String orderNo;
                // With no chosen reason, the default customer-app reason text is sent with id 0.
                bookingCancelRequest = new BookingCancelRequest((orderNo = this.presenter.store.getState().getBookingStatus().orderNumber()) == null ? "" : orderNo,
                        BookingStatusProperties.CANCELED_BY_CUSTOMER_APPS.getValue(), 0, 0, 24);
            }
            PoiMetadataAdapter.FoodRepository repository = this.presenter.repository;
            Intrinsics.checkNotNullParameter(bookingCancelRequest, "bookingCancelRequest");
            BookingCancelDataSource dataSource = repository.postBookingRepository;
            Intrinsics.checkNotNullParameter(bookingCancelRequest, "bookingCancelRequest");
            String orderNo = this.presenter.store.getState().getBookingStatus().orderNumber();
            // doOnNext runs CancelEventPoster for each item the cancel call emits, so nothing is
            // recorded locally if the call fails before emitting.
            return dataSource.getPostBookingApi().doCancelBooking(orderNo == null ? "" : orderNo, bookingCancelRequest).doOnNext(new CancelEventPoster(this));
        } catch (Throwable throwable) {
            // Every throwable, including the two cancel exceptions, is rethrown as it is, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
