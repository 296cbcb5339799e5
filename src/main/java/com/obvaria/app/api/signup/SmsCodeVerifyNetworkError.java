/*
 * Classifies an SMS-code verification failure by comparing the message text from
 * getJsonStringFromResponse with known server wordings rather than with error codes.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.NetworkError;


public final class SmsCodeVerifyNetworkError extends NetworkError
{

    public static final SmsCodeVerifyNetworkError.SmsCodeVerifyCompanion Companion;

    private static String OTP_EXPIRED_STATUS;

    private static String OTP_INVALID_STATUS;

    private static String OTP_INVALID_STATUS_IN;

    static
    {
        OTP_EXPIRED_STATUS = "Sms token has expired";
        OTP_INVALID_STATUS = "Verification code doesn't match";
        OTP_INVALID_STATUS_IN = "Kode verifikasi tidak cocok.";
        Companion = new SmsCodeVerifyNetworkError.SmsCodeVerifyCompanion((byte) 0);
    }


    public SmsCodeVerifyNetworkError(Throwable e ) {
        super(e);
    }


    /**
     * Matches only when the text equals the expiry message exactly, including case.
     */
    public final boolean isOtpExpired() {
        return Intrinsics.areEqual(getJsonStringFromResponse(), OTP_EXPIRED_STATUS);
    }

    /**
     * Accepts either the English mismatch text or a second, localized wording.
     * getJsonStringFromResponse is called a second time when the first comparison fails.
     */
    public final boolean isOtpInvalid() {
        return Intrinsics.areEqual(getJsonStringFromResponse(), OTP_INVALID_STATUS) || Intrinsics.areEqual(getJsonStringFromResponse(), OTP_INVALID_STATUS_IN);
    }

    public static final class SmsCodeVerifyCompanion {

        private SmsCodeVerifyCompanion() {
        }

        public SmsCodeVerifyCompanion(byte b) {
            this();
        }

    }
}
