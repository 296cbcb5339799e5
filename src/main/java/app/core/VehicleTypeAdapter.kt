/*
 * Shows a list of integer service type codes as vehicle rows in a RecyclerView and reports the
 * tapped code back through a listener. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills its icon, capacity text and name from the code at that position. For some
 * codes those values also depend on the name of appType. getItemCount ties the row count to the
 * size of serviceTypes.
 */
package app.core

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.utils.DebounceClickListener

/**
 * Rows appear in the same order as serviceTypes. The activity is used only to look up capacity
 * strings.
 */
class VehicleTypeAdapter(val vehicleClickListener: OnVehicleClickListener, val serviceTypes: List<Int>, private val activity: Activity, private val appType: AppType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds because onCreateViewHolder returns only ServiceTypeViewHolder instances.
        val serviceHolder = holder as ServiceTypeViewHolder

        when(serviceTypes[position]){

            1->{

                serviceHolder.serviceCapacity.text = activity.getString(R.string.passengers_capacity1)

                // The app type name is matched as a string. Any name other than the three listed
                // throws IllegalArgumentException while the row is bound.
                when(appType.name){

                    "Get" -> {
                        serviceHolder.serviceName.text = "GET WIN"
                        serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gowin)

                    }

                    "Obrivia" -> {
                        serviceHolder.serviceName.text = "GO-BIKE"
                        serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gobike)
                    }

                    "Gojek" -> {
                        serviceHolder.serviceName.text = "GoRide"
                        serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_goride)
                    }
                    else -> throw IllegalArgumentException("Invalid apptype${appType.name}")
                }


            }

            // For code 24, every accepted app type gets the same capacity and name. Only the icon
            // differs for the second name.
            24->{

                when(appType.name){

                    "Get" -> {
                        serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gocar)
                        serviceHolder.serviceCapacity.text = activity.getString(R.string.passengers_capacity2)
                        serviceHolder.serviceName.text = "GoCar"
                    }

                    "Obrivia" -> {
                        serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gocar_viet)
                        serviceHolder.serviceCapacity.text = activity.getString(R.string.passengers_capacity2)
                        serviceHolder.serviceName.text = "GoCar"
                    }

                    "Gojek" -> {
                        serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gocar)
                        serviceHolder.serviceCapacity.text = activity.getString(R.string.passengers_capacity2)
                        serviceHolder.serviceName.text = "GoCar"
                    }
                    else -> throw IllegalArgumentException("Invalid apptype${appType.name}")
                }

            }

            // Code 43 and code 19 do not depend on appType. Code 43 also sets a string tag on the
            // row view.
            43->{
                serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gocar_l)
                serviceHolder.serviceCapacity.text = activity.getString(R.string.passengers_capacity4)
                serviceHolder.serviceName.text = "GoCar (L)"
                serviceHolder.itemView.tag = "ItemGoCarL"
            }


            19->{
                serviceHolder.serviceIcon.setImageResource(R.drawable.ic_vertical_gobluebird)
                serviceHolder.serviceCapacity.text = activity.getString(R.string.passengers_capacity3)
                serviceHolder.serviceName.text = "GoBluebird"
            }

        }


        // The lambda captures position at bind time, so a tap reports serviceTypes[position] as it
        // was when this row was last bound.
        val listener = object : DebounceClickListener() {
            override fun doClick(v: View) {
                vehicleClickListener.onVehicleClick(serviceTypes[position])
            }
        }
        // Each bind sets a new listener, replacing the one from the holder's previous row.
        serviceHolder.itemView.setOnClickListener(listener)


    }

    override fun getItemCount(): Int {
        return serviceTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vehicle_select,
                parent, false)
        return ServiceTypeViewHolder(view)
    }

    interface OnVehicleClickListener{
        /**
         * The argument is the service type code from serviceTypes, not the row index.
         */
        fun onVehicleClick(pos:Int)
    }
}
