/*
 * Gson payload for feedback submitted on a successful transaction. It carries merchant, flow,
 * transaction id, both ratings, time on screen and the message text.
 */
package com.obvaria.gopay.transactionstatus.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransactionSuccessFeedbackSubmitted {

  @SerializedName("MerchantName")
  private final String merchantName;

  @SerializedName("FlowName")
  private final String flowName;

  @SerializedName("TransactionId")
  private final String transactionId;

  @SerializedName("FeedbackMessage")
  private final String feedbackMessage;

  @SerializedName("MerchantRating")
  private final int merchantRating;

  /**
   * Unlike MerchantRating, which Gson writes as a number, PaymentRating is a string and appears
   * quoted in the JSON.
   */
  @SerializedName("PaymentRating")
  private final String paymentRating;

  @SerializedName("TimeSpentOnScreen")
  private final int timeSpentOnScreen;

  /**
   * The message comes last among the parameters, although it is declared fourth among the fields.
   */
  public GoPayTransactionSuccessFeedbackSubmitted(
      String merchantName,
      String transactionId,
      String flowName,
      int merchantRating,
      String paymentRating,
      int timeSpentOnScreen,
      String feedbackMessage) {
    this.merchantName = merchantName;
    this.transactionId = transactionId;
    this.flowName = flowName;
    this.merchantRating = merchantRating;
    this.paymentRating = paymentRating;
    this.timeSpentOnScreen = timeSpentOnScreen;
    this.feedbackMessage = feedbackMessage;
  }
}
