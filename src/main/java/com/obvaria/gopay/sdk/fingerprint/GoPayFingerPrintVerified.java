/*
 * Immutable Gson payload carrying a status, a type and a try count under the keys "Status", "Type"
 * and "CountOfTries"; both strings are null-checked on construction.
 */
package com.obvaria.gopay.sdk.fingerprint;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayFingerPrintVerified {
    @SerializedName("Status") private final String status;

    @SerializedName("Type") private final String type;

    /**
     * A primitive with no range check: any int, negatives included, is stored as given.
     */
    @SerializedName("CountOfTries") private final int countOfTries;

    public GoPayFingerPrintVerified(String status, String type, int countOfTries) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.status = status;
        this.type = type;
        this.countOfTries = countOfTries;
    }
}
