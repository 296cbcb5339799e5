/*
 * Handles the OTP screen's main button. It clears the error flag, then either submits the typed
 * code or asks for a resend, depending on the view model's submit mode.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.otp.GoPayOtpFragment;

public final class OtpSubmitAction {
    public final OtpViewModel viewModel;
    public GoPayOtpFragment.OtpListener listener;

    public OtpSubmitAction(OtpViewModel viewModel, GoPayOtpFragment.OtpListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    public final void submit() {
        viewModel.hasError = false;
        viewModel.notifyPropertyChanged(14);
        // Without a listener, the only effect is that the error is cleared.
        if (listener != null) {
            if (viewModel.submitEnabled) {
                listener.onPinEntered(viewModel.pinInput.pinEditText.getText().toString());
            } else {
                listener.onResendCode();
            }
        }
    }

}
