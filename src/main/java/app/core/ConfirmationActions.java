/*
 * Declares the callbacks for cancelling, dismissing with a transfer label, choosing an amount,
 * returning home, and entering a note or a PIN.
 */
package app.core;

public interface ConfirmationActions {
    void onCancel();

    void onDismiss(String transferLabel);

    void onSelect(String amount);

    void onBackToHome();

    void setCustomNote(String note);

    void setPin(String pin);
}
