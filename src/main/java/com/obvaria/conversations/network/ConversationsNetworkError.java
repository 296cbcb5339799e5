/*
 * Wraps any failure from a chat call as a Throwable and classifies it. For a Retrofit
 * HttpException, the constructor records the error body text, the response headers and the status
 * code, then parses the body's errors array into errorList; any other error gets status "0" and no
 * body, headers or list. The is...Error methods then classify the failure by its type and HTTP
 * status through assertError, or by a service error code through hasError, and getErrorMessage
 * returns the first parsed message.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sendbird.android.SendBirdException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.core.AppLogger;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ConversationsNetworkError extends Throwable {
    public static final ConversationsNetworkErrorCompanion Companion = new ConversationsNetworkErrorCompanion((byte) 0);
    private final Throwable error;
    private final String errorBody;
    @SerializedName("errors")
    public List<ConversationsError> errorList;
    private final Map<String, List<String>> headers;
    private String httpCode;

    /**
     * Mirrors only the body's top-level errors key so Gson can pull out just that array.
     */
    public static final class ErrorResponse {
        @SerializedName("errors")
        List<ConversationsError> errors;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ErrorResponse)) {
                    return false;
                }
                if (!Intrinsics.areEqual(errors, ((ErrorResponse) obj).errors)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            List<ConversationsError> list = errors;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "ErrorResponse(errors=" + errors + ")";
        }
    }

    public static final class ConversationsNetworkErrorCompanion {
        private ConversationsNetworkErrorCompanion() {
        }

        public ConversationsNetworkErrorCompanion(byte b) {
            this();
        }
    }

    public ConversationsNetworkError(Throwable error) {
        super(error);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        if (this.error instanceof HttpException) {
            Response response = ((HttpException) this.error).response();
            Intrinsics.checkNotNullExpressionValue(response, "error.response()");
            // errorBody has to be assigned before parseErrors below, which parses this field.
            this.errorBody = readErrorBody(response);
            this.headers = ((HttpException) this.error).response().headers().toMultimap();
            this.httpCode = String.valueOf(((HttpException) this.error).response().code());
            parseErrors();
            return;
        }
        this.errorBody = null;
        this.headers = null;
        this.httpCode = "0";
    }

    /**
     * Maps a selector to a check: 1 means an IOException, 2 a 401 status, 3 any non-HTTP error, 5
     * any status whose decimal text starts with 5, 7 a 422 status and 8 a 429 status; other
     * selectors return false. E.g. 503 becomes "503", which starts with "5", so selector 5 is
     * true, while 404 is false.
     */
    private final boolean assertError(long j) {
        if (j == 1) {
            return this.error instanceof IOException;
        }
        boolean result = false;
        if (j == 2) {
            Throwable th = this.error;
            return (th instanceof HttpException) && ((HttpException) th).code() == 401;
        } else if (j == 3) {
            if (!(this.error instanceof HttpException)) {
                result = true;
            }
            return result;
        } else if (j == 5) {
            Throwable th = this.error;
            if ((th instanceof HttpException) && StringsKt.startsWith(String.valueOf(((HttpException) th).code()), "5", false)) {
                result = true;
            }
            return result;
        } else if (j == 7) {
            Throwable th = this.error;
            return (th instanceof HttpException) && ((HttpException) th).code() == 422;
        } else if (j == 8) {
            Throwable th = this.error;
            return (th instanceof HttpException) && ((HttpException) th).code() == 429;
        }
        return false;
    }

    private final <T> T parseError(Class<T> cls, String str) throws JSONException {
        return new Gson().fromJson(str, cls);
    }

    /**
     * Returns the whole error body as UTF-8 text, or an empty string when there is no body or
     * reading fails, in which case the failure is logged.
     */
    private final String readErrorBody(Response<?> response) {
        ResponseBody body = response.errorBody();
        if (body != null) {
            try {
                BufferedSource source = body.source();
                // Buffers the source to end of stream, then reads from a clone of the buffer so
                // the body's own bytes are not consumed.
                source.request(Long.MAX_VALUE);
                String text = source.buffer().clone().readString(Charset.forName("UTF-8"));
                Intrinsics.checkNotNullExpressionValue(text, "source.buffer().clone().\u2026Charset.forName(\"UTF-8\"))");
                return text;
            } catch (IOException e) {
                AppLogger instance = AppLogger.instance();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                instance.error("Conversations:", message, e);
            }
        }
        return "";
    }

    // A non-HTTP failure has no error body to parse
    private final <T> T getResponse(Class<T> cls) throws IOException, JSONException {
        // The IOException thrown here is caught and logged by parseErrors.
        if (assertError(3)) {
            throw new IOException();
        }
        return parseError(cls, this.errorBody);
    }

    /**
     * True when any parsed error has exactly this code. errorList must already be set, which
     * happens only on the constructor's HTTP path; otherwise the uninitialized-property check
     * throws instead of returning false.
     */
    private final boolean hasError(String str) {
        List<ConversationsError> errors = this.errorList;
        if (errors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorList");
        }
        if (!errors.isEmpty()) {
            List<ConversationsError> errorsToSearch = this.errorList;
            if (errorsToSearch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorList");
            }
            for (ConversationsError conversationsError : errorsToSearch) {
                if (Intrinsics.areEqual(conversationsError.code, str)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final List<ConversationsError> parseErrors() {
        // Starting from an empty list means any failure below leaves errorList empty rather than
        // null.
        this.errorList = new ArrayList();
        try {
            ErrorResponse errorResponse = getResponse(ErrorResponse.class);
            List<ConversationsError> errors = errorResponse.errors;
            // A body without an errors key gives a null list, which is replaced by an empty one.
            this.errorList = errors == null ? new ArrayList<>() : errors;
        } catch (IOException e) {
            AppLogger instance = AppLogger.instance();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            instance.error("HOST_APP", message, e);
        } catch (JSONException e) {
            AppLogger instance = AppLogger.instance();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            instance.error("HOST_APP", message, e);
        } catch (Exception e) {
            AppLogger instance = AppLogger.instance();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            instance.error("HOST_APP", message, e);
        }
        List<ConversationsError> list = this.errorList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorList");
        }
        return list;
    }

    /**
     * Returns the first parsed error's message, or an empty string when the list was never set, is
     * empty, or its first entry has no message. It checks for null first, so unlike hasError it
     * also works for non-HTTP errors.
     */
    public final String getErrorMessage() {
        String result;
        if (this.errorList != null) {
            Collection collection = this.errorList;
            if (collection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorList");
            }
            if (!collection.isEmpty()) {
                List<ConversationsError> list = this.errorList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorList");
                }
                String firstMessage = list.get(0).message;
                if (firstMessage == null) {
                    result = "";
                } else {
                    result = firstMessage;
                }
                return result;
            }
        }
        return "";
    }

    public final boolean isConversationsRateLimitedError() {
        return assertError(8);
    }

    public final boolean isInternalServerError() {
        return assertError(5);
    }

    /**
     * True when the wrapped error is an IOException, such as a failed connection.
     */
    public final boolean isNoNetworkError() {
        return assertError(1);
    }

    /**
     * Relies on the parsed service codes, so it has the same HTTP-only requirement as hasError.
     */
    public final boolean isNotAllMembersAllowedError() {
        return hasError("conversation_service:not_all_members_allowed");
    }

    /**
     * Looks only at SendBird errors and compares their code to one fixed value; HTTP and other
     * errors give false.
     */
    public final boolean isNotAuthorisedError() {
        Throwable th = this.error;
        if (th instanceof SendBirdException) {
            return ((SendBirdException) th).getCode() == 400108;
        }
        return false;
    }
}
