/*
 * Maps the order number of a newly placed order to fresh booking params. It empties the checkout
 * cart and its promo dishes, builds a booking for that number, pushes the params into the
 * presenter and passes them downstream.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import com.obvaria.food.network.response.BookingResponseV2;

import java.util.List;

import kotlin.collections.EmptyList;

public final class NewBookingFromOrder<T, R>
        implements Func1<T, R> {
    private PostBookingPresenter presenter;

    public NewBookingFromOrder(PostBookingPresenter postBookingPresenter) {
        this.presenter = postBookingPresenter;
    }

    @Override
    public final Object call(Object object) {
        String orderNo = (String) object;
        CartService cartManager = this.presenter.checkOutWorkflow.cartService;
        // The order is already placed, so both the promo dishes and the cart contents are dropped
        // before the screen switches to it.
        cartManager.promoDishes = EmptyList.INSTANCE;
        cartManager.clear();
        Intrinsics.checkExpressionValueIsNotNull(orderNo, "orderNo");
        // Status 6 is SEARCHING_DRIVER: the new order waits for a driver.
        BookingResponseV2 bookingResponseV2 = new BookingResponseV2(orderNo, 6);
        PostBookingParams postBookingParams = new PostBookingParams(false, orderNo, bookingResponseV2, null, null, false, "");
        // From here on, the presenter's state points at the new order number.
        this.presenter.updateBookingParams(postBookingParams);
        return postBookingParams;
    }
}
