/*
 * Shared error callback, reached through INSTANCE, that logs a Throwable under the tag
 * "Conversations" through Logger3's instance.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger<T> implements Action1 {
  public static final ErrorLogger INSTANCE;

  @Override
  public final void call(Object t) {
    Throwable e = (Throwable) t;
    Logger3.LoggerCompanion companion = Logger3.companion;
    String message = e.getMessage();
    // A Throwable without a message is logged with an empty string, so the non-null check on the
    // error text below does not fail for that reason.
    if (message == null) {
      message = "";
    }
    Intrinsics.checkExpressionValueIsNotNull(e, "e");
    Intrinsics.checkParameterIsNotNull("Conversations", "tag");
    Intrinsics.checkParameterIsNotNull(message, "error");
    Intrinsics.checkParameterIsNotNull(e, "e");
    Logger3.getInstance().error("Conversations", message, e);
  }

  ErrorLogger() {
  }

  static {
    ErrorLogger instance = new ErrorLogger();
    INSTANCE = instance;
  }
}
