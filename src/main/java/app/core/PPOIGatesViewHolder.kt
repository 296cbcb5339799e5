package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obrivia.app.R

/**
 * One row of the pickup gates list (layout 0x7f0c0451): the row container, the gate number badge,
 * the gate name and the divider below the row.
 */
class PPOIGatesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: View = itemView.findViewById(R.id.ppoi_gate_container)
    val countView: TextView = itemView.findViewById(R.id.ppoi_gate_count)
    val nameView: TextView = itemView.findViewById(R.id.ppoi_gate_name)
    val divider: View = itemView.findViewById(R.id.ppoi_gate_divider)
}
