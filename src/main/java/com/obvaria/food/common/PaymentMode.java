/*
 * Payment modes keyed by the integer codes 0, 4, 5 and 7. The helper finds a mode by its code, and
 * turns a mode plus a cash flag into an analytics label string from PaymentModeAnalyticsName.
 */
package com.obvaria.food.common;

import kotlin.jvm.internal.Intrinsics;

public enum PaymentMode {
  CASH(0),
  GO_PAY(4),
  PARTIAL_PAYMENT(5),
  PAY_LATER(7);
  
  public static final PaymentModeHelper Companion = new PaymentModeHelper((byte) 0);
  private final int value;

  public static final class PaymentModeHelper {
    private PaymentModeHelper() {
    }

    public PaymentModeHelper(byte b) {
      this();
    }

    // Falls back to CASH when no mode has the given value.
    public static PaymentMode fromValue(int value) {
      // Scans in declaration order, so 5 yields PARTIAL_PAYMENT and an unknown code such as 3
      // yields CASH.
      PaymentMode[] values = PaymentMode.values();
      int length = values.length;
      int i = 0;
      while (true) {
        if (i >= length) {
          return PaymentMode.CASH;
        }
        PaymentMode paymentMode = values[i];
        if (value == paymentMode.getValue()) {
          return paymentMode;
        }
        i++;
      }
    }

    public static String getAnalyticsName(PaymentMode paymentMode, boolean withCash) {
      PaymentModeAnalyticsName paymentModeAnalyticsName;
      Intrinsics.checkParameterIsNotNull(paymentMode, "paymentMode");
      // Only PAY_LATER and GO_PAY honour withCash, giving for example "PL + Cash" or "Go-Pay";
      // CASH and PARTIAL_PAYMENT both take the default and report "Cash" whatever withCash is.
      switch (paymentMode) {
        case PAY_LATER:
          if (withCash) {
            paymentModeAnalyticsName = PaymentModeAnalyticsName.PAY_LATER_CASH;
          } else {
            paymentModeAnalyticsName = PaymentModeAnalyticsName.PAY_LATER;
          }
          break;
        case GO_PAY:
          if (withCash) {
            paymentModeAnalyticsName = PaymentModeAnalyticsName.GO_PAY_CASH;
          } else {
            paymentModeAnalyticsName = PaymentModeAnalyticsName.GO_PAY;
          }
          break;
        default:
          paymentModeAnalyticsName = PaymentModeAnalyticsName.CASH;
          break;
      }
      return paymentModeAnalyticsName.getValue();
    }
  }

  private PaymentMode(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
