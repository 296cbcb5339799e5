/*
 * Maps each cancellation-fee response before it reaches callers. When the response currency equals
 * the SG configuration's currency code, the amount is converted from cents to dollars. Responses
 * in any other currency pass through unchanged.
 */
package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.ride.api.CancelEstimateResponse;
import com.obvaria.app.ride.api.CancelEstimateResponseData;

final class CancelEstimateMapper<T, R> implements Func1<T, R> {
    /**
     * The mapper keeps no state, so this one shared instance serves every request.
     */
    public static final CancelEstimateMapper instance = new CancelEstimateMapper();

    CancelEstimateMapper() {
    }

    @Override
    public final Object call(Object obj) {
        // The input must be a non-null CancelEstimateResponse. Any other type fails this cast, and
        // null fails the check on the next line.
        CancelEstimateResponse cancelEstimateResponse = (CancelEstimateResponse) obj;
        Intrinsics.checkExpressionValueIsNotNull(cancelEstimateResponse, "it");
        Intrinsics.checkParameterIsNotNull(cancelEstimateResponse, "$this$centsToDollarConversionForSG");
        String currency = cancelEstimateResponse.data.currency;
        AppType.AppTypeConfig appTypeConfig = AppType.FACTORY;
        // Amounts in this currency arrive in cents and are shown in dollars
        if (Intrinsics.areEqual(currency, AppType.getSgConfig().currencyCode)) {
            // The response is rebuilt through withData and withAmount with the divided amount. For
            // example, 250 becomes 2.5.
            cancelEstimateResponse = CancelEstimateResponse.withData(cancelEstimateResponse, CancelEstimateResponseData.withAmount(cancelEstimateResponse.data, ((double) cancelEstimateResponse.data.amount) / 100.0d));
        }
        return cancelEstimateResponse;
    }
}
