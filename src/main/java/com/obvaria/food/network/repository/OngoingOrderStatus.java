/*
 * Maps a BookingResponseV2 to one ongoing-order stage, and can write a stage as JSON. The nested
 * StatusMapper, reached through the static Companion field, checks for cancellation first. Only
 * after that does it compare the booking status code with OrderStatus values, so a cancelled
 * booking reads as cancelled whatever its status code is. A status code that matches none of the
 * five compared values throws IllegalStateException.
 */
package com.obvaria.food.network.repository;

import kotlin.jvm.internal.Intrinsics;

import app.core.ActivityLayout;
import com.obvaria.food.common.OrderStatus;
import com.obvaria.food.network.response.BookingResponseV2;
import com.google.gson.Gson;

public enum OngoingOrderStatus implements ActivityLayout {
    SEARCHING_DRIVER,
    ON_THE_WAY_TO_RESTAURANT,
    ON_THE_WAY_TO_CUSTOMER,
    FOOD_DELIVERED,
    DRIVER_CANCELLED,
    DRIVER_NOT_FOUND,
    CUSTOMER_CANCELLED,
    GENERIC_CANCELLED;

    public static final StatusMapper Companion = new StatusMapper((byte) 0);

    public static final class StatusMapper {
        private StatusMapper() {
        }

        /**
         * The byte argument is ignored; this constructor only gives public access to the private
         * one.
         */
        public StatusMapper(byte b) {
            this();
        }

        public static OngoingOrderStatus fromBookingResponse(BookingResponseV2 bookingResponseV2) {
            Intrinsics.checkNotNullParameter(bookingResponseV2, "bookingResponseV2");
            // A driver cancellation counts only when the cancel reason id is non-zero. The match
            // on "driver" is exact and case-sensitive, so cancelBy "driver" with reason id 0 falls
            // through to the flag check below.
            if ((bookingResponseV2.cancelBy != null && bookingResponseV2.cancelBy.equals("driver")) && bookingResponseV2.getCancelReasonId() != 0) {
                return OngoingOrderStatus.DRIVER_CANCELLED;
            }
            if (bookingResponseV2.cancelBy != null && bookingResponseV2.cancelBy.equals("customer") && bookingResponseV2.getCancelReasonId() != 0) {
                return OngoingOrderStatus.CUSTOMER_CANCELLED;
            }
            // Reached only when neither cancellation rule matched. A raw booking flag of 0 counts
            // as cancelled before the status code is looked at.
            if (bookingResponseV2.flagBookingRaw == 0) {
                return OngoingOrderStatus.GENERIC_CANCELLED;
            }
            if (bookingResponseV2.statusBooking == OrderStatus.SEARCHING_DRIVER.getValue()) {
                return OngoingOrderStatus.SEARCHING_DRIVER;
            }
            if (bookingResponseV2.statusBooking == OrderStatus.DRIVER_NOT_FOUND.getValue()) {
                return OngoingOrderStatus.DRIVER_NOT_FOUND;
            }
            if (bookingResponseV2.statusBooking == OrderStatus.DRIVER_ASSIGNED.getValue()) {
                return OngoingOrderStatus.ON_THE_WAY_TO_RESTAURANT;
            }
            if (bookingResponseV2.statusBooking == OrderStatus.PICKUP_DONE.getValue()) {
                return OngoingOrderStatus.ON_THE_WAY_TO_CUSTOMER;
            }
            if (bookingResponseV2.statusBooking == OrderStatus.ORDER_COMPLETED.getValue()) {
                return OngoingOrderStatus.FOOD_DELIVERED;
            }
            // Thrown for any status code that none of the five comparisons above matched.
            throw new IllegalStateException("Unexpected state found");
        }
    }

    public final String toJSON() {
        // Gson writes an enum as its constant name in quotes, so FOOD_DELIVERED becomes
        // "FOOD_DELIVERED" with the quote marks included.
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
