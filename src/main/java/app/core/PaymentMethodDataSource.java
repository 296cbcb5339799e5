package app.core;

import rx.Observable;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

/**
 * Contract for payment method storage: a stored link flag, an unlink request returned as an Rx
 * observable, and saving a chosen method per app type.
 */
public interface PaymentMethodDataSource {
    public boolean isPaylahLinkClicked();

    public Observable<BaseResponse> unlinkPaymentMethod(String type, String id);

    public void savePaymentMethod(String appType, String methodname);
}
