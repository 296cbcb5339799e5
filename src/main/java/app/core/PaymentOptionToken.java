/*
 * Value wrapper for a type string; equality and hash depend only on that string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionToken {
    String type;

    @Override
    public String toString() {
        return "PaymentOptionToken(type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // A null type hashes to 0, and two tokens with null types compare equal through
        // Intrinsics.areEqual.
        return type != null ? type.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof PaymentOptionToken && Intrinsics.areEqual(this.type, ((PaymentOptionToken) other).type);
        } else {
            return true;
        }
    }


}
