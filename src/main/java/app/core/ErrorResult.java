/*
 * An immutable error record holding a code, a message and a context. It is built either from a
 * plain message, which leaves the code null, or from a network error object.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

public class ErrorResult {
  public final String errorCode;
  public final String message;
  public final String context;

  public ErrorResult(String message, String context) {
    this.message = message;
    this.errorCode = null;
    this.context = context;
  }

    public ErrorResult(GoPayError error, String context) {
        this.context = context;
        // A null error gives dash placeholders for both the code and the message instead of nulls.
        if(error != null) {
            this.errorCode = error.getErrorCode();
            this.message = error.getMessage();
        } else {
            this.errorCode = "---";
            this.message = "---";
        }
    }
}
