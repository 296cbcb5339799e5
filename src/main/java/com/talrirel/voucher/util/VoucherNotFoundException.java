/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.talrirel.voucher.util;

public class VoucherNotFoundException extends Exception {
  public VoucherNotFoundException(String message) {
    super(message);
  }
}
