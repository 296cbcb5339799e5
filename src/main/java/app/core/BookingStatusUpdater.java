/*
 * Rx action that writes each received booking response into the presenter's reducer state. It
 * copies the order number and booking into the params, sets the response as the booking status,
 * and then resolves the new state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.network.response.BookingResponseV2;

public final class BookingStatusUpdater<T>
        implements Action1 {
    private PostBookingPresenter presenter;

    public BookingStatusUpdater(PostBookingPresenter postBookingPresenter) {
        this.presenter = postBookingPresenter;
    }

    @Override
    public final void call(Object object) {
        BookingResponseV2 bookingResponseV2 = (BookingResponseV2) object;
        PostBookingReducer reducer = this.presenter.store;
        Intrinsics.checkExpressionValueIsNotNull(bookingResponseV2, "it");
        Intrinsics.checkNotNullParameter(bookingResponseV2, "bookingStatus");
        PostBookingParams postBookingParams = reducer.getState().getPostBookingParams();
        String orderNo = bookingResponseV2.orderNumber();
        // A null order number is stored as an empty string, so these params never hold a null
        // order number.
        PostBookingParams updatedParams = PostBookingParams.copy(postBookingParams, false, orderNo == null ? "" : orderNo, bookingResponseV2, null, 9);
        PostBookingReducer.State state = reducer.getState();
        // All other state fields are carried over unchanged from the current state.
        reducer.setState(state.copy(updatedParams, state.getRestaurantLocation(), state.getUserLocation(), state.getDriverLocation(), state.getShouldShowToast(), bookingResponseV2, state.getCancelReasons(), state.getDriverLocations()));
        reducer.resolveState();
    }
}
