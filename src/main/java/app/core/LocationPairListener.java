/*
 * Consumes (latitude, longitude) pairs from the location stream that PickupRingView subscribes to,
 * and moves the ring's start to each new location.
 */
package app.core;

import rx.Observable;

import rx.functions.Action1;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap;

import kotlin.Pair;

// Redraws the ring from each new user location, or clears it once the user is close enough to the end point
final class LocationPairListener<T> implements Action1 {
	private PickupRingView view;
	private ConsumerGoogleMap map;
	private Activity activity;
	private Observable events;

	@Override
	public final void call(Object value) {
		Pair latLng = (Pair) value;
		// A null pair, a null coordinate or a missing end point drops the update;
		// LocationToPairMapper produces nulls when a location is absent.
		if (latLng != null) {
			Double first = (Double) latLng.getFirst();
			if (first != null) {
				double lat = ((Number) first).doubleValue();
				Double second = (Double) latLng.getSecond();
				if (second != null) {
					double lng = ((Number) second).doubleValue();
					LatLng start = new LatLng(lat, lng);
					LatLng end = PickupRingView.access$getEndLatLng$p(this.view);
					if (end != null) {
						// Outside the threshold the ring restarts from here; inside it,
						// access$reset clears the line and forces one marker redraw.
						if (!PickupRingView.access$isWithinThreshold(this.view, start, end)) {
							this.view.startRing(start, end, this.map, this.activity,
									PickupRingView.access$getMarker$p(this.view), this.events, this.view.dpLimit);
						} else {
							PickupRingView.access$reset(this.view);
						}
					}
				}
			}
		}

	}

	LocationPairListener(PickupRingView ring, ConsumerGoogleMap map, Activity act, Observable evt) {
		this.view = ring;
		this.map = map;
		this.activity = act;
		this.events = evt;
	}
}
