/*
 * Shows NearbyPlace rows and tracks one selected row. A click first tells the listener the new and
 * old positions, then rebinds the old and new rows, so that only one row keeps the filled marker.
 * places is filled by the caller, and the adapter does not notify on its own when the list
 * changes.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.ride.api.NearbyPlace
import com.obvaria.asphalt.utils.DebounceClickListener

class NearbyPlacesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val places: MutableList<NearbyPlace> = ArrayList()
    /**
     * Starts at 0, so the first row is styled as selected before any click.
     */
    var selectedPosition: Int = 0
    var listener: NearbyPlaceListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_nearby_gates_item, parent, false)
        return NearbyGatesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val nearbyGatesViewHolder: NearbyGatesViewHolder = holder as NearbyGatesViewHolder
        nearbyGatesViewHolder.nameView.setText(places.get(nearbyGatesViewHolder.adapterPosition).name)
        nearbyGatesViewHolder.addressView.setText(places.get(nearbyGatesViewHolder.adapterPosition).address)
        // Both branches set the distance views because holders are recycled; without blanking the
        // text, a row with no tag would show a previous row's distance.
        if (places.get(nearbyGatesViewHolder.adapterPosition).tag == null) {
            nearbyGatesViewHolder.distanceEmptyView.visibility = View.VISIBLE
            nearbyGatesViewHolder.distanceView.text = ""
        } else {
            nearbyGatesViewHolder.distanceEmptyView.visibility = View.GONE
            nearbyGatesViewHolder.distanceView.text = places.get(nearbyGatesViewHolder.adapterPosition).tag.toString()
        }
        // Each branch sets both backgrounds, so a recycled holder never keeps the selected styling
        // from another row.
        if (nearbyGatesViewHolder.adapterPosition == selectedPosition) {
            nearbyGatesViewHolder.markerView.setBackgroundResource(R.drawable.bg_circle_green)
            nearbyGatesViewHolder.distanceView.setBackgroundResource(R.drawable.shape_oval_dark_green)
        } else {
            nearbyGatesViewHolder.markerView.setBackgroundResource(R.drawable.bg_circle_green_stroke)
            nearbyGatesViewHolder.distanceView.setBackgroundResource(R.drawable.shape_oval_green_dark_stroke)
        }
        nearbyGatesViewHolder.itemView.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // The position is NO_POSITION while the holder is detached from its item, and
                // indexing places with it would fail.
                if (nearbyGatesViewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                // The listener runs before selectedPosition changes, so oldPosition is still the
                // previous selection.
                listener?.onPlaceChanged(nearbyGatesViewHolder.adapterPosition, selectedPosition, places.get(nearbyGatesViewHolder.adapterPosition))
                val newSelected: Int = nearbyGatesViewHolder.adapterPosition
                // Old row first, then new: with row 0 selected and row 3 clicked, row 0 is rebound
                // with the stroke styles and row 3 with the filled styles. Clicking the row that
                // is already selected rebinds it twice with no change.
                notifyItemChanged(selectedPosition)
                selectedPosition = newSelected
                notifyItemChanged(selectedPosition)
            }
        })

    }
    override fun getItemCount(): Int {
        return places.size
    }

    interface NearbyPlaceListener {
        fun onPlaceSelected(position: Int, place: NearbyPlace);
        fun onPlaceChanged(newPosition: Int, oldPosition: Int, place: NearbyPlace);
    }
}
