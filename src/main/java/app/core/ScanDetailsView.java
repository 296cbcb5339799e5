/*
 * Details screen contract: it renders a QR bitmap from a string, then shows that bitmap, text
 * fields and the loading and content states.
 */
package app.core;

import android.graphics.Bitmap;

public interface ScanDetailsView {

    Bitmap loadQrImage(String str);

    void hideContent();

    void hideLoading();

    void showAmount(String str);

    void showError(String str);

    void showLoading();

    void showMerchantName(String str);

    void showQrImage(Bitmap bitmap);

    void showReferenceId(String str);
}
