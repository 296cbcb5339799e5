/*
 * Declares what a PIN pad screen offers its controller: listing items, showing messages and
 * progress, showing or hiding the keypad, enabling input, formatting and clearing the PIN,
 * rendering keys with their positions, submitting and releasing itself.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;

public interface PinPadView {
    void setTitle(String title);
    void setItems(List<GoPayContact> items);
    List<GoPayContact> getItems();
    void bindObservable(Function0<kotlin.Unit> function);
    void showMessage(String message);
    void onBack();
    void showItems(List<GoPayContact> items);
    boolean isEnabled();
    void resetState();
    void showProgress();
    void onDismiss();
    void hideProgress();
    void clearPin();
    void showKeypad();
    void hideKeypad();
    String formatPin(String pin);
    void showErrorState();
    int getPinLength();
    void renderKeys(Character[] keys, Map<Character, Integer> keyPositions);
    void disableInput();
    void enableInput();
    void submit();
    void release();
}
