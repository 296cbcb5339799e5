/*
 * Screen contract the scan flow drives, extending the payment callback. It covers camera and
 * scanner control: start, stop, pause, reset, zoom, flash, brightness and the scan-bar animation.
 * It reads the typed input and the QR config, and answers yes-or-no checks for a valid code, a web
 * URL and camera permission. It sends results to confirmation, details, explore, merchant, URL,
 * deep-link or browser screens. It reports through dialogs, toasts, alerts, loaders and error
 * states.
 */
package app.core;

import com.obvaria.gopay.scanqr.config.model.QrConfig;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;
import com.google.zxing.BarcodeFormat;

import org.json.JSONObject;

public interface ScanQrView extends PaymentCallback {
    
    QrConfig getQrConfig();
    
    String getScanInput();
    
    boolean isFlashOn();
    
    boolean isValidCode(String str);
    
    void openConfirmation(ConfirmationDataModel confirmationDataModel);
    
    void openConfirmationFor(String str, ConfirmationDataModel confirmationDataModel);
    
    void openUrl(String str);
    
    void pauseCamera();
    
    void resetScanner();
    
    void setBrightness(int i);
    
    void setZoom(float f);
    
    void showAlert(String str, String str2);
    
    void showBarcode(String str, BarcodeFormat barcodeFormat);
    
    void showCameraPermission();
    
    void showCode(String str);
    
    void showDetails();
    
    void showEmptyState();
    
    void showErrorMessage(String str);
    
    void showExplore(ScanDataExploreResponseData scanDataExploreResponseData);
    
    void showFlashlight();
    
    void showHint(String str);
    
    void showJsonResult(JSONObject jSONObject, String str);
    
    void showLoading();
    
    void showMerchantDetails(ScanDataExploreResponseData scanDataExploreResponseData, String str);
    
    void showMessage(String str);
    
    void showNoNetwork();
    
    void showPhoneNumber(String str);
    
    void showReferenceNo(String str);
    
    void showRetry();
    
    void showScanResult(ScanDataExploreResponseData scanDataExploreResponseData);
    
    void showScanner();
    
    void showStatus(String str);
    
    void showToast(String str);
    
    void startCamera();
    
    void stopCamera();

    void clearInput();

    void finishScreen();

    void hideAlert();

    void hideKeyboard();

    void hideLoading();

    void hidePreview();

    void hideRetry();

    void stopScanner();

    void adjustScanTextMargin();

    void onScanMyQRSelected();

    void showPayViaNumberOnboading(int ctaText);

    void startScannerBarAnimation();

    void setScannerBarRotation(float rotation);

    void hideScannerBarAnimation();

    boolean isWebUrl(String deepLink);

    void openDeepLink(String deepLinkPath);

    void openInBrowser(String deepLinkPath);

    /**
     * A camera scan failure passes the raw result string, while the gallery variant below takes no
     * argument.
     */
    void showDialogOnQRScanFailureFromCamera(String result);

    void showDialogOnScanFailureFromGallery();

    void showAppUpdateDialog(String dataType);

    void showVerificationPending();

    boolean hasCameraPermission();

    void showToolbar();

    void showToolbarDefault();

    void showCameraPermissionGiven();

    void showCameraPermissionNotGiven();

    void showInviteSent(String message);

    void showDialogForFlash();

    void pauseScanner();

    String getPayTitle();

    void showPayToNumberConfirmation(String phoneNumber);

    void onNetworkError();

    /**
     * This error form takes a message and then a title, so argument order matters to callers.
     */
    void showError(String message, String messageTitle);

    void showFullScreenLoader();

    void hideFullScreenLoader();

    void onConfirm(ConfirmationDataModel confirmationDataModel);

    void resetFlash();

    /**
     * Takes the same pair of a JSON object and a string as showJsonResult, with the string named
     * as a flow name.
     */
    void showExploreResult(JSONObject jsonObject, String flowName);

    /**
     * Overload of showDetails that takes the explore response; the form without arguments is
     * declared above.
     */
    void showDetails(ScanDataExploreResponseData scanDataExploreResponseData);

    /**
     * Both this method and showViewMerchant take the raw barcode result string as it was scanned.
     */
    void showNearbyHome(String barcodeResult);

    void showViewMerchant(String barcodeResult);

    void showNearByNotEnabledMessage();

    void showMyCodeOnboarding();
}
