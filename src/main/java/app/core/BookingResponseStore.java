package app.core;

import com.obvaria.food.network.response.BookingResponseV2;

import javax.inject.Inject;

/**
 * Keeps the last booking response that was read, so the order summary can be built from it.
 */
public final class BookingResponseStore {
    /**
     * The latest stored response; null until a response has been stored.
     */
    public Snapshot snapshot;

    @Inject
    public BookingResponseStore() {
    }

    /**
     * One stored booking response.
     */
    public static final class Snapshot {
        public final BookingResponseV2 bookingResponse;

        public Snapshot(BookingResponseV2 bookingResponse) {
            this.bookingResponse = bookingResponse;
        }
    }
}
