/*
 * Reacts to map drag events for one PickupRingView, using the map, activity and event stream it
 * was created with.
 */
package app.core;

import android.app.Activity;

import rx.Observable;
import rx.functions.Action1;

import com.obvaria.asphalt.map.AsphaltMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap;

// Hides the ring while the map is dragged and redraws it once dragging ends
final class DragEventListener<T> implements Action1 {
	private PickupRingView view;
	private ConsumerGoogleMap map;
	private Activity activity;
	private Observable<AsphaltMap.MapEvent> events;

	@Override
	public final void call(Object event) {
		AsphaltMap.MapEvent evt = (AsphaltMap.MapEvent) event;
		// Restarts with the view's stored start point, marker and dpLimit; when no end point is
		// stored, the event is ignored.
		if (evt instanceof AsphaltMap.MapEvent.UserDragFinished) {
			LatLng end = PickupRingView.access$getEndLatLng$p(this.view);
			if (end != null) {
				this.view.startRing(PickupRingView.access$getStartLatLng$p(this.view), end, this.map,
						this.activity, PickupRingView.access$getMarker$p(this.view),
						this.events, this.view.dpLimit);
			}
		} else if (evt instanceof AsphaltMap.MapEvent.UserDragStarted) {
			// false leaves the marker undrawn until the ring restarts; every other event type is
			// ignored.
			this.view.reset(false);
		}
	}

	DragEventListener(PickupRingView view, ConsumerGoogleMap map, Activity activity, Observable<AsphaltMap.MapEvent> events) {
		this.view = view;
		this.map = map;
		this.activity = activity;
		this.events = events;
	}
}
