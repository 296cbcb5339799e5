package com.obvaria.gopay.topup.otp

import android.os.CountDownTimer

// Always counts down 60 seconds in one-second ticks; durationMillis is not used.
class BcaGetOTPTimer(private val fragment: BcaGetOTPFragment, durationMillis: Long) : CountDownTimer(60000, 1000) {

    /**
     * Integer division floors, so 59999 ms left shows as 59 and the final partial second shows as
     * 0.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.setResendTimerText((millisUntilFinished / 1000L).toInt())
    }

    override fun onFinish() {
        fragment.showResendOtp()
    }
}
