package com.obvaria.journey.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.List;

/**
 * Matches the mission links against the methods of JourneyDeepLinkDispatcher; the entries follow its
 * @DeepLink annotations and the first match wins, so the fixed paths come before {journey_id}.
 */
public final class JourneyDeepLinkParser implements Parser {
    private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
            new DeepLinkEntry("gojek://mission/new", DeepLinkEntry.Type.METHOD, JourneyDeepLinkDispatcher.class, "registerNewJourney"),
            new DeepLinkEntry("gojek://mission/history", DeepLinkEntry.Type.METHOD, JourneyDeepLinkDispatcher.class, "registerHistoryJourney"),
            new DeepLinkEntry("gojek://mission/ongoing", DeepLinkEntry.Type.METHOD, JourneyDeepLinkDispatcher.class, "registerOngoingJourney"),
            new DeepLinkEntry("gojek://mission/{journey_id}", DeepLinkEntry.Type.METHOD, JourneyDeepLinkDispatcher.class, "registerNearByMerchant")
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
