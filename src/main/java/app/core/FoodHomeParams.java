package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for how the food home screen is opened; card template is the only nullable field.
 */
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
        String str = this.launchSource;
        int i = 0;
        // Fields are folded with multiplier 31 in declaration order; a null template contributes
        // 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.voucherCode;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.cardTemplate;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "FoodHomeParams(launchSource=" + this.launchSource + ", voucherCode=" + this.voucherCode + ", cardTemplate=" + this.cardTemplate + ")";
    }

    public FoodHomeParams(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "launchSource");
        Intrinsics.checkNotNullParameter(str2, "voucherCode");
        this.launchSource = str;
        this.voucherCode = str2;
        this.cardTemplate = str3;
    }

    /**
     * Default params use empty launch source and voucher code and no card template.
     */
    public FoodHomeParams(byte b) {
        this("", "", null);
    }

    /**
     * Copy that replaces only the launch source and keeps voucher code and card template.
     */
    public static FoodHomeParams withLaunchSource(FoodHomeParams foodHomeParams, String str) {
        String str2 = foodHomeParams.voucherCode;
        String str3 = foodHomeParams.cardTemplate;
        Intrinsics.checkNotNullParameter(str, "launchSource");
        Intrinsics.checkNotNullParameter(str2, "voucherCode");
        return new FoodHomeParams(str, str2, str3);
    }

    public FoodHomeParams() {
        this((byte) 0);
    }
}
