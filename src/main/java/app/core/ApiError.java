/*
 * Represents a failed API call as a closed set of cases. Four cases carry no state and are shared
 * singletons. The fifth case, Errors, carries a list of error entries and an optional message.
 * Callers tell the cases apart with instanceof, and can compare a singleton case by identity
 * against its instance field. Each subclass reaches the private base constructor through the
 * public byte constructor, which ignores its argument.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ApiError {
   private ApiError() {
   }

   public ApiError(byte marker) {
      this();
   }

   public static final class Empty extends ApiError {
      /**
       * Created once in the static initializer; the private constructor stops any other Empty from
       * being made.
       */
      public static final ApiError.Empty instance;

      private Empty() {
         super((byte)0);
      }

      static {
         ApiError.Empty value = new ApiError.Empty();
         instance = value;
      }
   }

   public static final class Errors extends ApiError {
      public final List<com.obvaria.network.apierror.Error> errors;
      public final String message;

      public Errors(List<com.obvaria.network.apierror.Error> errors, String message) {
         super((byte)0);
         // errors must not be null, while message may be null.
         Intrinsics.checkParameterIsNotNull(errors, "errors");
         this.errors = errors;
         this.message = message;
      }
   }

   public static final class NoConnection extends ApiError {
      public static final ApiError.NoConnection instance;

      private NoConnection() {
         super((byte)0);
      }

      static {
         ApiError.NoConnection value = new ApiError.NoConnection();
         instance = value;
      }
   }

   public static final class ServerError extends ApiError {
      public static final ApiError.ServerError instance;

      private ServerError() {
         super((byte)0);
      }

      static {
         ApiError.ServerError value = new ApiError.ServerError();
         instance = value;
      }
   }

   public static final class Unknown extends ApiError {
      public static final ApiError.Unknown instance;

      private Unknown() {
         super((byte)0);
      }

      static {
         ApiError.Unknown value = new ApiError.Unknown();
         instance = value;
      }
   }
}
