/*
 * Gson-mapped body of the SMS code verification reply: a success flag, a data block with a code
 * and message, and a list of errors, each with a message, title, severity and code.
 */
package com.obvaria.app.api.v1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * V1 SMS Code verification response
 */

public class SmsCodeVerifyResponseV1 {

    @SerializedName("success")
    public Boolean success;

    @SerializedName("data")
    public Data data;

    /**
     * Stays null when the JSON has no errors array.
     */
    @SerializedName("errors")
    public List<Error> errors = null;

    public static final class Data {

        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;
    }

    public static final class Error {

        @SerializedName("message")
        public String message;

        @SerializedName("message_title")
        public String messageTitle;

        @SerializedName("message_severity")
        public String messageSeverity;

        @SerializedName("code")
        public String code;
    }
}
