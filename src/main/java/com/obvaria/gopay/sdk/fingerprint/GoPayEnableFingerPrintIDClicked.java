/*
 * Immutable Gson payload holding one source string under the JSON key "Source"; the constructor
 * rejects null before storing it.
 */
package com.obvaria.gopay.sdk.fingerprint;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayEnableFingerPrintIDClicked {
    @SerializedName("Source") private final String source;

    public GoPayEnableFingerPrintIDClicked(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
    }
}
