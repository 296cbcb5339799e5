/*
 * Adapts an Rx success action to OrderCreatorCallbacks by casting the emitted object to
 * BookingResponse and passing its orderNumber to onSuccess.
 */
package app.core;

import rx.functions.Action1;

import com.obvaria.app.ride.api.BookingResponse;

final class BookingSuccessHandler<T> implements Action1 {
    private OrderCreator2.OrderCreatorCallbacks callbacks;

    @Override
    public final void call(Object result) {
        BookingResponse bookingResponse = (BookingResponse) result;
        callbacks.onSuccess(bookingResponse.orderNumber);
    }

    BookingSuccessHandler(OrderCreator2.OrderCreatorCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
