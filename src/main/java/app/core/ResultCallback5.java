/*
 * Callback that receives a LanguageSelection through its single onResult method.
 */
package app.core;

public interface ResultCallback5 {
    void onResult(LanguageSelection languageSelection);
}
