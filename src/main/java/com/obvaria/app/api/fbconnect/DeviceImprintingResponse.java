package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class DeviceImprintingResponse {
    @SerializedName("data")
    private final Data data;
    @SerializedName("success")
    private final boolean success;

    private DeviceImprintingResponse(char c) {
        this.data = null;
        this.success = false;
    }

    private DeviceImprintingResponse(byte b) {
        this('\u0000');
    }

    public DeviceImprintingResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeviceImprintingResponse) && Intrinsics.areEqual(this.data, ((DeviceImprintingResponse) obj).data) && this.success == ((DeviceImprintingResponse) obj).success;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.data != null ? this.data.hashCode() : 0) * 31;
        return (this.success ? 1 : 0) + hashCode;
    }

    @Override
    public final String toString() {
        return "DeviceImprintingResponse(data=" + this.data + ", success=" + this.success + ")";
    }
}
