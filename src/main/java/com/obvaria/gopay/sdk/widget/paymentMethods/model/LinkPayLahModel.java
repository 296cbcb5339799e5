/*
 * A field-free payment model that only passes a fixed tag upward.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

public final class LinkPayLahModel extends PaymentModelType {
   public LinkPayLahModel() {
      super("LINK_PAYLAH_WALLET");
   }
}
