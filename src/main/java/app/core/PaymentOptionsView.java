/*
 * View contract for a list of payment options: clearing and refreshing items, loader and empty
 * states, dialogs, toasts, string lookup by resource id, and an item listener.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface PaymentOptionsView {
    public void clearItems();

    public void hideLoader();

    public void refresh();

    public void setItemListener(Function0<Unit> listener);

    public void showDialog(String title, String message);

    public void showDialogWithListener(String title, String message, Function0<Unit> listener);

    public String getString(int resId);

    public void showEmpty();

    public void showLoader();

    public void showToast(String title, String message);
}
