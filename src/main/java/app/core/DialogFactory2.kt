/*
 * Builds DialogCard dialogs for changing the pickup or the destination, and computes the distance
 * in kilometres between two locations. Both builders inflate the same layout and fill in its
 * title, message and location names. They wire the pickup and destination rows so that a click
 * hands the caller's lambda to the card's dismiss.
 */
package app.core

import android.app.Activity
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton class DialogFactory2 @Inject constructor()
{
    private val kmFactor = 1000.0

    /**
     * The dialog and distance helpers sit here, so callers use them on the class itself and need
     * no injected instance.
     */
    companion object {
        fun createChangeLocationDialog(
                activity: Activity,
                title: String?,
                message: String?,
                pickup: PickupLocation?,
                destination: DestinationLocation,
                changePickup: () -> Unit,
                changeDestination: () -> Unit
        ) : DialogCard {
            // The view is inflated with a null parent, so it is not attached; the DialogCard built
            // next takes it as its content.
            val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_change_pickup_destination_error, null)
            val dialog = DialogCard(activity, contentView)

            contentView.findViewById<TextView>(R.id.dialog_change_pickup_destination_error_title).text =
                    title
            contentView.findViewById<TextView>(R.id.dialog_change_pickup_destination_error_message).text = message
            contentView.findViewById<TextView>(R.id.tv_destination_name).text = destination.name
            // A null pickup leaves the pickup name empty and hides its row below, so only the
            // destination row can be tapped.
            contentView.findViewById<TextView>(R.id.tv_pickup_name).text = pickup?.name
            if (pickup == null) {
                contentView.findViewById<View>(R.id.rl_pickup_container).visibility = View.GONE
            } else {
                // Each row passes its change lambda to dialog.dismiss instead of calling it
                // directly. The dialog is captured from the enclosing function and is assigned
                // before any click can arrive.
                contentView.findViewById<View>(R.id.rl_pickup_container).setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(v: View) {
                        dialog.dismiss {
                            changePickup()
                        }
                    }
                })
            }
            contentView.findViewById<View>(R.id.rl_destination_container).setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    dialog.dismiss {
                        changeDestination()
                    }
                }
            })
            return dialog
        }

        fun createLocationSummaryDialog(
                activity: Activity,
                pickupLocation: String,
                destinationLocation: String,
                pickupChangeAction: () -> Unit,
                destinationChangeAction: () -> Unit
        ): DialogCard {
            // This reuses the change-location layout, with fixed summary title and message strings
            // from resources.
            val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_change_pickup_destination_error, null)
            val dialog = com.obvaria.asphalt.dialog.DialogCard(activity, contentView)
            contentView.findViewById<TextView>(R.id.dialog_change_pickup_destination_error_title).text =
                    activity.getString(R.string.ar_summary_title)
            contentView.findViewById<TextView>(R.id.dialog_change_pickup_destination_error_message).text = activity.getString(R.string.ar_summary_message)
            contentView.findViewById<TextView>(R.id.tv_pickup_name).text = pickupLocation
            contentView.findViewById<TextView>(R.id.tv_destination_name).text = destinationLocation
            // The distance view, which createChangeLocationDialog leaves untouched, is hidden in
            // the summary.
            contentView.findViewById<TextView>(R.id.tv_distance).visibility = View.GONE
            // Unlike createChangeLocationDialog, both rows are always shown and clickable here,
            // because both names are non-null strings.
            contentView.findViewById<RelativeLayout>(R.id.rl_pickup_container).setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    dialog.dismiss {
                        pickupChangeAction()
                    }
                }
            })
            contentView.findViewById<RelativeLayout>(R.id.rl_destination_container).setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    dialog.dismiss {
                        destinationChangeAction()
                    }
                }
            })
            return dialog
        }

        /**
         * Location.distanceTo gives metres as a Float, and dividing by 1000 turns it into
         * kilometres: 2500 m between the points returns 2.5. The two assignments overwrite the
         * provider of the caller's Location objects, and that change remains after the call.
         */
        fun distanceInKm(origin: Location, destination: Location): Double {
            origin.provider = "Origin"
            destination.provider = "Destination"
            return origin.distanceTo(destination) / 1000.0
        }
    }
}
