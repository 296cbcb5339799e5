/*
 * A pair of callbacks for PIN entry: one receives the finished pin, the other signals that it is
 * incomplete.
 */
package com.obvaria.asphalt.inputFields;

public interface OtpChangedListener {
  void onPinComplete(final String pin);

  void onPinIncomplete();
}
