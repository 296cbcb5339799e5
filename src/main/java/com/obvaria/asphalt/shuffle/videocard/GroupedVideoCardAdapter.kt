/*
 * Shows each VideoCardData entry as a VideoCard in a RecyclerView, with every card at the fixed
 * itemWidth. Holder creation inflates the item layout and sets the width once. Binding copies one
 * entry into the card and wires its click callbacks. Card and action-item clicks call optional
 * (Int) -> Unit listeners with the item position; the constructor or the setters can supply them.
 */
package com.obvaria.asphalt.shuffle.videocard

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.R

class GroupedVideoCardAdapter(private val videoCardDataList: List<VideoCardData>,
                              private val itemWidth: Int,
                              private var cardClickListener: ((Int) -> Unit)? = null,
                              private var actionItem1ClickListener: ((Int) -> Unit)? = null,
                              private var actionItem2ClickListener: ((Int) -> Unit)? = null,
                              private var actionItem3ClickListener: ((Int) -> Unit)? = null)
    : RecyclerView.Adapter<GroupedVideoCardAdapter.GroupedVideoCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedVideoCardViewHolder {
        return GroupedVideoCardViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(R.layout.asphalt_shuffle_grouped_video_card_item, parent, false))
    }

    override fun getItemCount(): Int = videoCardDataList.size

    override fun onBindViewHolder(holder: GroupedVideoCardViewHolder, position: Int) {
        holder.bindView(videoCardDataList[position])
    }

    /**
     * Bound click lambdas read the listener property when clicked, so replacing a listener here
     * takes effect on cards already bound, without rebinding.
     */
    fun setCardClickListener(cardClickListener: ((Int) -> Unit)?) {
        this.cardClickListener = cardClickListener
    }

    fun setActionItem1ClickListener(actionItem1ClickListener: ((Int) -> Unit)?) {
        this.actionItem1ClickListener = actionItem1ClickListener
    }

    fun setActionItem2ClickListener(actionItem2ClickListener: ((Int) -> Unit)?) {
        this.actionItem2ClickListener = actionItem2ClickListener
    }

    fun setActionItem3ClickListener(actionItem3ClickListener: ((Int) -> Unit)?) {
        this.actionItem3ClickListener = actionItem3ClickListener
    }

    /**
     * Inner so the holder can read the adapter's itemWidth and listener properties directly.
     */
    inner class GroupedVideoCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are recycled, so the width is applied here once per holder rather than on every
         * bind.
         */
        init {
            itemView
                    .findViewById<VideoCard>(R.id.item_video_card)
                    .layoutParams
                    .width = itemWidth
        }

        fun bindView(videoCardData: VideoCardData) {
            // The position is captured at bind time, so clicks report this value until the holder
            // is bound again.
            val position = adapterPosition
            itemView.findViewById<VideoCard>(R.id.item_video_card).apply {
                setVideoTitle(videoCardData.videoTitle)
                setVideoDescription(videoCardData.videoDescription)
                setProductLogo(videoCardData.productLogoUrl, videoCardData.productLogoDrawableId)
                setSourceText(videoCardData.sourceText)
                setActionItem1Drawable(videoCardData.actionItem1Drawable)
                setActionItem2Drawable(videoCardData.actionItem2Drawable)
                setActionItem3Drawable(videoCardData.actionItem3Drawable)
                setImage(videoCardData.imageUrl)

                // Each bind replaces all four callbacks, so a recycled card never reports a
                // previous item's position.
                setOnClickListener { cardClickListener?.invoke(position) }
                actionItem1DrawableClickListener = { actionItem1ClickListener?.invoke(position) }
                actionItem2DrawableClickListener = { actionItem2ClickListener?.invoke(position) }
                actionItem3DrawableClickListener = { actionItem3ClickListener?.invoke(position) }

            }
        }
    }

}
