/*
 * Immutable payload for a transaction-feedback event, each field written by Gson under the
 * capitalised key in its annotation.
 */
package com.obvaria.gopay.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransactionFeedbackSubmittedEvent {

    @SerializedName(value = "Feedback")
    private final String feedback;

    @SerializedName(value = "FeedbackMessage")
    private final String feedbackMessage;

    @SerializedName(value = "TransactionId")
    private final String transactionId;

    @SerializedName(value = "Source")
    private final String source;
    
    @SerializedName(value = "PaymentType")
    private final String paymentType;

    /**
     * The first three arguments must be non-null, or checkNotNull throws before any field is
     * assigned; source and paymentType are stored as given, and by default Gson leaves null fields
     * out of its JSON.
     */
    public GoPayTransactionFeedbackSubmittedEvent(String feedback, String feedbackMessage, String transactionId, String source, String paymentType) {
        Intrinsics.checkNotNull(feedback, "feedback");
        Intrinsics.checkNotNull(feedbackMessage, "feedbackMessage");
        Intrinsics.checkNotNull(transactionId, "transactionId");
        this.feedback = feedback;
        this.feedbackMessage = feedbackMessage;
        this.transactionId = transactionId;
        this.source       = source;
        this.paymentType  = paymentType;
    }
}
