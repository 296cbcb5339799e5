/*
 * Immutable value holding a launch source, a voucher code and an optional card template, with
 * equality, hashing and toString over all three fields. launchSource and voucherCode must be
 * non-null; cardTemplate may be null. withLaunchSource builds a copy with only the launch source
 * replaced.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FoodHomeParams {
    public final String cardTemplate;
    public final String launchSource;
    public final String voucherCode;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FoodHomeParams) {
                FoodHomeParams foodHomeParams = (FoodHomeParams) obj;
                if (Intrinsics.areEqual(this.launchSource, foodHomeParams.launchSource) && Intrinsics.areEqual(this.voucherCode, foodHomeParams.voucherCode) && Intrinsics.areEqual(this.cardTemplate, foodHomeParams.cardTemplate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String launchSource = this.launchSource;
        int i = 0;
        // Standard 31-multiplier combination with null counted as 0: launchSource "a" (97),
        // voucherCode "" (0) and cardTemplate null give (97*31+0)*31+0 = 93217.
        int hashCode = (launchSource != null ? launchSource.hashCode() : 0) * 31;
        String voucherCode = this.voucherCode;
        int hashCode2 = (hashCode + (voucherCode != null ? voucherCode.hashCode() : 0)) * 31;
        String cardTemplate = this.cardTemplate;
        if (cardTemplate != null) {
            i = cardTemplate.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "FoodHomeParams(launchSource=" + this.launchSource + ", voucherCode=" + this.voucherCode + ", cardTemplate=" + this.cardTemplate + ")";
    }

    public FoodHomeParams(String launchSource, String voucherCode, String cardTemplate) {
        Intrinsics.checkNotNullParameter(launchSource, "launchSource");
        Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
        this.launchSource = launchSource;
        this.voucherCode = voucherCode;
        this.cardTemplate = cardTemplate;
    }

    /**
     * The byte value is ignored; this yields an empty launch source and voucher code with no card
     * template, and the no-argument constructor delegates here.
     */
    public FoodHomeParams(byte b) {
        this("", "", null);
    }

    /**
     * The source object is left unchanged; a null source throws NullPointerException on the first
     * field read.
     */
    public static FoodHomeParams withLaunchSource(FoodHomeParams foodHomeParams, String launchSource) {
        String voucherCode = foodHomeParams.voucherCode;
        String cardTemplate = foodHomeParams.cardTemplate;
        Intrinsics.checkNotNullParameter(launchSource, "launchSource");
        Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
        return new FoodHomeParams(launchSource, voucherCode, cardTemplate);
    }

    public FoodHomeParams() {
        this((byte) 0);
    }
}
