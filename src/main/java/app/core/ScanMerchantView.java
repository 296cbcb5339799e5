/*
 * Screen contract for the merchant payment flow, on top of the payment and merchant callbacks it
 * extends. It supplies the reference id and shows explore data, merchant details and the other
 * detail responses. It switches between loading, retry, empty, no-network and error states, opens
 * a URL or the payment screen, and can close itself.
 */
package app.core;

import com.obvaria.gopay.payment.model.CreatePaymentResponse;
import com.obvaria.gopay.payment.model.KartakuDetailsResponse;
import com.obvaria.gopay.payment.model.MerchantDetailsResponse;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;
import com.obvaria.gopay.sdk.network.GoPayError;

public interface ScanMerchantView extends PaymentCallback, ScanMerchantCallback {
    
    String getReferenceId();
    
    void hideRetry();
    
    void refresh();
    
    void showAlert(String str);
    
    void showEmptyState();
    
    /**
     * Each error method takes the error object and a string together, so callers can pass text
     * alongside the error.
     */
    void showError(GoPayError goPayError, String str);
    
    void showExploreData(ScanDataExploreResponseData scanDataExploreResponseData);
    
    void showGoPayError(GoPayError goPayError, String str);
    
    void showKartakuData(KartakuDetailsResponse.KartakuDetailsDataResponse kartakuDetailsDataResponse);
    
    void showKartakuDetails();
    
    void showLoading();
    
    void showMerchantDetails(MerchantDetailsResponse merchantDetailsResponse);
    
    void showMerchantDetailsWithTimeout(MerchantDetailsResponse merchantDetailsResponse, long j);
    
    void showMerchantLoading();
    
    void showMessage(String str);
    
    void showNoNetwork();
    
    void showPaymentError(GoPayError goPayError, String str);
    
    void showPaymentScreen();
    
    void showRetry();
    
    void showToast(String str);

    void showUrl(String str);

    void finishScreen();

    void hideKeyboard();

    void hideLoading();

    void hidePaymentScreen();

    void onPaymentCreated(CreatePaymentResponse createPaymentResponse);
}
