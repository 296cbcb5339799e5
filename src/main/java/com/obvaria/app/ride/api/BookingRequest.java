/*
 * Holds the body of a ride booking call and is written out by Gson under the snake_case key on
 * each field. It carries origin and destination details, service and payment types, estimate and
 * session tokens, and an optional voucher, payment token and queue details. Callers use the public
 * constructor, which has no device-token parameter and forwards to the private one. The private
 * constructor rejects nulls in thirteen string arguments before storing all eighteen values.
 * equals, hashCode and toString all cover the same nineteen fields, activitySource included, so
 * two requests built from the same arguments compare equal and hash alike.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * managedQueueDetails is public and non-final, so changing it after the request is stored in a
 * hash-based collection changes its hashCode, and the entry can then no longer be found.
 */
public final class BookingRequest {
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("destination_address")
    private String destinationAddress;
    @SerializedName("destination_lat_long")
    private String destinationLatLng;
    @SerializedName("destination_name")
    private String destinationName;
    @SerializedName("destination_place_id")
    private String destinationPlaceId;
    @SerializedName("estimate_token")
    private String estimateToken;
    @SerializedName("gcm_key")
    private String gcmKey;
    @SerializedName("gopay_payment_token")
    private final String goPayPaymentToken;
    @SerializedName("managed_queue_details")
    public ManagedQueueDetails managedQueueDetails;
    @SerializedName("origin_address")
    private String originAddress;
    @SerializedName("origin_lat_long")
    private String originLatLng;
    @SerializedName("origin_name")
    private String originName;
    @SerializedName("origin_note")
    private String originNote;
    @SerializedName("origin_place_id")
    private String originPlaceId;
    /**
     * This and serviceType are plain ints passed through from the caller with no range check.
     */
    @SerializedName("payment_type")
    private int paymentType;
    @SerializedName("service_type")
    private int serviceType;
    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("voucher_id")
    private String voucherId;
    /**
     * Not a constructor argument: only this initializer sets it, so every request built here
     * carries 2, and it still takes part in equals, hashCode and toString.
     */
    @SerializedName("activity_source")
    private int activitySource = 2;

    /**
     * All eighteen values go through here; the public constructor is the way in from outside the
     * class.
     */
    private BookingRequest(String originName, String originLatLng, String originAddress, String originNote, String originPlaceId, String destinationName, String destinationLatLng, String destinationAddress, String destinationPlaceId, int serviceType, int paymentType, String estimateToken, String gcmKey, String deviceToken, String voucherId, String goPayPaymentToken, String sessionID, ManagedQueueDetails managedQueueDetails) {
        // Thirteen parameters are checked, and each check throws an exception naming the parameter
        // if the argument is null; voucherId, goPayPaymentToken and managedQueueDetails are left
        // unchecked and may be null.
        Intrinsics.checkNotNullParameter(originName, "originName");
        Intrinsics.checkNotNullParameter(originLatLng, "originLatLng");
        Intrinsics.checkNotNullParameter(originAddress, "originAddress");
        Intrinsics.checkNotNullParameter(originNote, "originNote");
        Intrinsics.checkNotNullParameter(originPlaceId, "originPlaceId");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        Intrinsics.checkNotNullParameter(destinationLatLng, "destinationLatLng");
        Intrinsics.checkNotNullParameter(destinationAddress, "destinationAddress");
        Intrinsics.checkNotNullParameter(destinationPlaceId, "destinationPlaceId");
        Intrinsics.checkNotNullParameter(estimateToken, "estimateToken");
        Intrinsics.checkNotNullParameter(gcmKey, "gcmKey");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(sessionID, "sessionID");
        // Assignments start only after every check has passed, so a null argument fails before any
        // field is written.
        this.originName = originName;
        this.originLatLng = originLatLng;
        this.originAddress = originAddress;
        this.originNote = originNote;
        this.originPlaceId = originPlaceId;
        this.destinationName = destinationName;
        this.destinationLatLng = destinationLatLng;
        this.destinationAddress = destinationAddress;
        this.destinationPlaceId = destinationPlaceId;
        this.serviceType = serviceType;
        this.paymentType = paymentType;
        this.estimateToken = estimateToken;
        this.gcmKey = gcmKey;
        this.deviceToken = deviceToken;
        this.voucherId = voucherId;
        this.goPayPaymentToken = goPayPaymentToken;
        this.sessionID = sessionID;
        this.managedQueueDetails = managedQueueDetails;
    }

    // The device token is always sent empty.
    public BookingRequest(String originName, String originLatLng, String originAddress, String originNote, String originPlaceId, String destinationName, String destinationLatLng, String destinationAddress, String destinationPlaceId, int serviceType, int paymentType, String estimateToken, String gcmKey, String voucherId, String goPayPaymentToken, String sessionID, ManagedQueueDetails managedQueueDetails) {
        // Supplies the deviceToken argument in the slot after gcmKey, and every other argument
        // keeps its order, so adding a parameter means updating both signatures in step.
        this(originName, originLatLng, originAddress, originNote, originPlaceId, destinationName, destinationLatLng, destinationAddress, destinationPlaceId, serviceType, paymentType, estimateToken, gcmKey, "", voucherId, goPayPaymentToken, sessionID, managedQueueDetails);
    }

    /**
     * The same reference returns true at once; otherwise the other object must be a BookingRequest
     * and all nineteen fields must match, ints by == and the rest by Intrinsics.areEqual, which
     * treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean isBookingRequest = obj instanceof BookingRequest;
            if (isBookingRequest) {
                BookingRequest bookingRequest = (BookingRequest) obj;
                // First half of the checks: activitySource, the nine origin and destination
                // strings and serviceType; any mismatch falls to the else that returns false.
                if ((this.activitySource == bookingRequest.activitySource) && Intrinsics.areEqual(this.originName, bookingRequest.originName) && Intrinsics.areEqual(this.originLatLng, bookingRequest.originLatLng) && Intrinsics.areEqual(this.originAddress, bookingRequest.originAddress) && Intrinsics.areEqual(this.originNote, bookingRequest.originNote) && Intrinsics.areEqual(this.originPlaceId, bookingRequest.originPlaceId) && Intrinsics.areEqual(this.destinationName, bookingRequest.destinationName) && Intrinsics.areEqual(this.destinationLatLng, bookingRequest.destinationLatLng) && Intrinsics.areEqual(this.destinationAddress, bookingRequest.destinationAddress) && Intrinsics.areEqual(this.destinationPlaceId, bookingRequest.destinationPlaceId) && this.serviceType == bookingRequest.serviceType) {
                    // Second half: paymentType, the tokens, voucher, session and queue details;
                    // the negated conditions return false on the first field that differs.
                    if (!(this.paymentType == bookingRequest.paymentType) || !Intrinsics.areEqual(this.estimateToken, bookingRequest.estimateToken) || !Intrinsics.areEqual(this.gcmKey, bookingRequest.gcmKey) || !Intrinsics.areEqual(this.deviceToken, bookingRequest.deviceToken) || !Intrinsics.areEqual(this.voucherId, bookingRequest.voucherId) || !Intrinsics.areEqual(this.goPayPaymentToken, bookingRequest.goPayPaymentToken) || !Intrinsics.areEqual(this.sessionID, bookingRequest.sessionID) || !Intrinsics.areEqual(this.managedQueueDetails, bookingRequest.managedQueueDetails)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached on the same reference, or when neither group found a difference.
        return true;
    }

    /**
     * Uses the same nineteen fields in the same order as equals, so equal requests always hash
     * alike; each step adds a field's hash, 0 for null, to the running total and multiplies by 31,
     * and int overflow wraps silently.
     */
    public final int hashCode() {
        // Starts from activitySource, which is 2 for any request built by these constructors,
        // giving 62.
        int activitySourceHash = this.activitySource * 31;
        String originName = this.originName;
        // Stays 0 when managedQueueDetails is null.
        int managedQueueDetailsHash = 0;
        int originNameHash = ((originName != null ? originName.hashCode() : 0) + activitySourceHash) * 31;
        String originLatLng = this.originLatLng;
        int originLatLngHash = ((originLatLng != null ? originLatLng.hashCode() : 0) + originNameHash) * 31;
        String originAddress = this.originAddress;
        int originAddressHash = ((originAddress != null ? originAddress.hashCode() : 0) + originLatLngHash) * 31;
        String originNote = this.originNote;
        int originNoteHash = ((originNote != null ? originNote.hashCode() : 0) + originAddressHash) * 31;
        String originPlaceId = this.originPlaceId;
        int originPlaceIdHash = ((originPlaceId != null ? originPlaceId.hashCode() : 0) + originNoteHash) * 31;
        String destinationName = this.destinationName;
        int destinationNameHash = ((destinationName != null ? destinationName.hashCode() : 0) + originPlaceIdHash) * 31;
        String destinationLatLng = this.destinationLatLng;
        int destinationLatLngHash = ((destinationLatLng != null ? destinationLatLng.hashCode() : 0) + destinationNameHash) * 31;
        String destinationAddress = this.destinationAddress;
        int destinationAddressHash = ((destinationAddress != null ? destinationAddress.hashCode() : 0) + destinationLatLngHash) * 31;
        String destinationPlaceId = this.destinationPlaceId;
        // Folds three steps into one: with a running total t and place-id hash h, it computes (((h
        // + t) * 31 + serviceType) * 31 + paymentType) * 31.
        int paymentTypeHash = ((((((destinationPlaceId != null ? destinationPlaceId.hashCode() : 0) + destinationAddressHash) * 31) + this.serviceType) * 31) + this.paymentType) * 31;
        String estimateToken = this.estimateToken;
        int estimateTokenHash = ((estimateToken != null ? estimateToken.hashCode() : 0) + paymentTypeHash) * 31;
        String gcmKey = this.gcmKey;
        int gcmKeyHash = ((gcmKey != null ? gcmKey.hashCode() : 0) + estimateTokenHash) * 31;
        String deviceToken = this.deviceToken;
        int deviceTokenHash = ((deviceToken != null ? deviceToken.hashCode() : 0) + gcmKeyHash) * 31;
        String voucherId = this.voucherId;
        int voucherIdHash = ((voucherId != null ? voucherId.hashCode() : 0) + deviceTokenHash) * 31;
        String goPayPaymentToken = this.goPayPaymentToken;
        int goPayPaymentTokenHash = ((goPayPaymentToken != null ? goPayPaymentToken.hashCode() : 0) + voucherIdHash) * 31;
        String sessionID = this.sessionID;
        int sessionIDHash = ((sessionID != null ? sessionID.hashCode() : 0) + goPayPaymentTokenHash) * 31;
        ManagedQueueDetails managedQueueDetails = this.managedQueueDetails;
        if (managedQueueDetails != null) {
            managedQueueDetailsHash = managedQueueDetails.hashCode();
        }
        // The last field is added without a final multiply by 31, so a null queue detail leaves
        // the result equal to the session-id step.
        return sessionIDHash + managedQueueDetailsHash;
    }

    /**
     * Prints every field, tokens included, in the same order as equals, with null fields shown as
     * the word null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookingRequest(activitySource=");
        sb.append(this.activitySource);
        sb.append(", originName=");
        sb.append(this.originName);
        sb.append(", originLatLng=");
        sb.append(this.originLatLng);
        sb.append(", originAddress=");
        sb.append(this.originAddress);
        sb.append(", originNote=");
        sb.append(this.originNote);
        sb.append(", originPlaceId=");
        sb.append(this.originPlaceId);
        sb.append(", destinationName=");
        sb.append(this.destinationName);
        sb.append(", destinationLatLng=");
        sb.append(this.destinationLatLng);
        sb.append(", destinationAddress=");
        sb.append(this.destinationAddress);
        sb.append(", destinationPlaceId=");
        sb.append(this.destinationPlaceId);
        sb.append(", serviceType=");
        sb.append(this.serviceType);
        sb.append(", paymentType=");
        sb.append(this.paymentType);
        sb.append(", estimateToken=");
        sb.append(this.estimateToken);
        sb.append(", gcmKey=");
        sb.append(this.gcmKey);
        sb.append(", deviceToken=");
        sb.append(this.deviceToken);
        sb.append(", voucherId=");
        sb.append(this.voucherId);
        sb.append(", goPayPaymentToken=");
        sb.append(this.goPayPaymentToken);
        sb.append(", sessionID=");
        sb.append(this.sessionID);
        sb.append(", managedQueueDetails=");
        sb.append(this.managedQueueDetails);
        sb.append(")");
        return sb.toString();
    }
}
