/*
 * Screen contract for showing a payment option with an extra string. It covers the loading state,
 * messages, error resources, a retry hook and access to the view's Context.
 */
package app.core;

import android.content.Context;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

public interface PaymentOptionView {
   Context getContext();

   void hideLoading();

   void onRetry();

   void showErrorRes(int num);

   void showLoading();

   void showMessage(String str);

   void showPaymentOption(PaymentOption paymentOption, String str);
}
