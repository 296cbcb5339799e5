package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

/**
 * One row of the nearby pickup gates list (layout_nearby_gates_item): the selection marker, the
 * gate's name and address, and its distance tag with the placeholder shown when there is none.
 */
class NearbyGatesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val markerView: View = itemView.findViewById(R.id.nearby_gate_marker)
    val nameView: TextView = itemView.findViewById(R.id.nearby_gate_name)
    val addressView: TextView = itemView.findViewById(R.id.nearby_gate_address)
    val distanceEmptyView: View = itemView.findViewById(R.id.nearby_gate_distance_empty)
    val distanceView: TextView = itemView.findViewById(R.id.nearby_gate_distance)
}
