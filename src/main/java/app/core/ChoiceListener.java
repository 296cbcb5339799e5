/*
 * Two-way callback with one hook for confirming a choice and one for declining it.
 */
package app.core;

public interface ChoiceListener {
    void onConfirm();

    void onDecline();
}
