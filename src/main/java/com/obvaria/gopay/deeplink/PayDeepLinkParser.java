package com.obvaria.gopay.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obvaria.gopay.sdk.widget.deeplink.PaymentWidgetDeeplinkHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Matches GoPay links against the methods of PayDeepLinkDispatcher and the payment widget's
 * PaymentWidgetDeeplinks; the entries follow their @DeepLink annotations and the first match wins.
 */
public final class PayDeepLinkParser implements Parser {
    private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
            entry("gojek://gopay/transferphone", "registerTransferPhone"),
            entry("get://gopay/transferphone", "registerTransferPhone"),
            entry("gojek://gopay/transferqr", "registerTransferQr"),
            entry("get://gopay/transferqr", "registerTransferQr"),
            entry("gojek://gopay/topup", "registerGoPayTopUp"),
            entry("get://gopay/topup", "registerGoPayTopUp"),
            entry("gojek://gopay/topup/{tab}", "registerGoPayTopUpTab"),
            entry("gojek://gopay/history", "registerGoPayHistory"),
            entry("get://gopay/history", "registerGoPayHistory"),
            entry("gojek://gopay/withdraw", "registerGoPayWithDraw"),
            entry("get://gopay/withdraw", "registerGoPayWithDraw"),
            entry("gojek://gopay/redeemvoucher", "registerGoPayVoucher"),
            entry("get://gopay/redeemvoucher", "registerGoPayVoucher"),
            entry("gojek://gopay", "registerGoPay"),
            entry("get://gopay", "registerGoPay"),
            entry("gojek://gopay/receive", "registerGoPayReceive"),
            entry("get://gopay/receive", "registerGoPayReceive"),
            entry("gojek://gopay/kyc", "registerGoPayKyc"),
            entry("get://gopay/kyc", "registerGoPayKyc"),
            entry("gojek://gopay/settings", "registerGoPaySettings"),
            entry("get://gopay/settings", "registerGoPaySettings"),
            entry("gojek://gopay/setpin", "registerSetPin"),
            entry("get://gopay/setpin", "registerSetPin"),
            entry("gojek://gopay/help", "registerNeedHelp"),
            entry("get://gopay/help", "registerNeedHelp"),
            entry("gojek://gopay/merchanttransfer", "registerGoPayMerchant"),
            entry("get://gopay/merchanttransfer", "registerGoPayMerchant"),
            entry("gojek://gopay/experiments", "registerExperiment"),
            entry("get://gopay/experiments", "registerExperiment"),
            new DeepLinkEntry("gojek://paymentwidget/option/paylah", DeepLinkEntry.Type.METHOD,
                    PaymentWidgetDeeplinkHandler.PaymentWidgetDeeplinks.class, "payLahGojekDeepLink")
    );

    private static DeepLinkEntry entry(String uri, String method) {
        return new DeepLinkEntry(uri, DeepLinkEntry.Type.METHOD, PayDeepLinkDispatcher.class, method);
    }

    @Override
    public final DeepLinkEntry parseUri(final String uri) {
        for (final DeepLinkEntry deepLink : REGISTRY) {
            if (deepLink.matches(uri)) {
                return deepLink;
            }
        }
        return null;
    }
}
