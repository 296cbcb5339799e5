/*
 * Gson payload recording which section was clicked for a transaction, along with the merchant,
 * flow and transaction id.
 */
package com.obvaria.gopay.transactionstatus.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransactionStatusSectionClicked {

  @SerializedName("MerchantName")
  private final String merchantName;

  @SerializedName("FlowName")
  private final String flowName;

  @SerializedName("TransactionId")
  private final String transactionId;

  @SerializedName("SectionClicked")
  private final String sectionClicked;

  /**
   * Parameter order is merchantName, transactionId, flowName, which is not the field order, so
   * swapped strings would compile without error.
   */
  public GoPayTransactionStatusSectionClicked(
      String merchantName,
      String transactionId,
      String flowName,
      String sectionClicked) {
    this.merchantName = merchantName;
    this.transactionId = transactionId;
    this.flowName = flowName;
    this.sectionClicked = sectionClicked;
  }
}
