/*
 * Chat payload that carries a RequestSplitBillMessageData under "data" and sets a fixed bill-split
 * type string through Payload.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RequestSplitBillPayload extends Payload {
    @SerializedName("data")
    private final RequestSplitBillMessageData data;

    public RequestSplitBillPayload(RequestSplitBillMessageData requestSplitBillMessageData) {
        super("gojek.gopay.message.bill_split");
        // The Payload constructor has already run, so a null argument fails after the type is set,
        // and the message names the parameter "data".
        Intrinsics.checkNotNullParameter(requestSplitBillMessageData, "data");
        this.data = requestSplitBillMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestSplitBillPayload) {
                RequestSplitBillPayload requestSplitBillPayload = (RequestSplitBillPayload) obj;
                // Equality and the hash delegate to the data object, which compares payee, sender,
                // receivers and details. Two payloads built from data that shares those objects
                // are therefore equal, even when the data instances differ.
                if (Intrinsics.areEqual(this.data, requestSplitBillPayload.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RequestSplitBillMessageData requestSplitBillMessageData = this.data;
        return requestSplitBillMessageData != null ? requestSplitBillMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RequestSplitBillPayload(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
