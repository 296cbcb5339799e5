/*
 * Extends PaymentCallback with showing and hiding a loading state and a general error display.
 */
package app.core;

public interface LoadingErrorView extends PaymentCallback {
    void showLoading();
    void hideLoading();
    void showError();
}
