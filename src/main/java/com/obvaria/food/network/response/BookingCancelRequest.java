/*
 * Cancellation payload carrying an order number, a free-text description, a reason id and an
 * activity source, serialized together with a bookingId that both constructors set to 0. The
 * public constructor applies the mask defaults, and the private one then rejects null strings.
 * Equality, hashing and the string form cover all five fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BookingCancelRequest {

    @SerializedName(value = "bookingId")
    private int bookingId;

    @SerializedName(value = "orderNo")
    public String orderNo;

    @SerializedName(value = "cancelDescription")
    private String cancelDescription;

    @SerializedName(value = "cancelReasonId")
    private int cancelReasonId;

    @SerializedName(value = "activitySource")
    private int activitySource;

    /**
     * Throws when orderNo or cancelDescription is null, before any field is assigned.
     */
    private BookingCancelRequest(final String orderNo, final String cancelDescription, final int cancelReasonId, final int activitySource) {
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(cancelDescription, "cancelDescription");
        // No constructor parameter feeds bookingId, so every instance built through these
        // constructors holds 0.
        this.bookingId = 0;
        this.orderNo = orderNo;
        this.cancelDescription = cancelDescription;
        this.cancelReasonId = cancelReasonId;
        this.activitySource = activitySource;
    }

    // Bits 8 and 16 of the mask select the default reason id and activity source
    public BookingCancelRequest(final String orderNo, final String cancelDescription, int cancelReasonId, int activitySource, final int mask) {
        // A default replaces the passed value rather than combining with it: mask 24 gives reason
        // 56 and source 2 whatever was passed, mask 8 gives reason 56 with the given source, and
        // mask 0 keeps both arguments; other bits have no effect.
        this(orderNo, cancelDescription, (mask & 8) != 0 ? 56 : cancelReasonId, (mask & 16) != 0 ? 2 : activitySource);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof BookingCancelRequest)) {
                return false;
            }
            BookingCancelRequest bookingCancelRequest = (BookingCancelRequest) o;
            // Int fields are compared directly and the strings null-safely, and the first mismatch
            // decides the result.
            if (this.bookingId != bookingCancelRequest.bookingId || !Intrinsics.areEqual(this.orderNo, bookingCancelRequest.orderNo) || !Intrinsics.areEqual(this.cancelDescription, bookingCancelRequest.cancelDescription) || this.cancelReasonId != bookingCancelRequest.cancelReasonId || this.activitySource != bookingCancelRequest.activitySource) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int bookingId = this.bookingId;
        String orderNo = this.orderNo;
        int hashCode = ((bookingId * 31) + (orderNo != null ? orderNo.hashCode() : 0)) * 31;
        String cancelDescription = this.cancelDescription;
        // Fields fold left to right with multiplier 31, so bookingId 0, reason 1, source 2 and two
        // null strings give ((0 * 31 + 0) * 31 + 1) * 31 + 2 = 33.
        return (((hashCode + (cancelDescription != null ? cancelDescription.hashCode() : 0)) * 31) + this.cancelReasonId) * 31 + this.activitySource;
    }

    @Override
    public String toString() {
        return "BookingCancelRequest(bookingId=" + this.bookingId + ", orderNo=" + this.orderNo + ", cancelDescription=" + this.cancelDescription + ", cancelReasonId=" + this.cancelReasonId + ", activitySource=" + this.activitySource + ")";
    }
}
