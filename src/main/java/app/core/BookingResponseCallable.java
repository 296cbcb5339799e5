/*
 * Wraps the given booking response in a new snapshot, stores it on the store reached through the
 * holder, and returns a legacy order summary built from that snapshot's booking response. Each
 * call replaces whatever snapshot the store held before.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.BookingResponseV2;

import java.util.concurrent.Callable;

public final class BookingResponseCallable
        implements Callable {
    private BookingResponseHolder holder;
    private BookingResponseV2 bookingResponse;

    public BookingResponseCallable(BookingResponseHolder bookingResponseHolder, BookingResponseV2 bookingResponseV2) {
        this.holder = bookingResponseHolder;
        this.bookingResponse = bookingResponseV2;
    }

    @Override
    public final Object call() {
        BookingResponseStore bookingResponseStore = this.holder.store;
        BookingResponseV2 bookingResponseV2 = this.bookingResponse;
        Intrinsics.checkNotNullParameter(bookingResponseV2, "bookingResponse");
        Intrinsics.checkNotNullParameter(bookingResponseV2, "bookingResponse");
        Intrinsics.checkNotNullParameter(bookingResponseV2, "bookingResponse");
        // The summary on the next line reads the booking response back from the snapshot just
        // stored, not from the field.
        bookingResponseStore.snapshot = new BookingResponseStore.Snapshot(bookingResponseV2);
        return new OrderSummaryState.LegacyOrderSummary(bookingResponseStore.snapshot.bookingResponse);
    }
}
