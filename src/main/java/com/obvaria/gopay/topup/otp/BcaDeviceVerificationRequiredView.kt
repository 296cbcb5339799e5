package com.obvaria.gopay.topup.otp

/**
 * Host of the device verification screen; receives its two taps.
 */
interface BcaDeviceVerificationRequiredView {
    fun onVerifyDeviceClicked()

    fun onBackClicked()
}
