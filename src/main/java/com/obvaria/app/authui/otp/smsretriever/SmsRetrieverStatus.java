/*
 * Outcomes of an SMS retrieval attempt: success, timeout or failure.
 */
package com.obvaria.app.authui.otp.smsretriever;

public enum SmsRetrieverStatus {

  SUCCESS,
  TIMEOUT,
  FAILURE
}
