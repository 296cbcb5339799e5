package app.core

import android.app.Activity
import com.obrivia.app.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard

/**
 * Dialogs for estimate errors about the route itself. The positive action changes the destination,
 * the negative one the pickup.
 */
object RouteErrorDialogs {

    @JvmStatic
    fun createInvalidRouteDialog(activity: Activity, pickupName: String?, destinationName: String?,
            onChangeDestination: () -> Unit, onChangePickup: () -> Unit) =
        PositiveNegativeDialogCard(activity, activity.getString(R.string.ride_invalid_route_title),
            activity.getString(R.string.ride_invalid_route_message, pickupName, destinationName),
            activity.getString(R.string.ride_change_destination), onChangeDestination,
            activity.getString(R.string.ride_change_pickup), onChangePickup)

    /** The server's title and message are shown; without a message both place names are named. */
    @JvmStatic
    fun createMaxDistanceDialog(activity: Activity, title: String?, message: String?, pickup: PickupLocation,
            destination: DestinationLocation, onChangeDestination: () -> Unit, onChangePickup: () -> Unit) =
        PositiveNegativeDialogCard(activity, title ?: activity.getString(R.string.ride_invalid_route_title),
            message ?: activity.getString(R.string.ride_max_distance_message, pickup.name, destination.name),
            activity.getString(R.string.ride_change_destination), onChangeDestination,
            activity.getString(R.string.ride_change_pickup), onChangePickup)
}
