/*
 * Single-method callback that receives the picked Language.
 */
package app.core;

public interface LanguageSelectionListener {
    void onLanguageSelected(Language language);
}
