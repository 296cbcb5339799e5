/*
 * Event value with one source string under the Gson key Source. Equality, hashing and the string
 * form depend on that string alone.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoVoucherScreenOpenedEvent {

    @SerializedName("Source")
    private String source;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PromoVoucherScreenOpenedEvent) && Intrinsics.areEqual(this.source, ((PromoVoucherScreenOpenedEvent) obj).source);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null source hashes to 0, so every instance with a null source lands in the same
        // bucket.
        String source = this.source;
        if (source != null) {
            return source.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "PromoVoucherScreenOpenedEvent(source=" + this.source + ")";
    }
}
