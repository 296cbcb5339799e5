/*
 * Split-bill form of a money request. It adds an optional payee and passes sender, receivers and
 * details up to RequestMoneyMessageData, which writes them under its own keys. It keeps the same
 * three references in its own fields so that its equals, hashCode and toString can reach them.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RequestSplitBillMessageData extends RequestMoneyMessageData {
    @SerializedName("payee")
    private final ChatUser payee;
    /**
     * These fields point to the objects given to the superclass constructor, whose fields are
     * private to that class.
     */
    private final List<ChatUser> requestReceivers;
    private final ChatUser requestSender;
    private final TransactionDetails details;

    public RequestSplitBillMessageData(ChatUser payee, ChatUser requestSender, List<ChatUser> requestReceivers, TransactionDetails details) {
        // The super call runs first and rejects a null sender, receiver list or details itself, so
        // such a null is reported under the names "sender", "receivers" and "transactionDetails".
        // payee is never checked and may be null.
        super(requestSender, requestReceivers, details);
        Intrinsics.checkNotNullParameter(requestSender, "requestSender");
        Intrinsics.checkNotNullParameter(requestReceivers, "requestReceivers");
        Intrinsics.checkNotNullParameter(details, "details");
        this.payee = payee;
        this.requestSender = requestSender;
        this.requestReceivers = requestReceivers;
        this.details = details;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestSplitBillMessageData) {
                RequestSplitBillMessageData requestSplitBillMessageData = (RequestSplitBillMessageData) obj;
                // All four fields must match. ChatUser defines no equals, so payee, sender and
                // each receiver match only when they are the same instances. The lists compare
                // element by element in order, so the same receivers in another order differ.
                if (Intrinsics.areEqual(this.payee, requestSplitBillMessageData.payee) && Intrinsics.areEqual(this.requestSender, requestSplitBillMessageData.requestSender) && Intrinsics.areEqual(this.requestReceivers, requestSplitBillMessageData.requestReceivers) && Intrinsics.areEqual(this.details, requestSplitBillMessageData.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ChatUser payee = this.payee;
        // The four field hashes are chained with the usual times-31 step, and a null payee counts
        // as 0, so the hash agrees with equals.
        int result = (payee != null ? payee.hashCode() : 0) * 31;
        ChatUser requestSender = this.requestSender;
        result = (result + (requestSender != null ? requestSender.hashCode() : 0)) * 31;
        List<ChatUser> requestReceivers = this.requestReceivers;
        result = (result + (requestReceivers != null ? requestReceivers.hashCode() : 0)) * 31;
        TransactionDetails details = this.details;
        return result + (details != null ? details.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RequestSplitBillMessageData(payee=");
        sb.append(this.payee);
        sb.append(", requestSender=");
        sb.append(this.requestSender);
        sb.append(", requestReceivers=");
        sb.append(this.requestReceivers);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(")");
        return sb.toString();
    }
}
