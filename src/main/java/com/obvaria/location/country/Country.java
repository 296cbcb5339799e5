/*
 * Fixed set of supported countries, each with a two-letter code, display name and phone dial
 * prefix, plus companion lookups by code or by dial prefix and a default of Indonesia.
 */
package com.obvaria.location.country;

import kotlin.jvm.internal.Intrinsics;

public enum Country {
    ID("ID", "Indonesia", "+62"),
    PH("PH", "Philippines", "+63"),
    SG("SG", "Singapore", "+65"),
    TH("TH", "Thailand", "+66"),
    VN("VN", "Vietnam", "+84");
    
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Set to ID in the static initializer, which runs after all constants exist, so getDefault
     * never returns null.
     */
    private static final Country DEFAULT_COUNTRY;
    private final String code;
    private final String dialCode;
    private final String uiName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static Country getDefault() {
            return Country.DEFAULT_COUNTRY;
        }

        /**
         * Only SG and ID are matched; any other code, including PH, TH, VN or null, throws
         * IllegalArgumentException, e.g. "TH" gives "No country defined for code: TH".
         */
        public static Country fromCode(String code) {
            Country country;
            if (Intrinsics.areEqual(code, Country.SG.getCode())) {
                country = Country.SG;
            } else if (Intrinsics.areEqual(code, Country.ID.getCode())) {
                country = Country.ID;
            } else {
                throw new IllegalArgumentException("No country defined for code: ".concat(String.valueOf(code)));
            }
            return country;
        }

        /**
         * Unlike fromCode this does not throw: "+62" gives ID, "+65" gives SG, and anything else,
         * such as "+84", gives null, so callers must handle a null result.
         */
        public static Country fromDialCode(String dialCode) {
            return Intrinsics.areEqual(dialCode, Country.ID.getDialCode()) ? Country.ID : Intrinsics.areEqual(dialCode, Country.SG.getDialCode()) ? Country.SG : null;
        }
    }

    private Country(String code, String uiName, String dialCode) {
        this.code = code;
        this.uiName = uiName;
        this.dialCode = dialCode;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDialCode() {
        return this.dialCode;
    }

    public final String getUiName() {
        return this.uiName;
    }

    static {
        DEFAULT_COUNTRY = ID;
    }
}
