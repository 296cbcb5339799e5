package app.core;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

/**
 * Operations shared by payment method repositories.
 */
public interface PaymentMethodDataSource {
    public boolean isPaylahLinkClicked();

    public Observable3<BaseResponse> unlinkPaymentMethod(String type, String id);

    public void savePaymentMethod(String appType, String methodname);
}
