/*
 * Adapts the card's list of MissionCardData to a horizontal RecyclerView, with an optional blank
 * item at position 0. Two view types are used: the blank item gets an empty holder and is never
 * bound. Each mission holder maps its adapter position back to a data index by subtracting one
 * when the blank item is on. The data list is read by reference, so its owner changes the list and
 * the invisibility flag and must then call notifyDataSetChanged. Click callbacks receive the data
 * index, not the adapter position.
 */
package com.obvaria.asphalt.shuffle.missioncard

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getColorCompat

import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_mission_card_item.view.*

class GroupedMissionCardAdapter(
  val data: List<MissionCardData>,
  private var hasInvisibleItem: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // View-type codes returned by getItemViewType and checked in onCreateViewHolder.
  private val mission = 1
  private val invisible = 0
  private var cardItemClickListener: ((Int) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == invisible)
      InvisibleItemViewHolder(LayoutInflater.from(parent.context)
          .inflate(R.layout.asphalt_shuffle_mission_card_invisible_item, parent, false))
    else MissionItemViewHolder(LayoutInflater.from(parent.context)
      .inflate(R.layout.asphalt_shuffle_grouped_mission_card_item, parent, false))
  }

  // An extra invisible item may lead the list, shifting data positions by one
  override fun getItemCount() = if (hasInvisibleItem) data.size + 1 else data.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder.itemViewType == mission) {
      // Example: with the blank item on, adapter position 3 reads data[2].
      val dataIndex = if (hasInvisibleItem) position - 1 else position
      val missionCardData = data[dataIndex]
      (holder as MissionItemViewHolder).bind(missionCardData, cardItemClickListener, position)
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (hasInvisibleItem && position == 0) invisible else mission
  }


  inner class InvisibleItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

  inner class MissionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(data: MissionCardData, cardItemClickListener: ((Int) -> Unit)?, element: Int) {
      // Same shift as in onBindViewHolder, so clicks and default colours follow the data index.
      val itemPosition = if (hasInvisibleItem) element - 1 else element
      data.let {
          // A start colour of 0 means none was given; the chosen pair is written into the data
          // object, so later binds of that item skip this step.
          if (it.gradientStartColor == 0) {
            val gradientColorPair = getDefaultGradientColors(itemPosition)
            it.gradientStartColor = gradientColorPair.first
            it.gradientEndColor = gradientColorPair.second
          }
      }
      itemView.mission_card_item.bindData(data)
      // Replaces any earlier listener on a recycled view; the listener passed in at bind time is
      // captured, so a listener set later applies only after rebinding.
      itemView.mission_card_item.setOnClickListener {
        cardItemClickListener?.invoke(itemPosition)
      }
    }

    private fun getDefaultGradientColors(i: Int): Pair<Int, Int> {
      with(itemView.context) {
        // Colours repeat every six items; for example, data index 7 gives 7 % 6 = 1, the second
        // pair.
        return when (i % 6) {
          0 -> getColorCompat(R.color.mission_first_start_color) to getColorCompat(R.color.mission_first_end_color)
          1 -> getColorCompat(R.color.mission_second_start_color) to getColorCompat(R.color.mission_second_end_color)
          2 -> getColorCompat(R.color.mission_third_start_color) to getColorCompat(R.color.mission_third_end_color)
          3 -> getColorCompat(R.color.mission_fourth_start_color) to getColorCompat(R.color.mission_fourth_end_color)
          4 -> getColorCompat(R.color.mission_fifth_start_color) to getColorCompat(R.color.mission_fifth_end_color)
          5 -> getColorCompat(R.color.mission_sixth_start_color) to getColorCompat(R.color.mission_sixth_end_color)
          else -> getColorCompat(R.color.mission_first_start_color) to getColorCompat(R.color.mission_first_end_color)
        }
      }
    }
  }

  fun setCardItemClickListener(cardItemClickListener: ((Int) -> Unit)?) {
    this.cardItemClickListener = cardItemClickListener
  }

  fun hasInvisibleItem(hasExtraInvisibleItemInFront: Boolean) {
    // Changes the item count and view types; callers must notify the adapter afterwards, as
    // addMissionCardsData does.
    hasInvisibleItem = hasExtraInvisibleItemInFront
  }
}
