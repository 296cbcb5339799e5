package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

/**
 * Base confirmation view contract. It joins ResultCallback3 and PaymentCallback with loading,
 * error and receiver display.
 */
public interface ConfirmationView2 extends ResultCallback3, PaymentCallback {
    void onBack();

    void onNext();

    void onReset();

    void onRetry();

    void showConfirmation(ConfirmationDataModel confirmationDataModel, String text);

    void showEmptyState();

    void showGoPayError(GoPayError goPayError);

    void showReceiver(String name, String number);

    String getNotesText();

    void onLoadEnd();

    void onLoadStart();
}
