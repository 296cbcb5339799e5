/*
 * Wraps a failed network call and turns it into a user-facing message and title.
 * getErrorDetailsFromResponse checks the cause in a fixed order. An IOException comes first, then
 * any cause that is not a Retrofit HttpException, then HTTP 401, and finally an HTTP response
 * whose error body parses. Anything else falls back to generic text. The wrapped Throwable is also
 * passed to super, so it is the standard cause too.
 */
package com.obvaria.gopay.sdk.pin.network;

import com.obvaria.gopay.sdk.pin.network.response.GoPinNetworkErrorResponse;
import com.google.gson.Gson;

import java.io.IOException;

import app.core.GoPinErrorInfo;
import app.core.ContextHolder;

import retrofit2.adapter.rxjava.HttpException;

public class GoPinNetworkError extends Throwable {
    /**
     * Kept separately so the type checks below can inspect the original failure directly.
     */
    private Throwable throwable;

    private ContextHolder goPinUtils;

    public GoPinNetworkError(Throwable throwable,ContextHolder goPinUtils) {
        super(throwable);
        this.throwable = throwable;
        this.goPinUtils = goPinUtils;
    }

    public String getHttpErrorCode() {
        // For example, a 500 response gives "500", while a timeout or parse failure gives "NA".
        return (this.throwable instanceof HttpException) ? String.valueOf(((HttpException) this.throwable).code()) : "NA";
    }

    public GoPinErrorInfo getErrorDetailsFromResponse() {
        // The order matters. An IOException is not an HttpException, so checking isNotHttpError
        // first would show "Unable to Process" instead of the connectivity message.
        if (isDueToFlakyNetworkConnection()) {
            return new GoPinErrorInfo("Make sure your device is connected to the internet and try again.", "No internet connection", this);
        } else if (isNotHttpError()) {
            return new GoPinErrorInfo("We're unable to process your request right now. Please try again later.", "Unable to Process", this);
        } else if (isAuthFailure()) {
            // A 401 never reaches body parsing and always gets an empty title.
            return new GoPinErrorInfo("Your session has expired, please login to continue.", "", this);
        } else if (((HttpException) this.throwable).response() != null) {
            // The cast is safe here because the isNotHttpError branch has already returned for
            // every other type.
            GoPinNetworkErrorResponse.GoPinErrorDetails parseGoPayError = parseGoPayError(((HttpException) this.throwable).response());
            if (parseGoPayError != null) {
                String message = parseGoPayError.message;
                String messageTitle = parseGoPayError.messageTitle;
                return new GoPinErrorInfo(message, messageTitle, this);
            }
            return new GoPinErrorInfo("We're unable to process your request right now. Please try again later.", "", this);
        } else {
            return new GoPinErrorInfo("We're unable to process your request right now. Please try again later.", "", this);
        }
    }

    private GoPinNetworkErrorResponse.GoPinErrorDetails parseGoPayError(retrofit2.Response<?> response) {
        GoPinNetworkErrorResponse.GoPinErrorDetails gopayErrorDetail = null;
        try {
            // Only the first entry of errorDetail is used. A null body, invalid JSON, a missing
            // list or an empty list all throw inside the try and leave the result null. The caller
            // then uses the generic message.
            gopayErrorDetail = new Gson().fromJson(response.errorBody().string(), GoPinNetworkErrorResponse.class).errorDetail.get(0);
        } catch (Exception e) {
            //ignore.
        }
        return gopayErrorDetail;
    }

    public boolean isAuthFailure() {
        return (this.throwable instanceof HttpException) && ((HttpException) this.throwable).code() == 401;
    }

    public boolean isDueToFlakyNetworkConnection() {
        return this.throwable instanceof IOException;
    }

    private boolean isNotHttpError() {
        return !(this.throwable instanceof HttpException);
    }
}
