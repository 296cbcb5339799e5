/*
 * Shows pick-up points as rows in a RecyclerView, with one row highlighted by selectedPosition.
 * When the selection moves, the affected rows are rebound through notifyItemChanged. A tap on a
 * row moves it and also informs listener, while markerClick moves it without informing listener.
 * replacePickUpPoints swaps the whole list and resets the selection to the first row.
 */
package app.core

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.ride.api.PickUpPoints

class PickUpPointsAdapter(private val activity: Activity, val recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val pickUpPoints = mutableListOf<PickUpPoints>()
    /**
     * Index into pickUpPoints of the highlighted row; it is 0 even when the list is empty, in
     * which case no row shows as selected.
     */
    var selectedPosition = 0
    var listener: SelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493969, parent, false)
        return PPOIGatesViewHolder(view)
    }

    override fun getItemCount() = pickUpPoints.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pickUpPointViewHolder = holder as PPOIGatesViewHolder

        pickUpPointViewHolder.nameView.text = this.pickUpPoints[position].name
        pickUpPointViewHolder.countView.text = "${this.pickUpPoints[position].gateName}"
        val metaData = this.pickUpPoints[position].metaData

        // A null or empty metadata list hides the nested list. Otherwise a new PoiMetadataAdapter
        // is attached on every bind, and freezing the layout keeps the nested list from scrolling
        // on its own inside the row.
        if (metaData.isNullOrEmpty()) {
            pickUpPointViewHolder.itemView.findViewById<RecyclerView>(com.obrivia.app.R.id.rvMetadata).visibility = View.GONE

        } else {
            val rvMetadata= pickUpPointViewHolder.itemView.findViewById<RecyclerView>(com.obrivia.app.R.id.rvMetadata)

            rvMetadata.adapter = PoiMetadataAdapter(metaData)
            rvMetadata.visibility = View.VISIBLE

            rvMetadata.isLayoutFrozen = true

        }
        if (selectedPosition == position) {
            pickUpPointViewHolder.container.setBackgroundColor(ColorResolver.resolveColor(activity, 2131100437))
            pickUpPointViewHolder.countView.setBackgroundResource(2131233088)
            pickUpPointViewHolder.nameView.setTextColor(ColorResolver.resolveColor(activity, 2131100441))
        } else {
            pickUpPointViewHolder.container.setBackgroundColor(ColorResolver.resolveColor(activity, 2131100436))
            pickUpPointViewHolder.countView.setBackgroundResource(2131233087)
            pickUpPointViewHolder.nameView.setTextColor(ColorResolver.resolveColor(activity, 2131100440))
        }
        // The listener gets the new and old positions before selectedPosition changes. Both rows
        // are then notified, so the old one loses its highlight and the new one gains it. Tapping
        // the already selected row reports equal positions and rebinds that row twice.
        pickUpPointViewHolder.itemView.setOnClickListener {
            listener?.onSelectionChanged(pickUpPointViewHolder.adapterPosition, selectedPosition)
            notifyItemChanged(selectedPosition)
            selectedPosition = pickUpPointViewHolder.adapterPosition
            notifyItemChanged(selectedPosition)
        }
        // Hides the divider below the last row only.
        if (position == pickUpPoints.size - 1)
            pickUpPointViewHolder.divider.visibility = View.GONE
        else
            pickUpPointViewHolder.divider.visibility = View.VISIBLE
    }

    fun replacePickUpPoints(ppoiGates: List<PickUpPoints>) {
        pickUpPoints.clear()
        pickUpPoints.addAll(ppoiGates)
        selectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * A gate marker was tapped on the map: its row (the marker title is the gate's letter) becomes
     * the selected one. A title that matches no row leaves the selection as it is.
     */
    fun markerClick(title: String?) {
        // The first row whose gate name matches wins, and a null title never equals a toString
        // result, so it returns early.
        val position = pickUpPoints.indexOfFirst { it.gateName.toString() == title }
        if (position < 0) return
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    interface SelectionListener {
        fun onSelectionChanged(selectedPos: Int, deselectedPos: Int)
    }
}
