/*
 * Gson model for a response's action object holding the android_url string; equality and the hash
 * depend on that value alone, with a null URL hashing to 0.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Action {
    @SerializedName("android_url")
    public String androidUrl;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Action) {
                Action response = (Action) other;
                return Intrinsics.areEqual(androidUrl, response.androidUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return androidUrl != null ? androidUrl.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Action(androidUrl=" + androidUrl + ")";
    }
}
