package common;

import android.content.Context;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

/** The payment widget's selected-method row: title, icon and the subtitle line under it. */
public interface PaymentMethodView {

    Context getContext();

    void showPaymentOption(PaymentOption payMethodData, String appType);

    /** Sets the method icon. */
    void showErrorRes(int resId);

    /** Shows the subtitle line with the given text. */
    void showMessage(String message);

    /** Hides the subtitle line. */
    void onRetry();

    /** Shows the "no method selected" state. */
    void showLoading();

    /** Shakes the subtitle to draw attention to it. */
    void hideLoading();
}
