/*
 * Resolves an incoming URI string to the registered promo deep-link entry, which the dispatch
 * library then invokes.
 */
package app.core;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obvaria.growth.deeplinks.GrowthDeeplinkHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the growth promo path under three URI schemes to the same handler method, and under the
 * handler's own three, examplea, exampleb and examplec.
 */
public final class GrowthDeepLinkParser implements Parser {
    /**
     * Six entries, all of type METHOD and all pointing at registerPromoDeepLink on
     * GrowthDeeplinkHandler; they differ only in scheme. Arrays.asList gives a fixed-size list, so
     * entries cannot be added at run time.
     */
    private static final List<DeepLinkEntry> DEEP_LINK_ENTRIES = Arrays.asList(
            new DeepLinkEntry("gojek://growth/promo", DeepLinkEntry.Type.METHOD, GrowthDeeplinkHandler.class, "registerPromoDeepLink"),
            new DeepLinkEntry("obrivia://growth/promo", DeepLinkEntry.Type.METHOD, GrowthDeeplinkHandler.class, "registerPromoDeepLink"),
            new DeepLinkEntry("get://growth/promo", DeepLinkEntry.Type.METHOD, GrowthDeeplinkHandler.class, "registerPromoDeepLink"),
            new DeepLinkEntry("examplea://growth/promo", DeepLinkEntry.Type.METHOD, GrowthDeeplinkHandler.class, "registerPromoDeepLink"),
            new DeepLinkEntry("exampleb://growth/promo", DeepLinkEntry.Type.METHOD, GrowthDeeplinkHandler.class, "registerPromoDeepLink"),
            new DeepLinkEntry("examplec://growth/promo", DeepLinkEntry.Type.METHOD, GrowthDeeplinkHandler.class, "registerPromoDeepLink")
    );

    /**
     * Walks the entries in list order and returns the first whose matches accepts the URI; a URI
     * under any other scheme or path yields null, which the caller must handle.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : DEEP_LINK_ENTRIES) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }
}
