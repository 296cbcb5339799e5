/*
 * Methods a view implements to show loading states, contact items, contact and loading errors,
 * messages and other payment methods, and to clear its contacts.
 */
package app.core;

import android.widget.EditText;

public interface TransferContactView {
    void showContactError(String str);

    void showContactItem(int i, EditText editText, SelectedUsersListModel selectedUsersListModel);

    void showLoading();

    void showLoadingError();

    void showMessage(String str);

    void showOtherPaymentMethods();

    void hideLoading();

    void clearContacts();
}
