package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

public final class VerifyEmailResponse {
    @SerializedName("success")
    private final boolean isSuccessful;

    private VerifyEmailResponse(char c) {
        this.isSuccessful = false;
    }

    private VerifyEmailResponse(byte b) {
        this('\u0000');
    }

    public VerifyEmailResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerifyEmailResponse) && this.isSuccessful == ((VerifyEmailResponse) obj).isSuccessful;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isSuccessful ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "VerifyEmailResponse(isSuccessful=" + this.isSuccessful + ")";
    }
}
