/*
 * Callback for a language change, plus a separate reset notification.
 */
package app.core;

public interface LanguageChangeListener {
    void onLanguageChanged(Language language);

    void onReset();
}
