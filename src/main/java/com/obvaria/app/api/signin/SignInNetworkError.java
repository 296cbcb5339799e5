/*
 * Wraps a Throwable from a sign-in call and adds one boolean predicate per server error code. Each
 * predicate passes its code string to the inherited hasError, so the matching rule itself lives in
 * NetworkError.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.NetworkError;


public final class SignInNetworkError extends NetworkError {
    /**
     * Created once when the class loads; the holder has no members beyond its constructors.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final Throwable e;

    private static final String LOGIN_SERVER_ERROR = "AUTH:CUST:INTERNAL_SERVER_ERROR";
    private static String CODE_EXPIRED = "AUTH:CUST:OTP_EXPIRED";
    private static String RATE_LIMITED = "AUTH:CUST:RATELIMITED";
    private static String CUSTOMER_NOT_FOUND = "AUTH:CUST:CUSTOMER_NOT_FOUND";
    /**
     * The same string as RATE_LIMITED, so isLoginRateLimited and isRateLimited always return the
     * same result.
     */
    private static String LOGIN_RATE_LIMITED = "AUTH:CUST:RATELIMITED";
    private static String LOGIN_DEVICE_RATE_LIMITED = "AUTH:CUST:DEVICE::RATELIMITED";
    private static String LOGIN_OTP_INVALID = "AUTH:CUST:OTP_INVALID";
    private static String LOGIN_PHONE_INVALID = "AUTH:CUST:INVALID_PHONE";

    public SignInNetworkError(Throwable th) {
        super(th);
        // Java requires super(th) to come first, so NetworkError's constructor receives the
        // argument before this null check runs.
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.e = th;
    }

    public final boolean isOtpCodeExpired() {
        return hasError(CODE_EXPIRED);
    }

    public final boolean isRateLimited() {
        return hasError(RATE_LIMITED);
    }

    public final boolean isCustomerNotFound() {
        return hasError(CUSTOMER_NOT_FOUND);
    }

    public final boolean isLoginRateLimited() {
        return hasError(LOGIN_RATE_LIMITED);
    }

    public final boolean isLoginDeviceRateLimited() {
        return hasError(LOGIN_DEVICE_RATE_LIMITED);
    }

    public final boolean isLoginOtpInvalid() {
        return hasError(LOGIN_OTP_INVALID);
    }

    public final boolean isPhoneInvalid() {
        return hasError(LOGIN_PHONE_INVALID);
    }

    // Empty holder class behind the static Companion field
    public static final class Companion {
        private Companion() {}

        /**
         * Delegates to the private constructor, which lets the static field above create the
         * single instance.
         */
        public Companion(byte b) {
            this();
        }
    }
}
