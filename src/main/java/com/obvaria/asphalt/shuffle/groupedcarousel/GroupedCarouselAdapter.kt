/*
 * Binds a list of grouped carousel items into RecyclerView cards, loading the main image and an
 * optional extra icon through the supplied Glide request manager. Each bind goes from
 * onBindViewHolder to bindViews, which fills text fields, shows or hides optional views, and wires
 * the card click. The click listener is held on the adapter and read at bind time, so setting it
 * after cards are bound only affects cards bound later.
 */
package com.obvaria.asphalt.shuffle.groupedcarousel

import com.bumptech.glide.RequestManager

import android.support.v7.widget.CardView

import android.support.v4.content.ContextCompat

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.isGone
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_carousel_item.view.*

internal class GroupedCarouselAdapter(
    private val groupedCarouselItemDataList: List<GroupedCarouselItemData>,
    private val glideRequestManager: RequestManager
) :
    RecyclerView.Adapter<GroupedCarouselAdapter.GroupImageViewHolder>() {

    // Null means card taps do nothing; the adapter passes this value into each bind.
    private var cardItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.asphalt_shuffle_grouped_carousel_item, parent, false))

    override fun getItemCount(): Int = groupedCarouselItemDataList.size

    override fun onBindViewHolder(holder: GroupImageViewHolder, position: Int) {
        holder.bindViews(groupedCarouselItemDataList, position, cardItemClickListener)
    }

    fun setCardItemClickListener(cardItemClickListener: ((position: Int) -> Unit)?) {
        this.cardItemClickListener = cardItemClickListener
    }

    inner class GroupImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindViews(groupedCarouselItemData: List<GroupedCarouselItemData>, position: Int, cardItemClickListener: ((position: Int) -> Unit)?) {
            // Position must be a valid index into the list; the adapter passes the list and
            // position it was given.
            groupedCarouselItemData[position].let { imageData ->
                setImage(imageData.imageUrl)

                itemView.tv_image_title.text = imageData.imageTitle

                // Views are recycled, so every optional field sets its visibility in both
                // branches; otherwise a blank value would leave the previous item's text showing.
                if (!imageData.imageBadgeText.isBlank()) {
                    itemView.tv_badge_text.makeVisible()
                    itemView.tv_badge_text.text = imageData.imageBadgeText
                } else {
                    itemView.tv_badge_text.makeGone()
                }

                if (!imageData.imageSubTitle.isBlank()) {
                    itemView.tv_image_subtitle.makeVisible()
                    itemView.tv_image_subtitle.text = imageData.imageSubTitle
                } else {
                    itemView.tv_image_subtitle.makeGone()
                }

                // If both a URL and a drawable are set, the URL is loaded with the drawable as its
                // error fallback. If only the drawable is set, it is shown directly. If the
                // drawable is 0, the icon is hidden even when a URL exists.
                if (!imageData.additionalIconUrl.isBlank() && imageData.additionalIconDrawable != 0) {
                    setAdditionalIcon(imageData.additionalIconUrl, imageData.additionalIconDrawable)
                } else if (imageData.additionalIconDrawable != 0) {
                    itemView.iv_additional_icon.makeVisible()
                    itemView.iv_additional_icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, imageData.additionalIconDrawable))
                } else {
                    itemView.iv_additional_icon.makeGone()
                }

                if (!imageData.additionalInfo.isBlank()) {
                    itemView.iv_additional_info.makeVisible()
                    itemView.iv_additional_info.text = imageData.additionalInfo
                } else {
                    itemView.iv_additional_info.makeGone()
                }

                // This must run after the icon and info blocks above, since it reads their final
                // visibility; the row is hidden only when both report gone.
                if (itemView.iv_additional_icon.isGone() && itemView.iv_additional_info.isGone()) {
                    itemView.ll_additional_info.makeGone()
                } else {
                    itemView.ll_additional_info.makeVisible()
                }

                // The lambda captures the position given to this bind, and each rebind replaces
                // the recycled card's earlier listener.
                itemView.findViewById<CardView>(R.id.cv_image_item).setOnClickListener { cardItemClickListener?.invoke(position) }
            }
        }

        private fun setImage(url: String) {
            if (!url.isBlank()) {
                glideRequestManager.load(url)
                    .placeholder(R.drawable.asphalt_image_placeholder)
                    .error(R.drawable.asphalt_image_placeholder)
                    .into(itemView.iv_image)
            } else {
                // Clearing the view first drops any request still running from the card's previous
                // item, so that image cannot replace the placeholder.
                val imageView: ImageView = itemView.iv_image
                Glide.clear(imageView)
                glideRequestManager.load(R.drawable.asphalt_image_placeholder).into(itemView.iv_image)
            }
        }

        private fun setAdditionalIcon(url: String, drawableRes: Int) {
            itemView.iv_additional_icon.makeVisible()
            // The placeholder shows while loading; a failed load shows the caller's drawable
            // instead.
            glideRequestManager.load(url)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(drawableRes)
                .into(itemView.iv_additional_icon)
        }
    }
}
