/*
 * Immutable Gson request body holding a non-null card name, sent under the JSON key name;
 * equality, hashing and toString all follow that single value.
 */
package com.obvaria.gopay.sdk.widget.network.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EditCardNameRequest {
    @SerializedName("name")
    private final String name;

    public EditCardNameRequest(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditCardNameRequest) {
                EditCardNameRequest response = (EditCardNameRequest) other;
                return Intrinsics.areEqual(name, response.name);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals the name's own String hash, so two requests with the same name hash alike.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "EditCardNameRequest(name=" + name + ")";
    }
}
