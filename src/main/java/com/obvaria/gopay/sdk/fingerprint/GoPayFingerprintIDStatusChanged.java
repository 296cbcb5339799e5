/*
 * Immutable Gson payload pairing a source with a status under "Source" and "Status"; the
 * constructor null-checks both before assigning either field.
 */
package com.obvaria.gopay.sdk.fingerprint;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayFingerprintIDStatusChanged {
    @SerializedName("Source") private final String source;
    @SerializedName("Status") private final String status;

    public GoPayFingerprintIDStatusChanged(String source, String status) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.source = source;
        this.status = status;
    }
}
