/*
 * Receives the results of a search flow used to edit a ride destination, using the displayer, a
 * destination, the pending edit data and a base address given at construction. Every outcome
 * clears the displayer's searchFlow. A chosen destination or a type change is passed on to the
 * displayer's callbacks, a back press only clears the flow, and a pickup selection is rejected.
 */
package app.core;

import afu.plume.RegexUtil;

import com.obvaria.app.ride.api.Address;
import com.obvaria.app.ride.search_flow.SearchFlow;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFlowListener implements SearchFlow.SearchCallbacks {
    private EditDestinationSearchDisplayer controller;
    private DestinationLocation selectedItem;
    private EditDestinationData pendingSelection;
    private Address address;

    public SearchFlowListener(EditDestinationSearchDisplayer controller, DestinationLocation selectedItem, EditDestinationData pendingSelection, Address address) {
        this.controller = controller;
        this.selectedItem = selectedItem;
        this.pendingSelection = pendingSelection;
        this.address = address;
    }

    @Override
    public void onPickupSelected(PickupLocation selectedItem) {
        Intrinsics.checkParameterIsNotNull(selectedItem, "pickup");
        // Pickup selection has no meaning when editing a destination. sneakyThrow lets the checked
        // IllegalAccessException escape undeclared, and the call itself throws, so the outer throw
        // is never reached.
        throw sneakyThrow(new IllegalAccessException("Cannot call pickUp item selected from edit destination search flow"));
    }

    @Override
    public void onDestinationSelected(DestinationLocation item) {
        Intrinsics.checkParameterIsNotNull(item, "destination");
        this.controller.searchFlow = (SearchFlow) null;
        // Analytics receives the destination given to the constructor, not the item just chosen.
        this.controller.analyticsTracker.setDestinationDetails(this.selectedItem);
        EditDestinationSearchDisplayer.Callbacks2 callbacks = controller.callbacks;
        // The callbacks must be set on the displayer first, or an uninitialized property exception
        // is thrown here.
        if (callbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
        }
        // Builds an address from the base address with the chosen item's name, address, place id
        // and formatted coordinates, then attaches it to the pending edit data.
        callbacks.onAddressResolved(
                EditDestinationData.withAddress(
                        pendingSelection, Address.copyWithDestination(
                                        address,
                                        item.getName(),
                                        item.getAddress(),
                                        item.getPlaceId(),
                                        RegexUtil.formatLatLng(item.getLatLng())
                        )));
    }

    @Override
    public void onTypeChanged(SearchFlow.Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        controller.searchFlow = (SearchFlow) null;
        EditDestinationSearchDisplayer.Callbacks2 callbacks = controller.callbacks;
        if (callbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
        }
        // Passes on the pending edit data unchanged; the new type itself is not passed on.
        callbacks.onSearchTypeChanged(pendingSelection);
    }

    @Override
    public void onBack() {
        controller.searchFlow = (SearchFlow) null;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the throwable keeps its own
        // type.
        throw (T) thrown;
    }
}
