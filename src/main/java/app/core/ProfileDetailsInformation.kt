package app.core

/** Cached GoPay profile details, as read back from the GoPay preferences. */
data class ProfileDetailsInformation(
    val balance: Long,
    val qrId: String?,
    val p2pStatus: Boolean,
    val withdrawStatus: Boolean,
    val userStatus: Boolean,
    val canSubmitKyc: Boolean,
    val kycDetailStatus: String?,
    val p2pCta: String?,
    val withdrawCta: String?,
    val walletPinSet: Boolean,
    val defaultCta: String?
)
