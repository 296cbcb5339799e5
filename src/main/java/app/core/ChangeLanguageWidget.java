/*
 * Abstract Widget base passing the fixed string "CHANGE_LANGUAGE_WIDGET" and byte 0.
 */
package app.core;

public abstract class ChangeLanguageWidget extends Widget {
    public ChangeLanguageWidget() {
        super("CHANGE_LANGUAGE_WIDGET", (byte) 0);
    }
}
