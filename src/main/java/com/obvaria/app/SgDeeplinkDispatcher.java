/*
 * Static deep-link handlers, each annotated with the URIs it serves, that turn an incoming link
 * and its parameters into an Intent. Some build the intent directly, some by class name through
 * RegexUtil.intentForClass, and some through TransportIntents. The sggocar handler copies pickup
 * and drop-off details, service type, source and order number from the bundle into extras.
 */
package com.obvaria.app;

import kotlin.jvm.internal.Intrinsics;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.growth.voucher.VoucherActivity;
import com.google.android.gms.maps.model.LatLng;

import app.core.AuthOnBoardingNavigator;
import app.core.TransportIntents;

public class SgDeeplinkDispatcher {

    @DeepLink("gojek://godeals/myVoucher")
    public static Intent registerMyVoucherDeeplink(Context context, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The target activity is named by a class-name string and gets the MY_VOUCHERS action with
        // CLEAR_TOP; the bundle is not read.
        return RegexUtil.intentForClass(context, "com.obvaria.rewards.vouchers.MyVoucherActivity").setAction("com.obvaria.app.deeplink.extra.MY_VOUCHERS").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @DeepLink({"gojek://settings", "gojek://gocore/settings"})
    public static Intent handleSgSettingsDeepLink(Context context) {
        TransportIntents.Companion companion = TransportIntents.companion;
        return TransportIntents.Companion.createDeeplinkIntent(context, "gojek://settings");
    }

    @DeepLink({"gojek://sggocar"})
    public static Intent handleServiceDeeplinkSgGoCar(Context context, Bundle bundle) {
        Intent intent = TransportIntents.deeplinkIntent(context, "gojek://sggocar");
        // Coordinates are added only when both latitude and longitude are non-empty; for example,
        // pickup_latitude "1.3" with an empty pickup_longitude adds no pickup_lat_lng.
        String dropoffLatitude = bundle.getString("dropoff_latitude");
        String dropoffLongitude = bundle.getString("dropoff_longitude");
        String dropoffTitle = bundle.getString("dropoff_title");
        String dropoffAddress = bundle.getString("dropoff_formatted_address");
        String pickupLatitude = bundle.getString("pickup_latitude");
        String pickupLongitude = bundle.getString("pickup_longitude");
        String pickupTitle = bundle.getString("pickup_title");
        String pickupAddress = bundle.getString("pickup_formatted_address");
        String productId = bundle.getString("product_id");
        String orderNumber = bundle.getString("order_number");
        // Falls back to client_id only when source is absent; an empty source is kept and is later
        // replaced by "No Source".
        String source = bundle.getString("source") != null ? bundle.getString("source") : bundle.getString("client_id");
        if (!(TextUtils.isEmpty(dropoffLatitude) || TextUtils.isEmpty(dropoffLongitude))) {
            // Double.parseDouble throws NumberFormatException if the values are not numeric, so
            // such values are skipped and no coordinates are set.
            try {
                intent.putExtra("destination_lat_lng", new LatLng(Double.parseDouble(dropoffLatitude), Double.parseDouble(dropoffLongitude)));
            } catch (NumberFormatException e) {
                // Leave the destination coordinates unset.
            }
        }
        if (!(TextUtils.isEmpty(pickupLatitude) || TextUtils.isEmpty(pickupLongitude))) {
            try {
                intent.putExtra("pickup_lat_lng", new LatLng(Double.parseDouble(pickupLatitude), Double.parseDouble(pickupLongitude)));
            } catch (NumberFormatException e) {
                // Leave the pickup coordinates unset.
            }
        }
        // Names and addresses go in as pairs: both the title and the formatted address must be
        // non-empty, otherwise neither is added.
        if (!(TextUtils.isEmpty(pickupTitle) || TextUtils.isEmpty(pickupAddress))) {
            intent.putExtra("pickup_name", pickupTitle);
            intent.putExtra("pickup_address", pickupAddress);
        }
        if (!(TextUtils.isEmpty(dropoffTitle) || TextUtils.isEmpty(dropoffAddress))) {
            intent.putExtra("destination_name", dropoffTitle);
            intent.putExtra("destination_address", dropoffAddress);
        }
        // A missing product_id and "gocar" both give service type 50; any other product_id throws
        // IllegalArgumentException out of this handler.
        if (productId != null) {
            if ("gocar".equals(productId)) {
                intent.putExtra("service_type", 50);
            } else {
                throw new IllegalArgumentException("No service type for " + productId);
            }
        } else {
            intent.putExtra("service_type", 50);
        }
        if (source == null || source.isEmpty()) {
            intent.putExtra("source", "No Source");
        } else {
            intent.putExtra("source", source);
        }
        // Added only when the parameter is present; an empty string is still passed through.
        if (orderNumber != null) {
            intent.putExtra("order_number", orderNumber);
        }
        return intent;
    }

    @DeepLink({"gojek://verifyEmail"})
    public static Intent handleSgVerifyEmail(Context context) {
        AuthOnBoardingNavigator.Companion companion = AuthOnBoardingNavigator.companion;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = RegexUtil.intentForClass(context, "com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity");
        // The booking-number extra is put as an explicit null String, and only when intentForClass
        // returned an intent; a null intent is returned as it is.
        if (intent != null) {
            intent.putExtra("EXTRA_BOOKING_NUMBER", (String) null);
        }
        return intent;
    }

    @DeepLink("gojek://growth/promo")
    public static Intent registerPromoDeepLink(Context context) {
        return new Intent(context, VoucherActivity.class);
    }

    @DeepLink("gojek://sggocar/sharetrip")
    public static Intent registerShareTripDeeplink(Context context, Bundle bundle) {
        String orderNumber = bundle.getString("order_number");
        TransportIntents.Companion companion = TransportIntents.companion;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // An implicit action intent limited to this app's package, with CLEAR_TOP set, carrying
        // the order number (which may be null) and sharetrip set to true.
        Intent intent = new Intent("GO_JEK_TRANSPORT").setPackage(context.getPackageName()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("order_number", orderNumber).putExtra("sharetrip", true);
        return intent;
    }
}
