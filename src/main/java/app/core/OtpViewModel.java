/*
 * Observable state for the OTP screen. It receives events from an unmasked six-box PIN input and
 * switches the button between resend and submit as the code fills or empties. It also holds the
 * error text and the resend timer. setSubmitMode is the shared step: it flips the label,
 * re-enables resend and stops any running timer.
 */
package app.core;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.CountDownTimer;
import android.view.View;

public final class OtpViewModel extends BaseObservable implements PinInputView.PinInputListener {
    public CountDownTimer resendTimer;
    public PinInputView pinInput;
    public boolean canResend = true;
    public String phoneNumber;
    public boolean hasError;
    public String errorMessage;
    public boolean submitEnabled;
    private final Context context;
    private OtpListener listener;
    public String timerText;
    public String buttonText;
    public interface OtpListener {
        void onSubmit();
    }

    public OtpViewModel(Context context, View view, String phoneNumber, OtpListener listener) {
        this.context = context;
        // Passing false shows the typed digits instead of bullets.
        this.pinInput = new PinInputView(view, this, false);
        this.buttonText = "Resend code";
        this.phoneNumber = phoneNumber;
        this.listener = listener;
    }

    @Override
    public final void onPinComplete(String pin) {
        setSubmitMode(true);
    }

    @Override
    public final void onPinCleared() {
        setSubmitMode(false);
        if (hasError) {
            // Clearing after an error first resets the text to the default message and then drops
            // the flag.
            showError("");
            hasError = false;
            notifyPropertyChanged(14);
        }
    }

    @Override
    public final void onPinSubmit() {
        if (listener != null) {
            listener.onSubmit();
        }
    }

    public final void showError(String error) {
        // Null or empty input falls back to a default message, so an error is never shown blank.
        if (error == null || error.length() == 0) {
            error = "Failed to get OTP.";
        }
        this.errorMessage = error;
        hasError = true;
        notifyPropertyChanged(14);
        notifyPropertyChanged(19);
    }

    public final void setSubmitMode(boolean submitMode) {
        submitEnabled = submitMode;
        if (submitMode) {
            buttonText = "SUBMIT";
            notifyPropertyChanged(9);
        } else {
            buttonText = "Resend code";
            notifyPropertyChanged(9);
        }
        // Any mode switch re-enables resend and cancels the countdown, so the old timer stops
        // ticking.
        canResend = true;
        notifyPropertyChanged(18);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }
}
