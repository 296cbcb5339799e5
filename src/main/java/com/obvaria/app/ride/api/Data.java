/*
 * Holds a colour hash and a message to the driver from the color-hash and message-to-driver keys,
 * with equality and hashing over both fields.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Data {
    /**
     * The JSON keys contain hyphens, which Java identifiers cannot, so SerializedName is what maps
     * them to these fields.
     */
    @SerializedName("color-hash")
    public String colorHash;
    @SerializedName("message-to-driver")
    public String driverMsg;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Data) && Intrinsics.areEqual(this.colorHash, ((Data) obj).colorHash) && Intrinsics.areEqual(this.driverMsg, ((Data) obj).driverMsg);
        }
        return true;
    }

    public final int hashCode() {
        String colorHash = this.colorHash;
        int driverMsgHash = 0;
        int colorHashHash = (colorHash != null ? colorHash.hashCode() : 0) * 31;
        String driverMsg = this.driverMsg;
        if (driverMsg != null) {
            driverMsgHash = driverMsg.hashCode();
        }
        // Example: a null colour hash and a null message give 0 * 31 + 0 = 0.
        return colorHashHash + driverMsgHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Data(colorHash=");
        sb.append(this.colorHash);
        sb.append(", driverMsg=");
        sb.append(this.driverMsg);
        sb.append(")");
        return sb.toString();
    }
}
