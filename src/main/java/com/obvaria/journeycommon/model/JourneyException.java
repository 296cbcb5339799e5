/*
 * Turns a failure from a network call into user-facing title and message text plus an error code.
 * An IOException cause gets the fixed no-connection texts. A Retrofit HttpException cause gets its
 * HTTP status as the code, and gets the title and message from its error body when
 * parseGoNearByError can read one. Any other cause keeps the default texts and the code "-1". The
 * cause is kept for isDueToFlakyNetworkConnection.
 */
package com.obvaria.journeycommon.model;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class JourneyException extends Throwable {
    private static String DEFAULT_ERROR_MESSAGE_TITLE = "Unable to Process";
    private static String DEFAULT_ERROR_MESSAGE = "We were not able to process your request, please try again.";
    private static String NETWORK_ERROR_MESSAGE = "Please check your internet connection and try again.";
    private static final int PREFIX_SERVER_ERROR = 500;
    private static final int PREFIX_SERVER_NOT_AVAILABLE_ERROR = 503;
    private static final int RESOURCE_NOT_FOUND = 404;
    private static String NETWORK_ERROR_TITLE = "No Internet Connection";
    public static final JourneyExceptionCompanion Companion
            = new JourneyExceptionCompanion((byte) 0);
    /**
     * Starts as the generic text; the constructor replaces it only for an IOException cause or a
     * parsed error body.
     */
    private String message = DEFAULT_ERROR_MESSAGE;
    private String messageTitle = DEFAULT_ERROR_MESSAGE_TITLE;
    /**
     * Stays "-1" unless the cause is an HttpException, whose status becomes the code, e.g. a 404
     * response gives "404".
     */
    private String errorCode;
    private final Throwable throwable;

    /**
     * Returns this field, not a detail message held by Throwable; the constructor never passes one
     * to the superclass.
     */
    public String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "<set-?>");
        this.message = message;
    }

    /**
     * Reads the error body once and tries two shapes: an envelope whose errors list supplies its
     * first entry, then the body as a single error object. Any parse failure is printed and
     * swallowed, including an empty errors list, where get(0) throws, so the result is null when
     * neither shape fits. An IOException from reading the body is not caught here and leaves
     * through rethrowUnchecked.
     */
    private final JourneyErrorResponse parseGoNearByError(Response<?> response) {
        JourneyErrorResponse journeyErrorResponse;
        String string;
        JourneyErrorResponse journeyErrorResponse2 = null;
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                string = errorBody.string();
            } else {
                string = null;
            }
            // First try the wrapped form with an "errors" list, then a bare error object
            try {
                List<JourneyErrorResponse> list = new Gson().fromJson(string, JourneyResponse.class).errors;
                if (list != null) {
                    journeyErrorResponse = list.get(0);
                } else {
                    journeyErrorResponse = null;
                }
                journeyErrorResponse2 = journeyErrorResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bare-object parse runs only when the envelope gave nothing, so a non-null first
            // entry wins.
            if (journeyErrorResponse2 == null) {
              try {
                journeyErrorResponse2 = new Gson().fromJson(string, JourneyErrorResponse.class);
              }

              catch (Exception e2) {
                e2.printStackTrace();
              }
            }
            return journeyErrorResponse2;
        } catch (Throwable e22) { throw rethrowUnchecked(e22); }
    }

    public JourneyException(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        this.throwable = th;
        this.errorCode = "-1";
        if ((th instanceof IOException)) {
            this.messageTitle = NETWORK_ERROR_TITLE;
            setMessage(NETWORK_ERROR_MESSAGE);
        } else if ((th instanceof HttpException)) {
            Response<?> response = ((HttpException) th).response();
            this.errorCode = String.valueOf(((HttpException) th).code());
            // The error code is already set, but both texts keep their defaults.
            if (response == null) {
                return;
            }
            JourneyErrorResponse parseGoNearByError = parseGoNearByError(response);
            if (parseGoNearByError != null) {
                String messageTitle = parseGoNearByError.messageTitle;
                // Each text that Gson leaves null falls back to its default on its own, so a body
                // with only a message keeps the default title.
                if (messageTitle == null) {
                    messageTitle = DEFAULT_ERROR_MESSAGE_TITLE;
                }
                this.messageTitle = messageTitle;
                String message = parseGoNearByError.message;
                if (message == null) {
                    message = DEFAULT_ERROR_MESSAGE;
                }
                setMessage(message);
            }
        }
    }

    /**
     * Uses the same IOException test that chose the network texts in the constructor.
     */
    public boolean isDueToFlakyNetworkConnection() {
        return this.throwable instanceof IOException;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class JourneyExceptionCompanion {
        private JourneyExceptionCompanion() {
        }

        public JourneyExceptionCompanion(byte b) {
            this();
        }
    }
}
