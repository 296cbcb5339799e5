/*
 * The response to a card registration: the base success and error fields plus a RegisterCardData
 * payload read from the "data" key.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentWidgetRegisterCardResponse extends PaymentWidgetBaseResponse {
    @SerializedName("data")
    public RegisterCardData data;

    @Override
    public final boolean equals(Object other) {
        // Only data is compared. The inherited success and errorList are ignored, so responses
        // that differ only in those count as equal.
        if (this != other) {
            return (other instanceof PaymentWidgetRegisterCardResponse) &&
                    Intrinsics.areEqual(this.data, ((PaymentWidgetRegisterCardResponse) other).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RegisterCardData registerCardData = this.data;
        // A null data hashes to 0, which matches equals treating two null payloads as equal.
        if (registerCardData != null) {
            return registerCardData.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "PaymentWidgetRegisterCardResponse(data=" + this.data + ")";
    }
}
