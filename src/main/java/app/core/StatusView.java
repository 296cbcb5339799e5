/*
 * Contract for showing a status text, closing and refreshing a view.
 */
package app.core;

public interface StatusView {
    void showStatus(String str);

    void onClose();

    void onRefresh();
}
