/*
 * Groups one sender, a list of receivers and the transaction details under "sender", "receivers"
 * and "transaction_details". All three must be non-null, and the list reference is stored as
 * given. The class defines no equals or hashCode, so comparisons fall back to identity.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMoneyMessageData {
    @SerializedName("receivers")
    private final List<ChatUser> receivers;
    @SerializedName("sender")
    private final ChatUser sender;
    @SerializedName("transaction_details")
    private final TransactionDetails transactionDetails;

    public RequestMoneyMessageData(ChatUser sender, List<ChatUser> receivers, TransactionDetails transactionDetails) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(receivers, "receivers");
        Intrinsics.checkNotNullParameter(transactionDetails, "transactionDetails");
        this.sender = sender;
        this.receivers = receivers;
        this.transactionDetails = transactionDetails;
    }
}
