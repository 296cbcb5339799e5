/*
 * Holds bank details plus three required strings: source, kycSubmitted and defaultBankName. Those
 * three are final and checked for null in both constructors, which throw an exception naming the
 * parameter. The five bank fields are public and mutable. The short constructor leaves them null,
 * and the long one stores whatever it is given without checks.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class KycBankDetails {

    /**
     * Public and non-final, so any caller may overwrite these after construction.
     */
    public String bankName;
    public String accountNumber;
    public String accountHolderName;
    public final String defaultBankName;
    public String bankCode;
    public String bankLogoUrl;
    public final String kycSubmitted;
    public final String source;

    /**
     * Only the three required values are set; bankName, accountNumber, accountHolderName, bankCode
     * and bankLogoUrl start as null.
     */
    public KycBankDetails(String source, String kycSubmitted, String defaultBankName) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(kycSubmitted, "kycSubmitted");
        Intrinsics.checkParameterIsNotNull(defaultBankName, "defaultBankName");
        this.kycSubmitted = kycSubmitted;
        this.source = source;
        this.defaultBankName = defaultBankName;
    }

    /**
     * The parameter order differs from the field order: bankCode and bankLogoUrl come before
     * accountNumber and accountHolderName here, so positional mix-ups are easy.
     */
    public KycBankDetails(String source, String kycSubmitted, String defaultBankName, String bankName, String bankCode, String bankLogoUrl, String accountNumber, String accountHolderName) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(kycSubmitted, "kycSubmitted");
        Intrinsics.checkParameterIsNotNull(defaultBankName, "defaultBankName");
        this.defaultBankName = defaultBankName;
        this.kycSubmitted = kycSubmitted;
        this.source = source;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.accountHolderName = accountHolderName;
        this.bankCode = bankCode;
        this.bankLogoUrl = bankLogoUrl;
    }
}
