/*
 * Backs payment method screens with two sources: network calls through a BcaCardService and saved
 * choices through a PreferenceStore. getPaymentOptions and refreshPaymentOptionStatus run their
 * requests on the IO scheduler and deliver results on the Android main thread. getPaymentOptions
 * also flattens each response to a list through PaymentOptionsMapper. Preference methods read or
 * write synchronously on the caller's thread.
 */
package app.core;

import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.obvaria.gopay.sdk.widget.network.request.RefreshPaymentMethodStatusRequestBody;
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse;

import java.util.List;

import rx.internal.operators.OnSubscribeCreate;

public final class PaymentMethodRepository implements PaymentMethodDataSource {
    public final PreferenceStore goPayPreferences;
    public final BcaCardService networkService;

    public Observable<List<PaymentOption>> getPaymentOptions(String paymentIntent) {
        Intrinsics.checkParameterIsNotNull(paymentIntent, "paymentIntent");
        BcaCardService service = networkService;
        Intrinsics.checkParameterIsNotNull(paymentIntent, "intent");
        Observable paymentOptions = service.networkService.getPaymentOptions(paymentIntent);
        // Subscribe in the background (requesting on that scheduler unless the source is a create-based one), observe on the main thread
        Observable scheduled = paymentOptions.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        // Throws if the scheduling chain produced null, before the mapper is attached.
        Intrinsics.checkExpressionValueIsNotNull(scheduled, "networkService.getPaymen\u2026dSchedulers.mainThread())");
        // Turns each response into its option list, or into an empty list when the response, its
        // data or its list is missing or empty.
        Observable mapped = scheduled.map(PaymentOptionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "goPayWidgetService.getPa\u2026istOf()\n                }");
        return mapped;
    }

    @Override
    public Observable<BaseResponse> unlinkPaymentMethod(String type, String id) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Returns the service's observable as is, without the scheduler switch used by the other
        // network methods, so the subscriber decides which threads run it.
        return networkService.setDefaultOptionRequest(type, id);
    }

    public Observable<PaymentWidgetRegisterCardResponse> refreshPaymentOptionStatus(String id, String type) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        BcaCardService service = networkService;
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // The request body takes type first, the reverse of this method's parameter order.
        Observable status = service.networkService.refreshPaymentOptionStatus(new RefreshPaymentMethodStatusRequestBody(type, id));
        // Same threading as getPaymentOptions, but the raw response is returned with no mapping.
        Observable scheduled = status.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        Intrinsics.checkExpressionValueIsNotNull(scheduled, "networkService.refreshPa\u2026dSchedulers.mainThread())");
        return scheduled;
    }

    @Override
    public void savePaymentMethod(String appType, String methodname) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        Intrinsics.checkParameterIsNotNull(methodname, "methodname");
        // Stores methodname as the default option under appType, the same key
        // getDefaultPaymentOption reads back.
        goPayPreferences.setDefaultPaymentOption(appType, methodname);
    }


    public String getDefaultPaymentOption(String appType) {
        return goPayPreferences.getDefaultPaymentOption(appType);
    }

    public String getDefaultPaymentOptionId(String appType) {
        return goPayPreferences.getDefaultPaymentOptionId(appType);
    }

    @Override
    public boolean isPaylahLinkClicked() {
        // Reads the flag directly from the underlying preferences, giving false when the key has
        // never been written.
        return goPayPreferences.preferences.getBoolean("PAYLAH_LINK_CLICKED", false);
    }

    /**
     * Both collaborators must be non-null and are kept for the object's lifetime.
     */
    public PaymentMethodRepository(BcaCardService goPayWidgetService, PreferenceStore goPayPreferences) {
        Intrinsics.checkParameterIsNotNull(goPayWidgetService, "goPayWidgetService");
        Intrinsics.checkParameterIsNotNull(goPayPreferences, "goPayPreferences");
        networkService = goPayWidgetService;
        this.goPayPreferences = goPayPreferences;
    }


}
