package app.core;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obvaria.app.points.deeplink.PointsDeepLinkDispatcher;

import java.util.Arrays;
import java.util.List;

/**
 * Matches the points and deals links against the methods of PointsDeepLinkDispatcher; the entries
 * follow its @DeepLink annotations and the first match wins.
 */
public final class PointsDeepLinkParser implements Parser {
    private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
            new DeepLinkEntry("rideapp://gopoints", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoPointsBranchDeepLink"),
            new DeepLinkEntry("rideapp://points", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoPointsBranchDeepLink"),
            new DeepLinkEntry("rideapp://gopoints/voucherbatch/assigned/{voucher_batch_id}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerMyGoPointsVouchers"),
            new DeepLinkEntry("rideapp://gopoints/voucherbatch/{voucher_batch_id}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoPointsBuySingleVoucherFlow"),
            new DeepLinkEntry("rideapp://gopoints/group/{group_id}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoPointsGroupCategory"),
            new DeepLinkEntry("rideapp://gopoints/searchscreen/{search_term}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoPointsSearchCategory"),
            new DeepLinkEntry("rideapp://gopoints/gamescreen", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerPointsGameScreen"),
            new DeepLinkEntry("rideapp://gopoints/leaderboard", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerLeaderBoard"),
            new DeepLinkEntry("rideapp://gopoints/expiryscreen", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerPointsExpiryScreen"),
            new DeepLinkEntry("rideapp://godeals", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerDealsHomeScreen"),
            new DeepLinkEntry("rideapp://godeals/group/{group_id}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoDealsGroupCategory"),
            new DeepLinkEntry("rideapp://godeals/searchscreen/{search_term}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoDealsSearchCategory"),
            new DeepLinkEntry("rideapp://godeals/voucherbatch/assigned/{voucher_batch_id}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerAssignedVouchersDeals"),
            new DeepLinkEntry("rideapp://godeals/voucherbatch/{voucher_batch_id}", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerGoDealsBuySingleVoucherFlow"),
            new DeepLinkEntry("rideapp://mpp/opt-in/voucher_batches/{voucher_batch_id}?dp_nav_stack=t", DeepLinkEntry.Type.METHOD, PointsDeepLinkDispatcher.class, "registerMppVoucherDetails")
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
