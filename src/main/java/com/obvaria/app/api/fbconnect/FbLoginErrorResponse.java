package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.GojekError;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;


public final class FbLoginErrorResponse {
    @SerializedName("data")
    public FbErrorResponseData data;
    @SerializedName("errors")
    private GojekError[] gojekErrors;
    @SerializedName("success")
    private boolean success;

    private FbLoginErrorResponse(char c) {
        this.success = false;
        this.gojekErrors = null;
        this.data = null;
    }

    private FbLoginErrorResponse(byte b) {
        this('\u0000');
    }

    public FbLoginErrorResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FbLoginErrorResponse) && this.success == ((FbLoginErrorResponse) obj).success && Intrinsics.areEqual(this.gojekErrors, ((FbLoginErrorResponse) obj).gojekErrors) && Intrinsics.areEqual(this.data, ((FbLoginErrorResponse) obj).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = (this.success ? 1 : 0) * 31;
        hashCode = (this.gojekErrors != null ? Arrays.hashCode(this.gojekErrors) : 0) + hashCode;
        hashCode *= 31;
        if (this.data != null) {
            i = this.data.hashCode();
        }
        return i + hashCode;
    }

    @Override
    public final String toString() {
        return "FbLoginErrorResponse(success=" + this.success + ", gojekErrors=" + Arrays.toString(this.gojekErrors) + ", data=" + this.data + ")";
    }
}
