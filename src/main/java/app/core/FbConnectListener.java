/*
 * Callback contract through which a Facebook-connect flow drives a screen: loading and content
 * visibility, connect, friends and register errors, profile, customer and account display,
 * dialogs, messages, and retry.
 */
package app.core;

import com.obvaria.app.api.customer.Customer;
import com.obvaria.app.api.fbconnect.FbNetworkError;

import java.util.List;

public interface FbConnectListener {
    void clearSession();

    void dismissDialog();

    /**
     * Only getFriendIds and getSelectedIds return data to the caller; every other member is a void
     * command.
     */
    List<String> getFriendIds();

    List<String> getSelectedIds();

    void hideContent();

    void hideLoading();

    void onConnected();

    void onDisconnected();

    void showAccountInfo(String str, String str2);

    void showConnectError(FbNetworkError fbNetworkError);

    void showCustomer(Customer customer);

    void showDialog(String str, String str2, String str3);

    void showEmptyState();

    void showFriends(List<String> list);

    void showFriendsError(FbNetworkError fbNetworkError);

    void showLoading();

    void showMessage(String str);

    void showProfile(String str, String str2, String str3, String str4);

    void showRegisterError(FbNetworkError fbNetworkError);

    void showRetry();
}
