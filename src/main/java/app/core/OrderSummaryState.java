/*
 * Base type for order summary states. Its private no-arg constructor is reached only through the
 * byte overload, which ignores its argument. LegacyOrderSummary wraps one non-null
 * BookingResponseV2 with value-based equality.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.BookingResponseV2;

public abstract class OrderSummaryState {
    private OrderSummaryState() {
    }

    public OrderSummaryState(byte b) {
        this();
    }

    public static final class LegacyOrderSummary extends OrderSummaryState {
        public final BookingResponseV2 bookingResponse;

        public LegacyOrderSummary(BookingResponseV2 bookingResponse) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(bookingResponse, "bookingResponse");
            this.bookingResponse = bookingResponse;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two summaries are equal when their booking responses are equal by
            // BookingResponseV2.equals, through the null-safe Intrinsics.areEqual.
            if (this != obj) {
                return (obj instanceof LegacyOrderSummary) && Intrinsics.areEqual(this.bookingResponse, ((LegacyOrderSummary) obj).bookingResponse);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            BookingResponseV2 bookingResponseV2 = this.bookingResponse;
            // Delegates to the response's hash so that equal summaries hash alike, as equals
            // requires.
            return bookingResponseV2 != null ? bookingResponseV2.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "LegacyOrderSummary(bookingResponse=" + this.bookingResponse + ")";
        }
    }
}
