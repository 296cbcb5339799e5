/*
 * Immutable error event payload of four strings, all required to be non-null, which Gson writes
 * under the annotated keys.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPTopUpErrors {

    @SerializedName("ErrorTitle")
    private final String errorTitle;
    @SerializedName("ErrorMessage")
    private final String errorMessage;
    @SerializedName("ErrorCode")
    private final String errorCode;
    @SerializedName("ErrorStage")
    private final String errorStage;

    public GPTopUpErrors(String errorTitle, String errorMessage, String errorCode,
            String errorStage) {
        // The checks run in parameter order, so the first null among title, message, code and
        // stage decides which parameter name the failure reports.
        Intrinsics.checkNotNullParameter(errorTitle, "errorTitle");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorStage, "errorStage");
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.errorStage = errorStage;
    }
}
