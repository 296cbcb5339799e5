/*
 * Describes a one-to-one transfer: a sender, a receiver and the transaction details, under
 * "sender", "receiver" and "transaction_details". The constructor requires all three, and equals,
 * hashCode and toString cover exactly those three fields.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TransferMoneyMessageData {
    @SerializedName("receiver")
    private final ChatUser receiver;
    @SerializedName("sender")
    private final ChatUser sender;
    @SerializedName("transaction_details")
    private final TransactionDetails transactionDetails;

    /**
     * Parameters come sender first, while the fields declare receiver first. The null checks
     * follow parameter order, so a null sender is reported even when receiver is null too.
     */
    public TransferMoneyMessageData(ChatUser sender, ChatUser receiver, TransactionDetails transactionDetails) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(transactionDetails, "transactionDetails");
        this.sender = sender;
        this.receiver = receiver;
        this.transactionDetails = transactionDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransferMoneyMessageData) {
                TransferMoneyMessageData transferMoneyMessageData = (TransferMoneyMessageData) obj;
                // ChatUser defines no equals, so sender and receiver match only when they are the
                // same instances, while transactionDetails compares by value. Two transfers
                // rebuilt with new ChatUser objects are therefore unequal, even when their
                // contents are identical.
                if (Intrinsics.areEqual(this.sender, transferMoneyMessageData.sender) && Intrinsics.areEqual(this.receiver, transferMoneyMessageData.receiver) && Intrinsics.areEqual(this.transactionDetails, transferMoneyMessageData.transactionDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ChatUser sender = this.sender;
        int result = (sender != null ? sender.hashCode() : 0) * 31;
        ChatUser receiver = this.receiver;
        result = (result + (receiver != null ? receiver.hashCode() : 0)) * 31;
        TransactionDetails transactionDetails = this.transactionDetails;
        return result + (transactionDetails != null ? transactionDetails.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransferMoneyMessageData(sender=");
        sb.append(this.sender);
        sb.append(", receiver=");
        sb.append(this.receiver);
        sb.append(", transactionDetails=");
        sb.append(this.transactionDetails);
        sb.append(")");
        return sb.toString();
    }
}
