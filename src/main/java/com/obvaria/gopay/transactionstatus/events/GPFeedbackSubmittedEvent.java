/*
 * Payload object that Gson turns into JSON under the annotated keys, such as ErrorTitle and
 * PaymentType. The public constructor fixes the Feedback value to "Failure".
 */
package com.obvaria.gopay.transactionstatus.events;

import com.google.gson.annotations.SerializedName;

public final class GPFeedbackSubmittedEvent {

  @SerializedName("ErrorTitle")
  private final String errorTitle;

  @SerializedName("ErrorMessage")
  private final String errorMessage;

  @SerializedName("FeedbackMessage")
  private final String feedbackMessage;

  @SerializedName("PaymentType")
  private final String paymentType;

  @SerializedName("Feedback")
  private final String feedback;

  private GPFeedbackSubmittedEvent(
      String errorTitle,
      String errorMessage,
      String paymentType,
      String feedbackMessage,
      String feedback) {
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.paymentType = paymentType;
    this.feedbackMessage = feedbackMessage;
    this.feedback = feedback;
  }

  public GPFeedbackSubmittedEvent(String errorTitle, String errorMessage, String paymentType,
      String feedbackMessage) {
    // Arguments follow the private constructor's order, paymentType before feedbackMessage, which
    // differs from the field order; positional callers must match this.
    this(errorTitle, errorMessage, paymentType, feedbackMessage, "Failure");
  }
}
