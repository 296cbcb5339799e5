/*
 * Receives three outcomes: add a card, cancel, or an error carrying a message.
 */
package app.core;

public interface OnOptionSelectListener {
    public void onAddCard();

    public void onCancel();

    public void onError(String message);
}
