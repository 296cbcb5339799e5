package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler<T> implements Action1 {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   @Override
   public final void call(Object value) {
      Throwable error = (Throwable)value;
      Logger3.Companion companion = Logger3.companion;
      String message = error.getMessage();
      if (message == null) {
         message = "";
      }

      Intrinsics.checkExpressionValueIsNotNull(error, "e");
      Intrinsics.checkParameterIsNotNull("Conversations", "tag");
      Intrinsics.checkParameterIsNotNull(message, "error");
      Intrinsics.checkParameterIsNotNull(error, "e");
      Logger3.getLogger().log("Conversations", message, error);
   }

   ErrorHandler() {
   }
}
