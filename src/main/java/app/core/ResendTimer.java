/*
 * Counts down 30 seconds in one-second ticks, writing the remaining time into the OTP view model's
 * timer text and re-enabling resend when it ends.
 */
package app.core;

import android.os.CountDownTimer;

public final class ResendTimer extends CountDownTimer {
    private OtpViewModel viewModel;

    public ResendTimer(OtpViewModel viewModel) {
        super(30000, 1000);
        this.viewModel = viewModel;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Seconds are not zero-padded: for example, 29000 ms gives 00:29, but 5000 ms gives 00:5.
        this.viewModel.timerText = "Resend code in 00:" + ((int) (millisUntilFinished / 1000));
        this.viewModel.notifyPropertyChanged(8);
    }

    @Override
    public final void onFinish() {
        viewModel.canResend = true;
        viewModel.notifyPropertyChanged(18);
        if (viewModel.resendTimer != null) {
            viewModel.resendTimer.cancel();
        }
    }
}
