/*
 * Chat payload that wraps a TransferMoneyMessageData under "data" and sets a fixed send-money type
 * string through Payload. Equality, hash and text form depend only on the wrapped data.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TransferMoneyPayload extends Payload {
    @SerializedName("data")
    private final TransferMoneyMessageData data;

    public TransferMoneyPayload(TransferMoneyMessageData transferMoneyMessageData) {
        super("gojek.gopay.message.send_money");
        // A null argument throws after the superclass constructor has stored the type, and the
        // message names the parameter "data".
        Intrinsics.checkNotNullParameter(transferMoneyMessageData, "data");
        this.data = transferMoneyMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransferMoneyPayload) {
                TransferMoneyPayload transferMoneyPayload = (TransferMoneyPayload) obj;
                if (Intrinsics.areEqual(this.data, transferMoneyPayload.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the data's own hash, which matches equals because both use data alone. The 0
        // branch applies only to a null field, which the constructor check prevents.
        TransferMoneyMessageData transferMoneyMessageData = this.data;
        return transferMoneyMessageData != null ? transferMoneyMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransferMoneyPayload(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
