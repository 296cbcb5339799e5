/*
 * Rx mapping function that ignores its input and returns the booking response currently held in
 * the presenter's reducer state.
 */
package app.core;

import rx.functions.Func1;

public final class BookingResponseSelector<T, R>
        implements Func1 {
    private PostBookingPresenter presenter;

    public BookingResponseSelector(PostBookingPresenter postBookingPresenter) {
        this.presenter = postBookingPresenter;
    }

    @Override
    public final Object call(Object input) {
        return this.presenter.store.getState().getBookingStatus();
    }
}
