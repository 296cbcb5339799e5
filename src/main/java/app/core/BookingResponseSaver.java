/*
 * Rx action that passes each booking response it receives to the presenter's ongoing booking
 * repository, so the stored ongoing booking follows the latest fetched response.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.network.response.BookingResponseV2;

public final class BookingResponseSaver<T>
        implements Action1 {
    private PostBookingPresenter presenter;

    public BookingResponseSaver(PostBookingPresenter postBookingPresenter) {
        this.presenter = postBookingPresenter;
    }

    @Override
    public final void call(Object object) {
        // A stream item that is not a booking response makes this cast throw ClassCastException.
        BookingResponseV2 bookingResponseV2 = (BookingResponseV2) object;
        PoiMetadataAdapter.FoodRepository repository = this.presenter.repository;
        Intrinsics.checkExpressionValueIsNotNull(bookingResponseV2, "it");
        Intrinsics.checkNotNullParameter(bookingResponseV2, "bookingResponseV2");
        repository.ongoingBookingRepository.onBookingResponse(bookingResponseV2);
    }
}
