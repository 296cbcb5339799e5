/*
 * Models an API call's outcome as either a Success with a non-null payload or a Failure with a
 * non-null ApiError, so callers branch with instanceof rather than null checks. Both variants are
 * immutable, and their equals, hashCode and toString depend only on their single field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResult<T> {
    /**
     * Nested variants reach this private constructor through the byte overload below, which
     * ignores its argument.
     */
    private ApiResult() {}

    public ApiResult(byte b) {
        this();
    }

    public static final class Success<T> extends ApiResult<T> {
        public final T data;

        public Success(T data) {
            super((byte) 0);
            // Rejects a null payload through the Kotlin intrinsic, so data is non-null in every
            // constructed instance.
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            // True for the same object, or for another Success whose data is equal by null-safe
            // equals. The type argument is not compared, so Success("x") typed as String equals
            // Success("x") typed as Object, and a Failure never equals a Success.
            if (this != other) {
                if (other instanceof ApiResult.Success) {
                    ApiResult.Success success = (ApiResult.Success) other;
                    if (Intrinsics.areEqual(data, success.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            T value = data;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Success(data=").append(data).append(")").toString();
        }
    }

    public static final class Failure<T> extends ApiResult<T> {
        public final ApiError apiErrorType;

        public Failure(ApiError apiErrorType) {
            super((byte) 0);
            // apiErrorType must be non-null, and it is the only state compared, hashed and
            // printed.
            Intrinsics.checkParameterIsNotNull(apiErrorType, "apiErrorType");
            this.apiErrorType = apiErrorType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ApiResult.Failure) {
                    ApiResult.Failure error = (ApiResult.Failure) other;
                    if (Intrinsics.areEqual(apiErrorType, error.apiErrorType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            ApiError type = apiErrorType;
            return type != null ? type.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Failure(apiErrorType=").append(apiErrorType).append(")").toString();
        }
    }
}
