/*
 * Immutable value of four non-null strings describing a payment instruction method, with equality,
 * hashing and text built from all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PayInstructionMethod {
    public final String methodName;
    public final String method;
    public final String imageUrl;
    public final String countryName;

    /**
     * Each Intrinsics check throws if its argument is null, so a built instance never holds a null
     * field.
     */
    public PayInstructionMethod(String methodName, String method, String imageUrl, String countryName) {
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        Intrinsics.checkParameterIsNotNull(method, "method");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(countryName, "countryName");
        this.methodName = methodName;
        this.method = method;
        this.imageUrl = imageUrl;
        this.countryName = countryName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also yields false for null, so equals(null) is false without a separate
        // check.
        if (!(o instanceof PayInstructionMethod)) {
            return false;
        }
        PayInstructionMethod other = (PayInstructionMethod) o;
        PayInstructionMethod payInstructionMethod = this;
        return Intrinsics.areEqual(payInstructionMethod.methodName, other.methodName) && Intrinsics.areEqual(payInstructionMethod.method, other.method) && Intrinsics.areEqual(payInstructionMethod.imageUrl, other.imageUrl) && Intrinsics.areEqual(payInstructionMethod.countryName, other.countryName);
    }

    @Override
    public final int hashCode() {
        String str = methodName;
        // A 31-multiplier hash over the four fields in declaration order; if they hash to 1, 2, 3
        // and 4 the result is ((1*31+2)*31+3)*31+4 = 31810, and larger values simply wrap on int
        // overflow.
        int result = (str != null ? str.hashCode() : 0) * 31;
        str = method;
        int i = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = imageUrl;
        i = (i + (str != null ? str.hashCode() : 0)) * 31;
        str = countryName;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PayInstructionMethod(methodName=" + this.methodName + ", method=" + this.method + ", imageUrl=" + this.imageUrl + ", countryName=" + this.countryName + ")";
    }
}
