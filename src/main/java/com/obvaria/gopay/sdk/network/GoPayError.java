/*
 * Turns a failed Retrofit call into display texts and a classification. The constructor starts
 * from a default title, message and code "-1", then branches on the cause: an IOException gets the
 * no-connection texts, and an HttpException gets its status as errorCode plus whatever
 * parseGoPayError reads from the error body. The predicate methods later read the stored cause and
 * errorCode. lastKnown is a separate slot that callers set and read.
 */
package com.obvaria.gopay.sdk.network;

import com.obvaria.gopay.sdk.widget.network.response.GoPayErrorResponse;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.obvaria.gopay.sdk.network.response.BaseResponseWithOnlyMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.AbstractList;

import app.core.CachedValue;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class GoPayError extends Throwable {
    public static final Companion Companion;
    private static String DEFAULT_ERROR_MESSAGE;
    private static String NETWORK_ERROR_TITLE;
    private static String NETWORK_ERROR_MESSAGE;
    private static String DEFAULT_ERROR_MESSAGE_TITLE;
    private static int PREFIX_SERVER_NOT_AVAILABLE_ERROR;
    private static int PREFIX_SERVER_ERROR;
    private static final int ENHANCE_YOUR_CALM = 420;
    private static int RESOURCE_NOT_FOUND;
    /**
     * Start as the default texts and change only in the IOException branch or from a parsed HTTP
     * error body.
     */
    private String messageTitle;
    private String message;
    private String goPayErrorCode;
    private String errorCode;
    private String elementCode;
    private final Throwable throwable;
    /**
     * No error mapping here touches it; it stays null until setLastKnown is called.
     */
    private CachedValue lastKnown;

    public final CachedValue getLastKnown() {
        return lastKnown;
    }

    public final void setLastKnown(CachedValue lastKnown) {
        this.lastKnown = lastKnown;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.message = str;
    }

    public final String getMessageTitle() {
        return messageTitle;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getGoPayErrorCode() {
        return goPayErrorCode;
    }

    public GoPayError(Throwable th) {
        super(th);
        Intrinsics.checkParameterIsNotNull(th, "throwableError");
        // "-1" marks an error with no HTTP status; only the HttpException branch replaces it.
        this.errorCode = "-1";
        this.goPayErrorCode = "";
        this.elementCode = "";
        this.message = "We were not able to process your request, please try again.";
        this.messageTitle = "Unable to Process";
        this.throwable = th;
        if (this.throwable instanceof IOException) {
            this.messageTitle = "No Internet Connection";
            this.setMessage("Please check your internet connection and try again.");
        } else if (this.throwable instanceof HttpException) {
            Response<?> response = ((HttpException) this.throwable).response();
            // Set before parsing, so a status such as "422" survives an unparseable body and also
            // serves as the fallback code.
            this.errorCode = String.valueOf(((HttpException) this.throwable).code());
            if (response != null) {
                // A null result leaves the default title and message in place, with only errorCode
                // updated.
                GoPayErrorResponse errorResponse = parseGoPayError(response, this.errorCode);
                if (errorResponse != null) {
                    // The title is copied as is, while the message goes through setMessage, whose
                    // null check is the reason for the fallback below.
                    this.messageTitle = errorResponse.messageTitle;
                    // A missing server message falls back to the default message.
                    this.setMessage(errorResponse.message != null ? errorResponse.message : DEFAULT_ERROR_MESSAGE);
                    this.goPayErrorCode = errorResponse.code;
                    this.elementCode = errorResponse.elementCode != null ? errorResponse.elementCode : "";
                }
            }
        }
    }

    public final boolean isAuthFailure() {
        return this.throwable instanceof HttpException && ((HttpException) this.throwable).code() == 401;
    }

    /**
     * Tries two shapes of the same error body. First BaseResponse, taking the first entry of its
     * errorList; failing that, BaseResponseWithOnlyMessage, whose message is paired with
     * fallbackCode and empty strings. Returns null when neither shape parses.
     */
    private GoPayErrorResponse parseGoPayError(Response<?> response, String fallbackCode) {
        String json = null;
        try {
            ResponseBody body = response.errorBody();
            GoPayErrorResponse errorResponse = null;
            // Without a body, json stays null; Gson returns null for null input, so both field
            // accesses below throw, are caught, and the method returns null.
            if (body != null) {
                json = body.string();
            }
            try {
                // A JSON mismatch, a failed cast, or an empty errorList (get(0) throws) all land
                // in the catch and fall through to the message-only shape.
                AbstractList errorList = new Gson().fromJson(json, BaseResponse.class).errorList;
                if (errorList != null) {
                    errorResponse = (GoPayErrorResponse) errorList.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorResponse = null;
            }
            if (errorResponse != null) {
                return errorResponse;
            }
            try {
                // Example: a 400 whose body fits only the message-only shape yields a response
                // built from "400", that message and three empty strings.
                return new GoPayErrorResponse(fallbackCode, new Gson().fromJson(json, BaseResponseWithOnlyMessage.class).message, "", "", "");
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        } catch (Throwable t) {
            // An IOException from reading the body, or any Error, is rethrown unchanged via
            // sneakyThrow, so it escapes the constructor instead of becoming a default error.
            throw sneakyThrow(t);
        }
    }

    /**
     * True for HTTP 500 or 503, or for any cause that is not an HttpException, IOException
     * included. Example: a socket timeout gives true, while HTTP 404 or 502 gives false.
     */
    public final boolean retryOnError() {
        return isServerIssueWithResponse() || isServerIssue() || isDueToFlakyNetworkConnection() || isNotHttpError();
    }

    /**
     * Compares the stored string, so this is true only for HttpException status 429; non-HTTP
     * errors hold "-1".
     */
    public final boolean isRateLimitReached() {
        return this.errorCode.equals("429");
    }

    public final boolean isDueToFlakyNetworkConnection() {
        return this.throwable instanceof IOException;
    }

    private boolean isServerIssueWithResponse() {
        // Matches exactly 500 rather than the 5xx range; 503 is checked by isServerIssue.
        return (this.throwable instanceof HttpException) && ((HttpException) this.throwable).code() == PREFIX_SERVER_ERROR;
    }

    public final boolean isServerIssue() {
        return (this.throwable instanceof HttpException)
                && ((HttpException) this.throwable).code() == PREFIX_SERVER_NOT_AVAILABLE_ERROR;
    }

    private boolean isNotHttpError() {
        return !(this.throwable instanceof HttpException);
    }

    public final boolean isNotFoundError() {
        return (this.throwable instanceof HttpException) && ((HttpException) this.throwable).code() == RESOURCE_NOT_FOUND;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The static block runs before any instance exists, so DEFAULT_ERROR_MESSAGE is already
        // set when the constructor falls back to it.
        DEFAULT_ERROR_MESSAGE = "We were not able to process your request, please try again.";
        DEFAULT_ERROR_MESSAGE_TITLE = "Unable to Process";
        NETWORK_ERROR_MESSAGE = "Please check your internet connection and try again.";
        NETWORK_ERROR_TITLE = "No Internet Connection";
        PREFIX_SERVER_ERROR = 500;
        PREFIX_SERVER_NOT_AVAILABLE_ERROR = 503;
        RESOURCE_NOT_FOUND = 404;
        Companion = new Companion((byte) 0);
        DEFAULT_ERROR_MESSAGE = "We were not able to process your request, please try again.";
        NETWORK_ERROR_TITLE = "No Internet Connection";
        NETWORK_ERROR_MESSAGE = "Please check your internet connection and try again.";
        DEFAULT_ERROR_MESSAGE_TITLE = "Unable to Process";
        PREFIX_SERVER_NOT_AVAILABLE_ERROR = 503;
        PREFIX_SERVER_ERROR = 500;
        RESOURCE_NOT_FOUND = 404;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
