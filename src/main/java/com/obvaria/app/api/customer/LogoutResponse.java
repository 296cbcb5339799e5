package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class LogoutResponse {
    @SerializedName("status")
    private String status;

    private LogoutResponse(char c) {
    }
    private LogoutResponse(byte b) {
        this('\u0000');
    }

    public LogoutResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LogoutResponse) && Intrinsics.areEqual(this.status, ((LogoutResponse) obj).status);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.status != null) {
            return this.status.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "LogoutResponse(status=" + this.status + ")";
    }
}
