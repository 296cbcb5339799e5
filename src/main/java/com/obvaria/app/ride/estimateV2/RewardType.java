/*
 * Reward kinds paired with the lowercase string each is represented by; Companion.fromValue turns
 * such a string back into its constant.
 */
package com.obvaria.app.ride.estimateV2;

import kotlin.jvm.internal.Intrinsics;


public enum RewardType {
    CASHBACK("cashback"),
    DISCOUNT("discount");

    RewardType(String value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion();

    public final String getValue() {
        return value;
    }

    private final String value;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses an exact, case-sensitive match: cashback gives CASHBACK, while Cashback or any
         * other string throws IllegalArgumentException. A null argument fails the parameter check
         * first.
         */
        public static RewardType fromValue(String rewardType) {
            Intrinsics.checkParameterIsNotNull(rewardType, "rewardType");
            if (Intrinsics.areEqual(rewardType, CASHBACK.getValue())) return CASHBACK;
            if (Intrinsics.areEqual(rewardType, DISCOUNT.getValue())) return DISCOUNT;
            throw new IllegalArgumentException("No reward type found for " + rewardType);
        }
    }
}
