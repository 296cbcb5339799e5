/*
 * A journey widget that renders a promo code entry view. The PromosAPI client is built once from
 * networkClient in the constructor, while every getView call builds a fresh PromoCodeView with its
 * own tracking syncer; start and stop do nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.obvaria.growth.voucher.PromosAPI;

public final class VoucherView implements JourneyWidget2 {
    private final ViewGroup container;
    private final PromosAPI promosApi;
    private final AppModule2 tracker;
    private final DeepLinkListener applyVoucherCallbacks;
    private final String voucherCode;
    private final String promoCode;

    public VoucherView(ViewGroup container, NetworkClient networkClient,
            AppModule2 tracker, DeepLinkListener applyVoucherCallbacks,
            String voucherCode, String promoCode) {
        // voucherCode and promoCode are not null-checked, so either may be null and is handed to
        // PromoCodeView as is.
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(applyVoucherCallbacks, "applyVoucherCallbacks");
        this.container = container;
        this.tracker = tracker;
        this.applyVoucherCallbacks = applyVoucherCallbacks;
        this.voucherCode = voucherCode;
        this.promoCode = promoCode;
        this.promosApi = networkClient.create(PromosAPI.class);
    }

    @Override
    public View getView() {
        // Because a new view is built on every call, state held by an earlier view is not reused.
        ContactsSyncer syncer = new ContactsSyncer(new EventTracker(tracker));
        PromoCodeView promoView = new PromoCodeView(container, voucherCode, promoCode,
                applyVoucherCallbacks, promosApi, syncer);
        return promoView.getView();
    }

    @Override
    public void start() {
        // No-op
    }

    @Override
    public void stop() {
        // No-op
    }
}
