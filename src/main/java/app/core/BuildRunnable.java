/*
 * Runnable that PickupRingView.Builder.build posts; when it runs, it starts the ring on its view
 * using the builder's field values as they are at that moment.
 */
package app.core;

final class BuildRunnable implements Runnable {
	private PickupRingView view;
	private PickupRingView.Builder builder;

	@Override
	public final void run() {
		PickupRingView.access$startRing(this.view, this.builder.startLatLng,
				this.builder.endLatLng, this.builder.googleMap,
				this.builder.activity, this.builder.marker,
				this.builder.events, this.builder.dpLimit);
	}

	BuildRunnable(PickupRingView view, PickupRingView.Builder builder) {
		this.view = view;
		this.builder = builder;
	}
}
