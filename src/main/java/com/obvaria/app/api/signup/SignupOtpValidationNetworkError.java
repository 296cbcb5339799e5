/*
 * Classifies a failed OTP check during sign-up by asking the inherited hasError for specific error
 * codes. The codes cover an expired or wrong code, rate limiting and exhausted retries.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.NetworkError;


public final class SignupOtpValidationNetworkError extends NetworkError
{

    /**
     * Companion holds no state and is built once when the class loads.
     */
    public static final OtpValidationCompanion Companion = new OtpValidationCompanion((byte) 0);

    public SignupOtpValidationNetworkError(Throwable e ) {
        super(e);
    }


    public final boolean isOtpExpired() {
        return hasError("CO:CUST:expired");
    }

    public final boolean isOtpInvalid() {
        return hasError("CO:CUST:invalid_otp");
    }

    /**
     * Requires exactly the same runtime class, so other NetworkError types never match. Once the
     * classes match, the rest of the comparison is left to NetworkError.equals.
     */
    public final boolean equals(Object obj) {
        SignupOtpValidationNetworkError signupOtpValidationNetworkError = this;
        if (signupOtpValidationNetworkError == obj) {
            return true;
        }
        if (!Intrinsics.areEqual(signupOtpValidationNetworkError.getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        return super.equals(obj);
    }

    public final boolean isOtpRateLimitError() {
        return hasError("CO:CUST:phone_verification_ratelimited");
    }

    public final boolean isOtpRetryExhaustedError() {
        return hasError("otp:svc:retries_exhausted");
    }

    public static final class OtpValidationCompanion {

        private OtpValidationCompanion() {
        }

        public OtpValidationCompanion(byte b) {
            this();
        }

    }
}
