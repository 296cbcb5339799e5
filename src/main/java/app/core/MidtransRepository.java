package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransNetworkApi;

/**
 * Holds the Midtrans network API. The API must not be null.
 */
public final class MidtransRepository {
    public final MidtransNetworkApi api;

    public MidtransRepository(MidtransNetworkApi midtransNetworkApi) {
        Intrinsics.checkParameterIsNotNull(midtransNetworkApi, "midtransNetworkApi");
        this.api = midtransNetworkApi;
    }
}
