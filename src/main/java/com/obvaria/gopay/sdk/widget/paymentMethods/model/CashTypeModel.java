/*
 * A field-free payment model that passes the fixed cash tag.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

public final class CashTypeModel extends PaymentModelType {
   public CashTypeModel() {
      super("CASH");
   }
}
