/*
 * Request body that carries a new card name under the JSON key "name". The constructor rejects
 * null, so equals, hashCode and toString all work on one non-null string.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaEditCardNameRequest {
    @SerializedName("name") private final String newCardName;

    public BcaEditCardNameRequest(String newCardName) {
        // This throws when the name is null, before the final field is set.
        Intrinsics.checkParameterIsNotNull(newCardName, "newCardName");
        this.newCardName = newCardName;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder().append("BcaEditCardNameRequest(newCardName=");
        String name = this.newCardName;
        String suffix = ")";
        return builder.append(name).append(suffix).toString();
    }

    public final int hashCode() {
        // The result matches String.hashCode of the name, so it is consistent with equals.
        String value = this.newCardName;
        return value != null ? value.hashCode() : 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaEditCardNameRequest) {
                if (Intrinsics.areEqual(this.newCardName, ((BcaEditCardNameRequest) obj).newCardName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
