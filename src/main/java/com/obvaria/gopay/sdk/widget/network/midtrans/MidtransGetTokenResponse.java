/*
 * Gson model for the Midtrans token endpoint's JSON reply, mapping snake_case keys such as
 * token_id and validation_messages onto fields. equals, hashCode and toString cover all seven
 * fields. bank and hash are private with no accessor, so outside code sees them only through
 * equality or toString.
 */
package com.obvaria.gopay.sdk.widget.network.midtrans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MidtransGetTokenResponse {
    @SerializedName("bank")
    private String bank;
    @SerializedName("hash")
    private String hash;
    @SerializedName("redirect_url")
    public String redirectUrl;
    @SerializedName("status_code")
    public String statusCode;
    @SerializedName("status_message")
    public String statusMessage;
    @SerializedName("token_id")
    public String tokenId;
    @SerializedName("validation_messages")
    public ArrayList<String> validationMessages;

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise anything that is not a
        // MidtransGetTokenResponse, null included, is unequal, and fields are compared null-safely
        // with Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof MidtransGetTokenResponse) {
                MidtransGetTokenResponse response = (MidtransGetTokenResponse) other;
                return Intrinsics.areEqual(statusCode, response.statusCode) && Intrinsics.areEqual(statusMessage, response.statusMessage) && Intrinsics.areEqual(tokenId, response.tokenId) && Intrinsics.areEqual(bank, response.bank) && Intrinsics.areEqual(redirectUrl, response.redirectUrl) && Intrinsics.areEqual(hash, response.hash) && Intrinsics.areEqual(validationMessages, response.validationMessages);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in the same field order as equals, with each null field adding 0;
        // for example, all seven fields null gives a hash of 0.
        int result = ((((((statusCode != null ? statusCode.hashCode() : 0) * 31)
                + (statusMessage != null ? statusMessage.hashCode() : 0)) * 31)
                + (tokenId != null ? tokenId.hashCode() : 0)) * 31)
                + (bank != null ? bank.hashCode() : 0);
        return (((((result * 31) + (redirectUrl != null ? redirectUrl.hashCode() : 0)) * 31)
                + (hash != null ? hash.hashCode() : 0)) * 31)
                + (validationMessages != null ? validationMessages.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // validationMessages prints through the list's own toString, for example [a, b], or as
        // null when the key was absent.
        return "MidtransGetTokenResponse(statusCode=" + statusCode + ", statusMessage=" + statusMessage + ", tokenId=" + tokenId
                + ", bank=" + bank + ", redirectUrl=" + redirectUrl + ", hash=" + hash + ", validationMessages=" + validationMessages + ")";
    }
}
