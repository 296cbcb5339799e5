/*
 * Wraps a failed request's throwable and turns it into an error the UI can show. assertError sorts
 * the failure by throwable type or HTTP status, and the other methods branch on those kinds. For
 * HTTP failures the response error body is read once, cached, and parsed with Gson into either an
 * error list or a status-only object. getErrorWithLocalization gives localized defaults for I/O
 * and non-HTTP failures, otherwise the first server error, falling back to a status-based or
 * default message. Equality and hashing delegate to the wrapped throwable.
 */
package com.obvaria.app.network;

import app.core.Logger;

import android.content.Context;
import android.text.TextUtils;

import com.obvaria.app.initgps.R;
import com.obvaria.network.apierror.Error;
import com.obvaria.network.apierror.ErrorResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.LocalizedError;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class NetworkError extends Throwable {
    /**
     * Caches the error body text from its first read, because an HTTP response body stream can be
     * consumed only once; later parses reuse this string.
     */
    private String errorBody = null;
    private final Throwable error;
    public String messageTitle = "Error";

    public NetworkError(Throwable error) {
        super(error);
        this.error = error;
    }

    @Override
    public String getMessage() {
        // Returns the wrapped throwable's own message, which may be null, instead of the
        // superclass's cause-derived text.
        return this.error.getMessage();
    }

    // Error kinds: 1 I/O failure, 2 HTTP 401, 3 not an HTTP error, 5 HTTP 5xx, 7 HTTP 422.
    public boolean assertError(int errorType) {
        switch (errorType) {
            case 1:
                return this.error instanceof IOException;
            case 2:
                return (this.error instanceof HttpException) && ((HttpException) this.error).code() == 401;
            case 3:
                // XOR with true negates the test: true for any throwable that is not an
                // HttpException, IOException included.
                return true ^ (this.error instanceof HttpException);
            case 5:
                // Compares the code's decimal text, e.g. 503 gives "503" and passes, while 404
                // fails.
                return (this.error instanceof HttpException) && String.valueOf(((HttpException) this.error).code()).startsWith("5");
            case 7:
                return (this.error instanceof HttpException) && ((HttpException) this.error).code() == 422;
            default:
                return false;
        }
    }

    private String getAppErrorMessage() {
        // The I/O check must come before kind 3, because an IOException also satisfies kind 3.
        if (assertError(1)) {
            return "No Internet Connection!";
        }
        if (assertError(3)) {
            return "Something went wrong! Please try again.";
        }
        String statusMessage = getErrorMessageFromStatus();
        return statusMessage != null ? statusMessage : "Something went wrong! Please try again.";
    }

    private String getErrorMessageFromStatus() {
        String errorString = getJsonStringFromResponse();
        // Maps a null or empty status to an empty string, so callers test for emptiness rather
        // than null.
        return TextUtils.isEmpty(errorString) ? "" : errorString;
    }

    protected String getJsonStringFromResponse() {
        String str = null;
        try {
            // Any failure here, whether a non-HTTP error, an unreadable body, malformed JSON or a
            // null parse result, is swallowed and yields null.
            str = getResponse(Response.class).status;
        } catch (Exception e) {
        }
        return str;
    }

    private String errorBody(retrofit2.Response<?> response) throws IOException {
        if (this.errorBody == null) {
            String response2 = response.errorBody().string();
            this.errorBody = response2;
            return response2;
        }
        String errorObject = this.errorBody;
        return errorObject;
    }

    public Throwable getError() {
        return this.error;
    }

    public <T> T getResponse(Class<T> responseClass) throws IOException, JSONException {
        // Only an HttpException carries a Response, so any other throwable is reported as an
        // IOException.
        if (!assertError(3)) {
            String errorBody = errorBody(parseResponse());
            return (parseError(responseClass, errorBody));
        }
        throw new IOException();
    }

    private <T> T parseError(Class<T> errorClass, String errorBody) throws JSONException {
        return new Gson().fromJson(errorBody, errorClass);
    }

    private retrofit2.Response<?> parseResponse() {
        // Callers must first confirm the error is an HttpException, or this cast throws.
        return ((HttpException) this.error).response();
    }

    private Error getErrorMessageFromResponse() {
        try {
            List<Error> errorList = parseErrorsIfNull();
            if (errorList == null) {
                return null;
            }
            // Null for a missing or empty list lets getErrorWithLocalization fall back to the
            // status-based error.
            if (errorList.isEmpty()) {
                return null;
            }
            return errorList.get(0);
        } catch (Exception e) {
            Logger.log("MAIN_APP", e);
            return null;
        }
    }

    private List<Error> parseErrorsIfNull() {
        List<Error> errors = new ArrayList();
        try {
            ErrorResponse errorResponse = getResponse(ErrorResponse.class);
            // A null parse result or a missing errors field becomes an empty list, so this method
            // never returns null.
            errors = errorResponse != null ? errorResponse.errors : errors;
            if (errors == null) {
                errors = new ArrayList();
            }
            return errors;
        } catch (IOException e) {
            Logger.log("MAIN_APP", e);
            return errors;
        } catch (JSONException e2) {
            Logger.log("MAIN_APP", e2);
            return errors;
        } catch (Exception e3) {
            Logger.log("MAIN_APP", e3);
            return errors;
        } catch (Throwable th) {
            throw th;
        }
    }

    public LocalizedError getErrorWithLocalization(Context context) {
        Error error;
        if (assertError(1)) {
            error = getNetworkErrorMessage(context, R.string.network_error_title, R.string.network_error_body);
        } else if (assertError(3)) {
            error = getDefaultError(context);
        } else {
            error = getErrorMessageFromResponse();
        }
        // This is reached only on the HTTP path, since the other two branches always build an
        // Error.
        if (error == null) {
            error = getBackwardCompatibleError(context);
        }
        return new LocalizedError(error);
    }

    private Error getBackwardCompatibleError(Context context) {
        if (TextUtils.isEmpty(getErrorMessageFromStatus())) {
            return getDefaultError(context);
        }
        Error error = getDefaultError(context);
        // The error is an HTTP one here, so the message becomes the body's status text, e.g.
        // {"status":"X"} gives "X".
        error.message = getAppErrorMessage();
        return error;
    }

    private Error getDefaultError(Context context) {
        return getNetworkErrorMessage(context, R.string.default_error_title, R.string.default_error_body);
    }

    private Error getNetworkErrorMessage(Context context, int title, int message) {
        // Takes the title and body from string resources, with empty strings in the first and last
        // arguments.
        return new Error("", context.getString(title), context.getString(message), "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NetworkError that = (NetworkError) o;
        if (this.error != null) {
            return this.error.equals(that.getError());
        }
        return that.getError() == null;
    }

    @Override
    public int hashCode() {
        return this.error != null ? this.error.hashCode() : 0;
    }
}
