/*
 * Describes a payment error for analytics, under the Gson keys ErrorCode, ErrorMessage, ErrorTitle
 * and Source. Source, title and message are required, and a numeric code is optional. The
 * three-argument constructor delegates to the full one with a null code. equals, hashCode and
 * toString cover the same four fields, so equal events hash alike.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaymentErrorEvent {

    @SerializedName("ErrorCode")
    private final Integer errorCode;

    @SerializedName("ErrorMessage")
    private final String errorMessage;

    @SerializedName("ErrorTitle")
    private final String errorTitle;

    @SerializedName("Source")
    private final String source;

    public PaymentErrorEvent(String source, String errorTitle, String errorMessage, Integer errorCode) {
        // checkNotNullParameter throws, naming the parameter, if any of the three strings is null.
        // errorCode is the only field allowed to stay null.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorTitle, "errorTitle");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.source = source;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public PaymentErrorEvent(String source, String errorTitle, String errorMessage) {
        // Used when no error code is known. The event then compares and hashes with errorCode
        // null, which is distinct from any numeric code.
        this(source, errorTitle, errorMessage, (Integer) null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentErrorEvent) {
                PaymentErrorEvent paymentErrorEvent = (PaymentErrorEvent) obj;
                // References compare through null-safe Intrinsics.areEqual in declared order, and
                // the chain stops at the first mismatch. The boxed errorCode compares by value,
                // not identity.
                if (Intrinsics.areEqual(this.source, paymentErrorEvent.source) && Intrinsics.areEqual(this.errorTitle, paymentErrorEvent.errorTitle) && Intrinsics.areEqual(this.errorMessage, paymentErrorEvent.errorMessage) && Intrinsics.areEqual(this.errorCode, paymentErrorEvent.errorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int errorCodeValue = 0;
        // Chains each field as (previous + fieldHash) * 31 in the order source, title, message,
        // code, with a null errorCode contributing 0. Reordering these steps changes every hash
        // value.
        int sourceHash = (source != null ? source.hashCode() : 0) * 31;
        String errorTitle = this.errorTitle;
        int errorTitleHash = (sourceHash + (errorTitle != null ? errorTitle.hashCode() : 0)) * 31;
        String errorMessage = this.errorMessage;
        int errorMessageHash = (errorTitleHash + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
        Integer errorCode = this.errorCode;
        if (errorCode != null) {
            errorCodeValue = errorCode.hashCode();
        }
        return errorMessageHash + errorCodeValue;
    }

    @Override
    public final String toString() {
        return "PaymentErrorEvent(source=" + this.source + ", errorTitle=" + this.errorTitle + ", errorMessage=" + this.errorMessage + ", errorCode=" + this.errorCode + ")";
    }
}
