/*
 * Checks a completed PIN according to the screen mode and reports the result through the
 * fragment's callbacks. In new-PIN modes, predictable sequences are rejected; in the confirmation
 * mode, the PIN is compared with the first one; other modes forward the entry. Errors are held as
 * a message and a flag, notified separately, and cleared as soon as the input is emptied.
 */
package app.core;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.obvaria.gopay.sdk.pin.set.GoPayPinFragment;

import java.util.regex.Pattern;

public final class PinSetViewModel extends BaseObservable implements PinInputView.PinInputListener {
    public final int mode;
    public PinInputView pinInput;
    public String errorMessage;
    public boolean hasError;
    public GoPayPinFragment.PinCallbacks pinCallback;
    public String hintText;
    public boolean showForgot;
    private Context context;
    private final String originalPin;
    private PinSetListener listener;

    public interface PinSetListener {
        void onForgotPin();
    }

    public PinSetViewModel(Context context, int mode, View view, String originalPin, String errorMessage, PinSetListener listener) {
        this.context = context;
        this.mode = mode;
        this.originalPin = originalPin;
        this.listener = listener;
        // A blank or whitespace-only message is ignored, so the screen opens without an error.
        if (errorMessage != null && errorMessage.trim().length() > 0) {
            this.errorMessage = errorMessage;
            this.hasError = true;
        }
        if (mode == 11 || mode == 14 || mode == 12) {
            this.hintText = "FORGOT YOUR PIN?";
            this.showForgot = true;
        } else if (mode == 15) {
            this.hintText = "Resend code";
            this.showForgot = true;
        } else {
            this.hintText = "";
            this.showForgot = false;
        }
        // Uses the two-argument constructor, so digits are masked after a brief reveal.
        this.pinInput = new PinInputView(view, this);
    }

    @Override
    public final void onPinComplete(String pin) {
        if (mode == 10 || mode == 16) {
            // A PIN is rejected only if the whole PIN equals one of the listed sequences. For
            // example, 123456 is refused, while 123457 is passed on as validated.
            if (!Pattern.matches("^(012345|123456|234567|345678|456789|567890|678910|543210|654321|765432|876543|987654|109876|000000|111111|222222|333333|444444|555555|666666|777777|888888|999999)$", pin)) {
                pinCallback.onPinValidated(pin);
                return;
            }
            pinInput.reset();
            errorMessage = "Please avoid using predictable PIN combinations such as 111111 or 123456.";
            notifyPropertyChanged(13);
            // The flag is notified only when it flips to true, while the message is notified every
            // time it is rewritten.
            if (!hasError) {
                hasError = true;
                notifyPropertyChanged(12);
            }
        } else if (mode == 13) {
            // Mode 13 needs a non-null original PIN; a mismatch clears the boxes and asks for the
            // same PIN again.
            if (originalPin.equals(pin)) {
                pinCallback.onPinChanged(pin);
                return;
            }
            pinInput.reset();
            errorMessage = "Please enter the same PIN you entered in the previous screen.";
            notifyPropertyChanged(13);
            if (!hasError) {
                hasError = true;
                notifyPropertyChanged(12);
            }
        } else if (mode == 14 || mode == 12) {
            pinCallback.showError(pin);
        } else if (mode == 11) {
            pinCallback.onPinSubmitted(pin);
        }
    }

    @Override
    public final void onPinCleared() {
        if (this.hasError) {
            this.errorMessage = "";
            notifyPropertyChanged(13);
            if (this.hasError) {
                this.hasError = false;
                notifyPropertyChanged(12);
            }
        }
    }

    @Override
    public final void onPinSubmit() {
        listener.onForgotPin();
    }
}
