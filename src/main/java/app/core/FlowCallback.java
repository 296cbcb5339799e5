/*
 * Receives the outcome of a map selection opened for choosing a pickup and reports it to the ride
 * flow controller it holds, writing that controller's flow and pickup fields directly. Only a
 * pickup may be confirmed; confirming a destination is rejected.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow;

public final class FlowCallback implements SelectViaMapFlow.Callbacks2 {
    private RideFlowController outer;

    @Override
    public final void onPickupConfirmed(PickupLocation pickup) {
        Intrinsics.checkParameterIsNotNull(pickup, "pickup");
        // The finished map flow is released before the pickup is stored and passed on to the host
        // callbacks.
        this.outer.selectViaMapFlow = (SelectViaMapFlow)null;
        this.outer.pickupLocation = pickup;
        this.outer.callbacks.onPickupConfirmed(pickup);
    }

    @Override
    public final void onDestinationConfirmed(DestinationLocation destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        // sneakyThrow never returns; the checked IllegalAccessException propagates undeclared, and
        // the throw keyword only satisfies the compiler.
        throw sneakyThrow(new IllegalAccessException("Cannot confirm destination when select via map is launched for pickup"));
    }

    @Override
    public final void onSelectViaMapCancelled() {
        MapController selectionMapper = this.outer.mapper.locationSelectionMapper;
        if (selectionMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
        }

        // Cancelling hides the selection marker, drops the flow and reopens the pickup screen
        // through startFlow.
        selectionMapper.fadeOutMarker();
        this.outer.selectViaMapFlow = (SelectViaMapFlow)null;
        this.outer.startFlow();
    }

    FlowCallback(RideFlowController outer) {
        this.outer = outer;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
