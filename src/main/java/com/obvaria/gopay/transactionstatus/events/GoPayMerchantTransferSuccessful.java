/*
 * Payload that Gson serializes into JSON keyed by the annotated names, describing a completed
 * merchant transfer with its amount, shown sections and time taken.
 */
package com.obvaria.gopay.transactionstatus.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayMerchantTransferSuccessful {

  @SerializedName("TransactionId")
  private final String transactionId;

  @SerializedName("Source")
  private final String source;

  @SerializedName("PaymentType")
  private final String paymentType;

  @SerializedName("MerchantName")
  private final String merchantName;

  @SerializedName("Amount")
  private final String amount;

  @SerializedName("IsNewDesign")
  private final boolean isNewDesign;

  @SerializedName("SectionsShown")
  private final String sectionsShown;

  /**
   * Stored as an int, so Gson writes it as a JSON number, unlike Amount, which stays a string.
   */
  @SerializedName("TimeTaken")
  private final int timeTaken;

  public GoPayMerchantTransferSuccessful(String transactionId, String source, String paymentType,
      String merchantName, String amount, String sectionsShown, int timeTaken) {
    this.transactionId = transactionId;
    this.source = source;
    this.paymentType = paymentType;
    this.merchantName = merchantName;
    this.amount = amount;
    // Not a constructor parameter: every instance reports IsNewDesign as true.
    this.isNewDesign = true;
    this.sectionsShown = sectionsShown;
    this.timeTaken = timeTaken;
  }
}
