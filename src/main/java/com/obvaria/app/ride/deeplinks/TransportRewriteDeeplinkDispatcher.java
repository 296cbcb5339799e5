/*
 * Builds the launch intents for ride deep links. Each annotated static method handles one group of
 * URIs and starts RideActivity with the shared service action and the clear-top flag. It then
 * fills extras from the link's parameters. The per-service handlers pass their bundle to
 * applyCommonExtras along with a fallback service type, and an explicit product_id parameter
 * overrides that fallback through toServiceType. The geo and share-trip handlers skip that helper
 * and set their own extras.
 */
package com.obvaria.app.ride.deeplinks;

import afu.plume.RegexUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.app.ride.RideActivity;
import com.google.android.gms.maps.model.LatLng;

public class TransportRewriteDeeplinkDispatcher {

    /**
     * Links in this group default to service type 19 unless product_id names another.
     */
    @DeepLink({
            "gojek://gobluebird",
            "gojek://goride/gobluebird"
    })
    public static Intent registerServiceDeepLinkForBlue(Context context, Bundle bundle) {
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing RideActivity in the task receive this intent
        // after the activities above it are finished, instead of a second copy being stacked on
        // top.
        Intent intent = new Intent(context, RideActivity.class)
                .setAction("com.obvaria.app.deeplink.action.SERVICE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applyCommonExtras(bundle, intent, 19);
        return intent;
    }


    @DeepLink({
            "gojek://gocar",
            "gojek://goride/gocar",
            "obrivia://gocar"
    })
    public static Intent registerServiceDeepLinkForCar(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RideActivity.class)
                .setAction("com.obvaria.app.deeplink.action.SERVICE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applyCommonExtras(bundle, intent, 24);
        return intent;
    }


    @DeepLink({
            "gojek://gocarxtra",
            "gojek://goride/gocarxtra",
    })
    public static Intent registerServiceDeepLinkForGoCarLarge(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RideActivity.class)
                .setAction("com.obvaria.app.deeplink.action.SERVICE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applyCommonExtras(bundle, intent, 43);
        return intent;
    }


    @DeepLink("geo://{location}")
    public static Intent registerGeoDeepLink(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RideActivity.class)
                .setAction("com.obvaria.app.deeplink.action.SERVICE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The location placeholder comes from the URI. When it is missing or empty, the q query
        // parameter is used instead, and if neither is present the intent carries no destination.
        String location = bundle.getString("location");
        if (location == null || location.isEmpty()) {
            location = bundle.getString("q");
        }
        if (!TextUtils.isEmpty(location)) {
            LatLng latlng = RegexUtil.parseLatLng(location);
            intent.putExtra("destination_lat_lng", latlng);
        }
        // Service type and source are fixed here because this handler does not go through
        // applyCommonExtras, so product_id and source parameters are ignored.
        intent.putExtra("service_type", 24);
        intent.putExtra("source", "WhatsApp/Geo");
        return intent;
    }


    @DeepLink({
            "gojek://goride",
            "gojek://goride/goride",
            "obrivia://gobike",
            "obrivia://gobike/gobike",
            "get://win",
            "get://win/win"
    })
    public static Intent registerServiceDeepLinkForBike(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RideActivity.class)
                .setAction("com.obvaria.app.deeplink.action.SERVICE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applyCommonExtras(bundle, intent, 1);
        return intent;
    }


    /**
     * Reopens an existing trip by order number only: no coordinates, service type or source are
     * set, and order_number is null when the link has none.
     */
    @DeepLink({
            "gojek://goride/sharetrip",
            "gojek://gocar/sharetrip",
            "gojek://gobluebird/sharetrip",
            "gojek://gobluebird/sharetrip",
            "obrivia://gobike/sharetrip",
            "get://win/sharetrip"
    })
    public static Intent registerShareTripDeeplink(Context context, Bundle bundle) {
        String orderNumber = bundle.getString("order_number");
        return new Intent(context, RideActivity.class)
                .setAction("com.obvaria.app.deeplink.action.SERVICE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("order_number", orderNumber)
                .putExtra("sharetrip", true);
    }

    /**
     * Copies the link's pickup, drop-off, product, order and source parameters into intent extras,
     * each only when present. The receiver must therefore treat every extra except service_type
     * and source as optional.
     */
    private static void applyCommonExtras(Bundle bundle, Intent intent, int defaultServiceType) {
        String oldDestinationLat = bundle.getString("dropoff_latitude");
        String oldDestinationLng = bundle.getString("dropoff_longitude");
        String oldDestinationTitle = bundle.getString("dropoff_title");
        String oldDestinationAddress = bundle.getString("dropoff_formatted_address");
        String oldPickupLat = bundle.getString("pickup_latitude");
        String oldPickupLng = bundle.getString("pickup_longitude");
        String oldPickupTitle = bundle.getString("pickup_title");
        String oldPickupAddress = bundle.getString("pickup_formatted_address");
        String product = bundle.getString("product_id");
        String orderNumber = bundle.getString("order_number");
        // source beats client_id whenever it is non-null, so an empty source does not fall back to
        // client_id and ends up as No Source below.
        String source = bundle.getString("source") != null ? bundle.getString("source") : bundle.getString("client_id");

        // Each coordinate pair is added only when both halves are non-empty; a pair with a
        // non-numeric value is left out.
        if (!TextUtils.isEmpty(oldDestinationLat) && !TextUtils.isEmpty(oldDestinationLng)) {
            try {
                intent.putExtra("destination_lat_lng", new LatLng(Double.parseDouble(oldDestinationLat), Double.parseDouble(oldDestinationLng)));
            } catch (NumberFormatException e) {
                // Non-numeric coordinates: no destination extra.
            }
        }
        if (!TextUtils.isEmpty(oldPickupLat) && !TextUtils.isEmpty(oldPickupLng)) {
            try {
                intent.putExtra("pickup_lat_lng", new LatLng(Double.parseDouble(oldPickupLat), Double.parseDouble(oldPickupLng)));
            } catch (NumberFormatException e) {
                // Non-numeric coordinates: no pickup extra.
            }
        }
        // Title and address are added as a pair: a title without an address, or the reverse, adds
        // neither.
        if (!TextUtils.isEmpty(oldPickupTitle) && !TextUtils.isEmpty(oldPickupAddress)) {
            intent.putExtra("pickup_name", oldPickupTitle);
            intent.putExtra("pickup_address", oldPickupAddress);
        }
        if (!TextUtils.isEmpty(oldDestinationTitle) && !TextUtils.isEmpty(oldDestinationAddress)) {
            intent.putExtra("destination_name", oldDestinationTitle);
            intent.putExtra("destination_address", oldDestinationAddress);
        }
        // Any non-null product_id, even an empty one, goes through toServiceType. For example,
        // product_id=car on a link whose default is 43 yields 24.
        if (product != null) {
            intent.putExtra("service_type", toServiceType(product));
        } else {
            intent.putExtra("service_type", defaultServiceType);
        }

        if (source != null && !source.isEmpty()) {
            intent.putExtra("source", source);
        } else {
            intent.putExtra("source", "No Source");
        }

        if (orderNumber != null) {
            intent.putExtra("order_number", orderNumber);
        }
    }

    /**
     * Maps the four known product_id strings to service types. Any other value throws
     * IllegalArgumentException, which propagates out of applyCommonExtras and the deep-link
     * handler.
     */
    private static int toServiceType(String product) {
        switch (product) {
            case "carxtra":
                return 43;
            case "car":
                return 24;
            case "bluebird":
                return 19;
            case "bike":
                return 1;
            default:
                throw new IllegalArgumentException("No service type for "
                        + String.valueOf(product));
        }
    }

}
