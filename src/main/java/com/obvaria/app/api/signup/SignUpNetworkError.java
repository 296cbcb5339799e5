/*
 * Turns a failed sign-up call into a typed error. The constructor passes the Throwable to
 * NetworkError, then parse reads the error body through getResponse into a second instance and
 * copies its data and success onto this one. Each is-method asks the inherited hasError about one
 * server code, and getError returns the first matching GojekError from the inherited error list.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.GojekError;
import com.obvaria.app.api.NetworkError;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Iterator;

import app.core.ErrorLogger;

import org.json.JSONException;

public final class SignUpNetworkError extends NetworkError
{
    public static final ErrorCodes Companion;

    public static String PHONE_ALREADY_TAKEN;

    public static String EMAIL_ALREADY_TAKEN;

    public static String INVALID_EMAIL;

    public static String INVALID_PHONE;

    public static String INVALID_NAME;

    /**
     * The two rate-limit codes are private, so callers can test them only through
     * isSignUpPhoneRateLimited and isSignUpIpRateLimited.
     */
    private static String SIGN_UP_PHONE_RATE_LIMITED;

    private static String SIGN_UP_IP_RATE_LIMITED;

    @SerializedName("data")
    private DataHolder data;

    @SerializedName("success")
    private boolean success;

    static
    {
        PHONE_ALREADY_TAKEN = "CO:CUST:phone_already_taken";
        EMAIL_ALREADY_TAKEN = "CO:CUST:email_already_taken";
        INVALID_EMAIL = "CO:CUST:invalid_email";
        INVALID_PHONE = "CO:CUST:invalid_phone";
        INVALID_NAME = "CO:CUST:invalid_name";
        SIGN_UP_PHONE_RATE_LIMITED = "CO:CUST:signup_phone_rate_limit_exceeded";
        SIGN_UP_IP_RATE_LIMITED = "CO:CUST:signup_rate_limit_exceeded";
        Companion = new ErrorCodes((byte) 0);
    }


    public SignUpNetworkError(Throwable th) {
        super(th);

        // data gets a fresh DataHolder before parsing, so it still holds one when parse leaves the
        // fields unchanged.
        this.data = new DataHolder();
        parse();
    }

    private final void parse() {
        SignUpNetworkError signUpNetworkError;
        try {
            // Keeps the checked exceptions below catchable whatever getResponse declares
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (JSONException) null;
            }
            signUpNetworkError = getResponse(SignUpNetworkError.class);
        } catch (IOException e) {
            // Each failure kind is logged under the tag "TAG" and turned into null. An unreadable
            // or malformed body therefore leaves data and success at their defaults instead of
            // throwing out of the constructor.
            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
            ErrorLogger.logError("TAG", e);
            signUpNetworkError = null;
        } catch (JSONException e2) {
            ErrorLogger errorLogger2 = ErrorLogger.INSTANCE;
            ErrorLogger.logError("TAG", e2);
            signUpNetworkError = null;
        } catch (JsonSyntaxException e3) {
            ErrorLogger errorLogger3 = ErrorLogger.INSTANCE;
            ErrorLogger.logError("TAG", e3);
            signUpNetworkError = null;
        }
        // On a successful parse, both fields are replaced together from the parsed copy.
        if (signUpNetworkError != null) {
            this.data = signUpNetworkError.data;
            this.success = signUpNetworkError.success;
        }
    }

    public final boolean isPhoneAlreadyTaken() {
        return hasError(PHONE_ALREADY_TAKEN);
    }

    public final boolean isEmailAlreadyTaken() {
        return hasError(EMAIL_ALREADY_TAKEN);
    }

    public final boolean isEmailInvalid() {
        return hasError(INVALID_EMAIL);
    }

    public final boolean isPhoneInvalid() {
        return hasError(INVALID_PHONE);
    }

    public final boolean isNameInvalid() {
        return hasError(INVALID_NAME);
    }

    public final boolean isSignUpPhoneRateLimited() {
        return hasError(SIGN_UP_PHONE_RATE_LIMITED);
    }

    public final boolean isSignUpIpRateLimited() {
        return hasError(SIGN_UP_IP_RATE_LIMITED);
    }

    /**
     * Scans the error list in order and returns the first GojekError whose code equals errorCode,
     * or null when none matches. A null errorCode is rejected before the scan.
     */
    public final GojekError getError(String str) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(str, "errorCode");
        Iterator it = getErrorList().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((GojekError) next).code, str)) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (GojekError) obj;
    }

    /**
     * Offers static getters for five of the codes. The byte constructor only delegates to the
     * private one, so that the static block can build Companion.
     */
    public static final class ErrorCodes {

        private ErrorCodes() {
        }

        public ErrorCodes(byte b) {
            this();
        }

        public static String getEmailAlreadyTaken() {
            return SignUpNetworkError.EMAIL_ALREADY_TAKEN;
        }

        public static String getInvalidEmail() {
            return SignUpNetworkError.INVALID_EMAIL;
        }

        public static String getInvalidName() {
            return SignUpNetworkError.INVALID_NAME;
        }

        public static String getInvalidPhone() {
            return SignUpNetworkError.INVALID_PHONE;
        }

        public static String getPhoneAlreadyTaken() {
            return SignUpNetworkError.PHONE_ALREADY_TAKEN;
        }

    }

    /**
     * Inner class that keeps a back-reference to the SignUpNetworkError that created it.
     */
    public final class DataHolder
    {
        private SignUpNetworkError owner;

        public DataHolder() {
            this.owner = SignUpNetworkError.this;
        }
    }
}
