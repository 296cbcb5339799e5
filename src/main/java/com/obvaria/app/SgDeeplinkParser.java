package com.obvaria.app;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.List;

/**
 * Matches the legacy SG links against the methods of SgDeeplinkDispatcher; the entries follow its
 * @DeepLink annotations and the first match wins.
 */
public final class SgDeeplinkParser implements Parser {
    private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
            new DeepLinkEntry("gojek://godeals/myVoucher", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "registerMyVoucherDeeplink"),
            new DeepLinkEntry("gojek://settings", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "handleSgSettingsDeepLink"),
            new DeepLinkEntry("gojek://gocore/settings", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "handleSgSettingsDeepLink"),
            new DeepLinkEntry("gojek://sggocar", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "handleServiceDeeplinkSgGoCar"),
            new DeepLinkEntry("gojek://verifyEmail", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "handleSgVerifyEmail"),
            new DeepLinkEntry("gojek://growth/promo", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "registerPromoDeepLink"),
            new DeepLinkEntry("gojek://sggocar/sharetrip", DeepLinkEntry.Type.METHOD, SgDeeplinkDispatcher.class, "registerShareTripDeeplink")
    );

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }
}
