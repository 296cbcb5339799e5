/*
 * Three callbacks an implementer receives: dismissal, primary action and secondary action.
 */
package app.core;

public interface PaymentCallbacks {
    void onDismiss();

    void onPrimaryAction();

    void onSecondaryAction();
}
