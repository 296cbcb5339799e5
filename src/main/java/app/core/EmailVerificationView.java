package app.core;

import com.obvaria.app.api.NetworkError;
import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * Callbacks for loading, success, failure and retry states. showGoPayError takes either error
 * type.
 */
public interface EmailVerificationView {
    String getTitle();

    void hideLoading();

    void onComplete();

    void onFailure(GoPayError goPayError);

    void onRetry();

    void onSuccess();

    void setEnabled(boolean useScanner);

    void showGoPayError(NetworkError networkError);

    void showGoPayError(GoPayError goPayError);

    void showLoading();

    void showMessage(String str);

    void showRetryError(GoPayError goPayError);
}
