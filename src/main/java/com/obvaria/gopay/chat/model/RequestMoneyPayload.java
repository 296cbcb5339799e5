/*
 * Chat payload that places a RequestMoneyMessageData under "data" and sets a fixed request-money
 * type string through Payload.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RequestMoneyPayload extends Payload {
    @SerializedName("data")
    private final RequestMoneyMessageData data;

    public RequestMoneyPayload(RequestMoneyMessageData requestMoneyMessageData) {
        super("gojek.gopay.message.request_money");
        // The Payload constructor has already set the type, so a null argument throws after that,
        // and the message names the parameter "data".
        Intrinsics.checkNotNullParameter(requestMoneyMessageData, "data");
        this.data = requestMoneyMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestMoneyPayload) {
                RequestMoneyPayload requestMoneyPayload = (RequestMoneyPayload) obj;
                // A plain RequestMoneyMessageData defines no equals, so two such payloads are
                // equal only when they hold the very same data object. The hash follows the same
                // rule.
                if (Intrinsics.areEqual(this.data, requestMoneyPayload.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RequestMoneyMessageData requestMoneyMessageData = this.data;
        return requestMoneyMessageData != null ? requestMoneyMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RequestMoneyPayload(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
