/*
 * Maps DeliveryType to and from strings: parsing accepts only the exact value strings of INSTANT
 * and SAMEDAY, and toStringForVoucher gives the label used for vouchers.
 */
package com.obvaria.app.kilatrewrite;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class ModelsKt {
    public static final DeliveryType getDeliveryTypeFromString(String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        DeliveryType deliveryType;
        // The match is exact and case-sensitive against each constant's getValue(); any other
        // string, including an empty one, falls through to the exception below.
        if (Intrinsics.areEqual(string, DeliveryType.INSTANT.getValue())) {
            deliveryType = DeliveryType.INSTANT;
        } else if (Intrinsics.areEqual(string, DeliveryType.SAMEDAY.getValue())) {
            deliveryType = DeliveryType.SAMEDAY;
        } else {
            StringBuilder stringBuilder = new StringBuilder("Cannot convert ");
            stringBuilder.append(string);
            stringBuilder.append(" to DeliveryType");
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        return deliveryType;
    }

    public static final String toStringForVoucher(DeliveryType deliveryType) {
        Intrinsics.checkParameterIsNotNull(deliveryType, "$this$toStringForVoucher");
        String str;
        // Each constant needs a case here; the default is reached only if DeliveryType gains a
        // constant without one.
        switch (deliveryType) {
            case INSTANT:
                str = "GO-SEND";
                break;
            case SAMEDAY:
                str = "GO-SEND-SAMEDAY";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
