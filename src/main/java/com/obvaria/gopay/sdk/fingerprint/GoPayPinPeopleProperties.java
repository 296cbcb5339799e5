/*
 * Immutable holder of one customer id and four fingerprint flags, with public fields for direct
 * reads and Gson keys on the flags. Only the id is null-checked, because the flags are primitives
 * and cannot be null.
 */
package com.obvaria.gopay.sdk.fingerprint;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayPinPeopleProperties {
    public final String customerId;
    @SerializedName("FingerprintSensorAvailable") public final boolean fingerprintSensorAvailable;
    @SerializedName("FingerprintAdded") public final boolean fingerprintAdded;
    @SerializedName("FingerprintSet") public final boolean fingerprintSet;
    @SerializedName("FingerprintForcefullyDisabled") public final boolean fingerprintForcefullyDisabled;

    public GoPayPinPeopleProperties(String customerId, boolean fingerprintSensorAvailable, boolean fingerprintAdded,
            boolean fingerprintSet, boolean fingerprintForcefullyDisabled) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.customerId = customerId;
        this.fingerprintSensorAvailable = fingerprintSensorAvailable;
        this.fingerprintAdded = fingerprintAdded;
        this.fingerprintSet = fingerprintSet;
        this.fingerprintForcefullyDisabled = fingerprintForcefullyDisabled;
    }
}
