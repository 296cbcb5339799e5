/*
 * Turns incoming deep-link URIs into Intents that open SendActivity. Each static, annotated method
 * handles one group of URIs. The bare route copies optional location, name and contact fields from
 * the link's Bundle through parseBundleAndSetExtrasToIntent. The instant and sameday routes pass
 * only the order id plus a delivery type. The class holds no state, and
 * SendRewriteDeeplinkModuleLoader finds these methods by their string names, so renaming one means
 * updating that registry too.
 */
package com.obvaria.app.kilatrewrite.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.SendActivity;
import com.google.android.gms.maps.model.LatLng;

import app.core.Logger;

public class SendRewriteDeeplinkDispatcher {

	private static final String BASE_SCHEME_GOJEK = "gojek://";
	private static final String BASE_SCHEME_GET = "get://";
	private static final String BASE_SCHEME_VIET = "obrivia://";
	private static final int FLAGS_NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
	private static final String KEY_ORDER_ID = "order_id";
	private static final String KEY_PICKUP_LAT = "pickupLat";
	private static final String KEY_PICKUP_LNG = "pickupLng";
	private static final String KEY_DESTINATION_LAT = "destinationLat";
	private static final String KEY_DESTINATION_LNG = "destinationLng";
	private static final String DELIVERY = "delivery";
	private static final String IS_FROM_HISTORY = "IS_FROM_HISTORY";
	private static final String INSTANT = "instant";
	private static final String SAME_DAY = "sameday";
	private static final String SCHEME_GO_SEND = "gosend";

	/**
	 * Private so the class is never instantiated; every member is static.
	 */
	private SendRewriteDeeplinkDispatcher() {

	}

	@DeepLink({
			BASE_SCHEME_GOJEK + SCHEME_GO_SEND,
			BASE_SCHEME_VIET + SCHEME_GO_SEND,
			BASE_SCHEME_GET + DELIVERY,
	} )
	public static Intent registerDefaultDeepLink(Context context, Bundle bundle) {
		// setFlags replaces any earlier flags with CLEAR_TOP alone, so an existing SendActivity in
		// the task is brought forward and the activities above it are cleared.
		Intent intent = new Intent(context, SendActivity.class)
				.putExtra("delivery_type", DeliveryType.INSTANT)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Adds only the optional fields that arrive complete; the intent is returned even if none
		// are present.
		parseBundleAndSetExtrasToIntent(bundle, intent);
		return intent;
	}

	@DeepLink({
			BASE_SCHEME_GOJEK + SCHEME_GO_SEND + "/" + INSTANT,
			BASE_SCHEME_VIET + SCHEME_GO_SEND + "/" + INSTANT,
			BASE_SCHEME_GET + SCHEME_GO_SEND + "/" + INSTANT,
	})
	public static Intent registerDeeplinkForInstantWithOrderId(Context context, Bundle bundle) {
		// A missing order_id gives null, which is stored as a null order_number extra. A
		// non-String value under that key would throw ClassCastException.
		String orderNumber = (String) bundle.get(KEY_ORDER_ID);
		return new Intent(context, SendActivity.class)
				.putExtra("delivery_type", DeliveryType.INSTANT)
				.putExtra("order_number", orderNumber)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

	}

	@DeepLink({
			// Unlike instant, sameday is registered only under the gojek scheme.
			BASE_SCHEME_GOJEK + SCHEME_GO_SEND + "/" + SAME_DAY
	})
	public static Intent registerDeeplinkForSameDayWithOrderId(Context context, Bundle bundle) {
		String orderNumber = (String) bundle.get(KEY_ORDER_ID);
		return new Intent(context, SendActivity.class)
				.putExtra("delivery_type", DeliveryType.SAMEDAY)
				.putExtra("order_number", orderNumber)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * Copies fields in pairs, and a pair is added only when both values are non-empty. For
	 * example, destinationLat "-6.2" with destinationLng "106.8" becomes destination_lat_lng
	 * LatLng(-6.2, 106.8), but either value alone adds nothing.
	 */
	private static void parseBundleAndSetExtrasToIntent(Bundle bundle, Intent intent) {
		final String destinationLat = bundle.getString(KEY_DESTINATION_LAT);
		final String destinationLng = bundle.getString(KEY_DESTINATION_LNG);
		final String destName = bundle.getString("destination_name");
		final String destAddress = bundle.getString("destination_address");
		final String destinationContactName = bundle.getString("destination_contact_name");
		final String destinationContactPhoneNumber = bundle.getString("destination_contact_phone_number");
		final String pickupLat = bundle.getString(KEY_PICKUP_LAT);
		final String pickupLng = bundle.getString(KEY_PICKUP_LNG);
		final String pickupName = bundle.getString("pickup_name");
		final String pickupAddress = bundle.getString("pickup_address");
		final String pickupContactName = bundle.getString("pickup_contact_name");
		final String pickupContactPhoneNumber = bundle.getString("pickup_contact_phone_number");

		// Both coordinate parses share one try block. If the destination values are bad, the
		// pickup coordinates are never tried. If only the pickup values fail, the destination
		// extra has already been set.
		try {
			if (!TextUtils.isEmpty(destinationLat) && !TextUtils.isEmpty(destinationLng)) {
				intent.putExtra("destination_lat_lng", new LatLng(Double.parseDouble(destinationLat), Double.parseDouble(destinationLng)));
			}
			if (!TextUtils.isEmpty(pickupLat) && !TextUtils.isEmpty(pickupLng)) {
				intent.putExtra("pickup_lat_lng", new LatLng(Double.parseDouble(pickupLat), Double.parseDouble(pickupLng)));
			}
		} catch (NumberFormatException e) {
			// The failure is only logged; the remaining name, address and contact pairs are still
			// copied.
			Logger.warn("Locations in Send deeplink can only be numbers");
		}

		if (!TextUtils.isEmpty(pickupName) && !TextUtils.isEmpty(pickupAddress)) {
			intent.putExtra("pickup_name", pickupName);
			intent.putExtra("pickup_address", pickupAddress);
		}

		if (!TextUtils.isEmpty(destName) && !TextUtils.isEmpty(destAddress)) {
			intent.putExtra("destination_name", destName);
			intent.putExtra("destination_address", destAddress);
		}

		if (!TextUtils.isEmpty(destName) && !TextUtils.isEmpty(destAddress)) {
			intent.putExtra("destination_name", destName);
			intent.putExtra("destination_address", destAddress);
		}

		// Both the contact name and the phone number must be non-empty, so a name without a number
		// is dropped.
		if (!TextUtils.isEmpty(destinationContactName) && !TextUtils.isEmpty(destinationContactPhoneNumber)) {
			intent.putExtra("destination_contact_name", destinationContactName);
			intent.putExtra("destination_contact_phone_number", destinationContactPhoneNumber);
		}

		if (!TextUtils.isEmpty(pickupContactName) && !TextUtils.isEmpty(pickupContactPhoneNumber)) {
			intent.putExtra("pickup_contact_name", pickupContactName);
			intent.putExtra("pickup_contact_phone_number", pickupContactPhoneNumber);
		}
	}
}
