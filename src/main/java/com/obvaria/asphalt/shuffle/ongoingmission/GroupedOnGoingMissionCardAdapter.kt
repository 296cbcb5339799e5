package com.obvaria.asphalt.shuffle.ongoingmission

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.R

/**
 * Horizontal list of on-going mission cards of one grouped card; every item is itemWidth wide and
 * a click reports the item's data index.
 */
class GroupedOnGoingMissionCardAdapter(
    private val data: List<OnGoingMissionCardData>,
    private val itemWidth: Int
) : RecyclerView.Adapter<GroupedOnGoingMissionCardAdapter.OnGoingMissionItemViewHolder>() {

    private var cardItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnGoingMissionItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.asphalt_shuffle_grouped_ongoing_mission_card_item, parent, false)
        view.layoutParams.width = itemWidth
        return OnGoingMissionItemViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: OnGoingMissionItemViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    inner class OnGoingMissionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: OnGoingMissionCardData, position: Int) {
            val card = itemView.findViewById<OnGoingMissionCard>(R.id.ongoing_mission_card_item)
            card.bindData(data)
            card.setOnClickListener { cardItemClickListener?.invoke(position) }
        }
    }

    fun setCardItemClickListener(cardItemClickListener: ((Int) -> Unit)?) {
        this.cardItemClickListener = cardItemClickListener
    }
}
