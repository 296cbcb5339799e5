/*
 * Fixed analytics labels for payment modes, read through getValue; the two combined constants are
 * chosen when a payment also includes cash.
 */
package com.obvaria.food.common;

public enum PaymentModeAnalyticsName {
  CASH("Cash"),
  GO_PAY("Go-Pay"),
  PAY_LATER("PL"),
  GO_PAY_CASH("Go-Pay + Cash"),
  PAY_LATER_CASH("PL + Cash");
  
  private final String value;

  private PaymentModeAnalyticsName(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
