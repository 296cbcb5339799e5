/*
 * Builds the request body for changing a ride's destination: the new place's id, name, address and
 * coordinates, the user's current coordinates and the estimate token, each written under the JSON
 * key in its annotation. All fields are final and set once in the private constructor, which the
 * public constructor reaches after dropping its trailing byte argument. equals, hashCode and
 * toString cover all nine fields in the same order, so two requests built from identical arguments
 * are equal and hash alike.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EditDestinationRequest {
    @SerializedName("destination_address")
    private final String destinationAddress;
    @SerializedName("destination_latitude")
    private final double destinationLatitude;
    @SerializedName("destination_longitude")
    private final double destinationLongitude;
    @SerializedName("destination_name")
    private final String destinationName;
    @SerializedName("destination_note")
    private final String destinationNote;
    @SerializedName("destination_place_id")
    private final String destinationPlaceId;
    /**
     * The token from an earlier estimate; the constructor rejects null here, while
     * destinationPlaceId may be null.
     */
    @SerializedName("estimate_token")
    private final String estimateToken;
    @SerializedName("user_location_latitude")
    private final double userLocationLatitude;
    @SerializedName("user_location_longitude")
    private final double userLocationLongitude;

    // The destination note is always left empty.
    private EditDestinationRequest(String destinationPlaceId, String destinationName, String destinationAddress, double destinationLatitude, double destinationLongitude, double userLocationLatitude, double userLocationLongitude, String estimateToken) {
        // Each check throws at construction when its argument is null, so a request never carries
        // a null name, address or token.
        Intrinsics.checkParameterIsNotNull(destinationName, "destinationName");
        Intrinsics.checkParameterIsNotNull(destinationAddress, "destinationAddress");
        Intrinsics.checkParameterIsNotNull(estimateToken, "estimateToken");
        this.destinationPlaceId = destinationPlaceId;
        this.destinationName = destinationName;
        this.destinationAddress = destinationAddress;
        this.destinationLatitude = destinationLatitude;
        this.destinationLongitude = destinationLongitude;
        this.destinationNote = null;
        this.userLocationLatitude = userLocationLatitude;
        this.userLocationLongitude = userLocationLongitude;
        this.estimateToken = estimateToken;
    }

    /**
     * The byte argument is never read; every other argument goes unchanged to the private
     * constructor.
     */
    public EditDestinationRequest(String destinationPlaceId, String destinationName, String destinationAddress, double destinationLatitude, double destinationLongitude, double userLocationLatitude, double userLocationLongitude, String estimateToken, byte b) {
        this(destinationPlaceId, destinationName, destinationAddress, destinationLatitude, destinationLongitude, userLocationLatitude, userLocationLongitude, estimateToken);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditDestinationRequest) {
                EditDestinationRequest editDestinationRequest = (EditDestinationRequest) obj;
                // Doubles go through Double.compare rather than ==, so NaN equals NaN and 0.0
                // differs from -0.0, which matches how hashCode folds their raw bits.
                if (!Intrinsics.areEqual(this.destinationPlaceId, editDestinationRequest.destinationPlaceId) || !Intrinsics.areEqual(this.destinationName, editDestinationRequest.destinationName) || !Intrinsics.areEqual(this.destinationAddress, editDestinationRequest.destinationAddress) || Double.compare(this.destinationLatitude, editDestinationRequest.destinationLatitude) != 0 || Double.compare(this.destinationLongitude, editDestinationRequest.destinationLongitude) != 0 || !Intrinsics.areEqual(this.destinationNote, editDestinationRequest.destinationNote) || Double.compare(this.userLocationLatitude, editDestinationRequest.userLocationLatitude) != 0 || Double.compare(this.userLocationLongitude, editDestinationRequest.userLocationLongitude) != 0 || !Intrinsics.areEqual(this.estimateToken, editDestinationRequest.estimateToken)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String destinationPlaceId = this.destinationPlaceId;
        int i = 0;
        // Each step multiplies the running total by 31 and adds the next field; a null string adds
        // 0.
        int hashCode = (destinationPlaceId != null ? destinationPlaceId.hashCode() : 0) * 31;
        String destinationName = this.destinationName;
        int hashCode2 = (hashCode + (destinationName != null ? destinationName.hashCode() : 0)) * 31;
        String destinationAddress = this.destinationAddress;
        int hashCode3 = (hashCode2 + (destinationAddress != null ? destinationAddress.hashCode() : 0)) * 31;
        // A double adds its 64 bits folded to 32 by XORing the high and low halves; latitude 1.0
        // has bits 0x3FF0000000000000, giving 0x3FF00000 = 1072693248, while 0.0 gives 0.
        long doubleToLongBits = Double.doubleToLongBits(this.destinationLatitude);
        long doubleToLongBits2 = Double.doubleToLongBits(this.destinationLongitude);
        String destinationNote = this.destinationNote;
        int hashCode4 = (((((hashCode3 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + (destinationNote != null ? destinationNote.hashCode() : 0)) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.userLocationLatitude);
        long doubleToLongBits4 = Double.doubleToLongBits(this.userLocationLongitude);
        String estimateToken = this.estimateToken;
        if (estimateToken != null) {
            i = estimateToken.hashCode();
        }
        // The user coordinates and the token come last, in the same order equals checks them.
        return ((((hashCode4 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31) + i;
    }

    @Override
    public final String toString() {
        return "EditDestinationRequest(destinationPlaceId=" + this.destinationPlaceId + ", destinationName=" + this.destinationName + ", destinationAddress=" + this.destinationAddress + ", destinationLatitude=" + this.destinationLatitude + ", destinationLongitude=" + this.destinationLongitude + ", destinationNote=" + this.destinationNote + ", userLocationLatitude=" + this.userLocationLatitude + ", userLocationLongitude=" + this.userLocationLongitude + ", estimateToken=" + this.estimateToken + ")";
    }
}
