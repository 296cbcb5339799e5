package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Posted when the user picks transfer on the GoPay home, with the account type and KYC state.
 */
public final class TransferClickedEvent {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "AccountType")
    private final String accountType;
    @SerializedName(value = "KycNotSubmitted")
    private final boolean kycNotSubmitted;
    @SerializedName(value = "KycStatus")
    private final String kycStatus;

    public TransferClickedEvent(String source, String accountType, boolean kycNotSubmitted, String kycStatus) {
        this.source = source;
        this.accountType = accountType;
        this.kycNotSubmitted = kycNotSubmitted;
        this.kycStatus = kycStatus;
    }
}
