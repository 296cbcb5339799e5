package app.core;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obvaria.app.ride.deeplinks.TransportRewriteDeeplinkDispatcher;

import java.util.Arrays;
import java.util.List;

/**
 * Matches ride links (bike, car, share trip, geo) against the methods of
 * TransportRewriteDeeplinkDispatcher; the entries follow its @DeepLink annotations and the first
 * match wins.
 */
public final class DeepLinkParser implements Parser {
    private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
            new DeepLinkEntry("gojek://gobluebird", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBlue"),
            new DeepLinkEntry("gojek://goride/gobluebird", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBlue"),
            new DeepLinkEntry("gojek://gocar", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForCar"),
            new DeepLinkEntry("gojek://goride/gocar", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForCar"),
            new DeepLinkEntry("obrivia://gocar", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForCar"),
            new DeepLinkEntry("gojek://gocarxtra", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForGoCarLarge"),
            new DeepLinkEntry("gojek://goride/gocarxtra", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForGoCarLarge"),
            new DeepLinkEntry("geo://{location}", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerGeoDeepLink"),
            new DeepLinkEntry("gojek://goride", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBike"),
            new DeepLinkEntry("gojek://goride/goride", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBike"),
            new DeepLinkEntry("obrivia://gobike", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBike"),
            new DeepLinkEntry("obrivia://gobike/gobike", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBike"),
            new DeepLinkEntry("get://win", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBike"),
            new DeepLinkEntry("get://win/win", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerServiceDeepLinkForBike"),
            new DeepLinkEntry("gojek://goride/sharetrip", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerShareTripDeeplink"),
            new DeepLinkEntry("gojek://gocar/sharetrip", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerShareTripDeeplink"),
            new DeepLinkEntry("gojek://gobluebird/sharetrip", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerShareTripDeeplink"),
            new DeepLinkEntry("obrivia://gobike/sharetrip", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerShareTripDeeplink"),
            new DeepLinkEntry("get://win/sharetrip", DeepLinkEntry.Type.METHOD, TransportRewriteDeeplinkDispatcher.class, "registerShareTripDeeplink")
    );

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
