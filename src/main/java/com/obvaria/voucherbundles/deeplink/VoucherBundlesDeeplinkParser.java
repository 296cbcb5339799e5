package com.obvaria.voucherbundles.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.List;

/**
 * Matches the rewards and voucher bundles links against the functions of VoucherBundlesDeeplinkHandler;
 * the entries follow its @DeepLink annotations and the first match wins.
 */
public final class VoucherBundlesDeeplinkParser implements Parser {
    private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
            new DeepLinkEntry("gojek://gopoints/myvoucher", DeepLinkEntry.Type.METHOD, VoucherBundlesDeeplinkHandlerKt.class, "registerGoPointsAndGoDealsMyVoucher"),
            new DeepLinkEntry("gojek://godeals/myvoucher", DeepLinkEntry.Type.METHOD, VoucherBundlesDeeplinkHandlerKt.class, "registerGoPointsAndGoDealsMyVoucher"),
            new DeepLinkEntry("gojek://godeals/voucher_bundles", DeepLinkEntry.Type.METHOD, VoucherBundlesDeeplinkHandlerKt.class, "registerVoucherBundlesDeeplink"),
            new DeepLinkEntry("gojek://godeals/rewards", DeepLinkEntry.Type.METHOD, VoucherBundlesDeeplinkHandlerKt.class, "registerRewardsDeeplink"),
            new DeepLinkEntry("gojek://godeals/rewards/bundle/{id}", DeepLinkEntry.Type.METHOD, VoucherBundlesDeeplinkHandlerKt.class, "registerBundleDetailsDeeplink")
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
