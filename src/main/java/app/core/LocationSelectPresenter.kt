/*
 * Drives a map location picker: actions from the view's lifecycleState stream run through
 * onUserAction, which saves a confirmed location in poiWorkflow and reacts to camera events. When
 * the camera goes idle it clears the view and asks poiWorkflow.findLocation for the centre. The
 * outcome goes to view().onModelChanged, whose returned stream feeds back into onUserAction. Every
 * subscription lands in the shared subscriptions collection.
 */
package app.core

import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapContract
import javax.inject.Inject

class LocationSelectPresenter @Inject
constructor(val poiWorkflow: DestinationLocationController) : SelectLocationViaMapContract.Presenter() {

    override fun subscribe() {
        subscriptions.add(view().lifecycleState.subscribe(this::onUserAction))
    }

    private fun resetView() {
        // Calls onDestroyView2, then pushes a Success wrapping the Unset model before any new
        // lookup result arrives.
        view().onDestroyView2()
        val model = SelectLocationViaMapContract.LocationModel.Unset.INSTANCE
        view().onModelChanged(SelectLocationViaMapContract.Outcome.Success(model))
    }

    private fun onUserAction(action: UserAction) {
        if (action is SelectLocationViaMapContract.Action.LocationSelected) {
            // The location is stored for the view's poiSelectionSource before the view is told it
            // was confirmed.
            poiWorkflow.selectLocation(view().poiSelectionSource, action.location)
            view().onLocationConfirmed(SelectLocationViaMapContract.Action.LocationConfirmed(action.location))
        } else if (action is SelectLocationViaMapContract.Action.Dismissed) {
            // The view leaves through the activity's back handling.
            view().onRefresh()
        } else if (action is CameraEvent.CameraMoving) {
            // While the map moves the marker is lifted and the address card slides away.
            view().showLoading()
        } else if (action is CameraEvent.CameraIdle) {
            // The centre is read before resetView runs, then passed to the address lookup.
            val latitude = action.center.latitude
            val longitude = action.center.longitude
            resetView()
            getAddressForPosition(latitude, longitude)
        } else if (action is CameraEvent.LocationRequested) {
            val model = poiWorkflow.getSelectedLocation(view().poiSelectionSource)
            val location = model.latLong.asLocation()
            // Skip locations with unset coordinates
            if (location.latitude != 0.0 || location.longitude != 0.0) {
                view().moveToLocation(location)
            }
        } else if (action is CameraEvent.CameraStopped) {
            resetView()
        }
    }

    private fun getAddressForPosition(latitude: Double, longitude: Double) {
        val state = poiWorkflow.findLocation(latitude, longitude)
        // showLoading runs when the lookup is subscribed, and the empty error handler means a
        // failed lookup changes nothing in the view.
        subscriptions.add(state
                .doOnSubscribe { view().showLoading() }
                .subscribe({ selectAddress(it) },
                        { }))
    }

    private fun selectAddress(state: SelectLocationViaMapContract.Outcome) {
        // Each outcome adds another subscription, feeding the view's follow-up actions into the
        // same dispatcher.
        subscriptions.add(view().onModelChanged(state).subscribe(this::onUserAction))
    }
}
