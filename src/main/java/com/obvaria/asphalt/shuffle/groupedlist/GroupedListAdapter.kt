/*
 * Binds a list of GroupedListItemData to recycled RecyclerView rows, loading thumbnails and
 * optional icons through the supplied Glide RequestManager. onCreateViewHolder inflates a row.
 * onBindViewHolder hands the whole list, the position and the adapter's two current click
 * listeners to the holder's bindViews, which fills the text, chooses which optional views to show
 * and starts the image loads. Each holder keeps its last thumbnail target, so a rebind can cancel
 * the load it started before. setClickListeners stores the listeners on the adapter, and each row
 * reads them when it is bound.
 */
package com.obvaria.asphalt.shuffle.groupedlist

import com.bumptech.glide.RequestManager

import android.support.v4.content.ContextCompat

import android.graphics.Bitmap
import android.support.v4.graphics.drawable.RoundedBitmapDrawable
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat

internal class GroupedListAdapter(
        private val groupedListItemDataList: List<GroupedListItemData>,
        private val glideRequestManager: RequestManager
) :
        RecyclerView.Adapter<GroupedListAdapter.GroupImageViewHolder>() {

    /**
     * Both listeners stay null until setClickListeners is called, and the row click handlers skip
     * a null listener.
     */
    private var cardItemClickListener: ((Int) -> Unit)? = null
    private var cardSmallCtaClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupImageViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.asphalt_shuffle_grouped_list_item, parent, false)
        return GroupImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return groupedListItemDataList.size
    }

    override fun onBindViewHolder(holder: GroupImageViewHolder, position: Int) {
        holder.bindViews(groupedListItemDataList, position, cardItemClickListener, cardSmallCtaClickListener)
    }

    /**
     * This notifies nothing. Rows already bound keep the listeners they captured in bindViews
     * until they are rebound.
     */
    fun setClickListeners(cardItemClickListener: ((Int) -> Unit)?, cardSmallCtaClickListener: ((Int) -> Unit)?) {
        this.cardItemClickListener = cardItemClickListener
        this.cardSmallCtaClickListener = cardSmallCtaClickListener
    }

    inner class GroupImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This is the target of the last thumbnail request made by this holder. setImage clears it
         * before loading again, so a late result cannot overwrite the recycled row.
         */
        private var imageTarget: BitmapImageViewTarget? = null

        fun bindViews(
                groupedCarouselItemData: List<GroupedListItemData>,
                position: Int,
                cardItemClickListener: ((Int) -> Unit)?,
                cardSmallCtaClickListener: ((Int) -> Unit)?
        ) {
            // position must be a valid index into the list; onBindViewHolder passes the adapter
            // position, which is below getItemCount.
            val data = groupedCarouselItemData[position]
            setImage(data.imageUrl)
            itemView.findViewById<TextView>(R.id.tv_image_title).text = data.imageTitle
            itemView.findViewById<TextView>(R.id.tv_image_description).text = data.imageDescription
            itemView.findViewById<TextView>(R.id.tv_additional_info).text = data.additionalInfo
            // Rows are recycled, so both branches must set the badge state; otherwise a badge from
            // an earlier item would remain.
            if (!data.imageBadgeText.isBlank()) {
                itemView.findViewById<TextView>(R.id.tv_badge_text).makeVisible()
                itemView.findViewById<TextView>(R.id.tv_badge_text).text = data.imageBadgeText
            } else {
                itemView.findViewById<TextView>(R.id.tv_badge_text).makeGone()
            }

            when {
                // With both a URL and a drawable, the URL is loaded and the drawable is its
                // placeholder. With only a drawable, the drawable is shown directly. A URL with
                // drawable 0 hides the icon, so the URL is ignored.
                !data.additionalIconUrl.isBlank() && data.additionalIconDrawable != 0 -> setAdditionalIcon(
                        data.additionalIconUrl,
                        data.additionalIconDrawable
                )
                data.additionalIconDrawable != 0 -> {
                    itemView.findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
                    itemView.findViewById<ImageView>(R.id.iv_additional_icon).setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, data.additionalIconDrawable)
                    )
                }
                else -> itemView.findViewById<ImageView>(R.id.iv_additional_icon).makeGone()
            }

            if (!data.imageSubTitle.isBlank()) {
                itemView.findViewById<TextView>(R.id.tv_image_subtitle).makeVisible()
                itemView.findViewById<TextView>(R.id.tv_image_subtitle).text = data.imageSubTitle
            } else {
                itemView.findViewById<TextView>(R.id.tv_image_subtitle).makeGone()
            }

            if (!data.smallCtaText.isBlank()) {
                itemView.findViewById<AsphaltButton>(R.id.btn_small_cta).makeVisible()
                itemView.findViewById<AsphaltButton>(R.id.btn_small_cta).text = data.smallCtaText
                // The lambda captures this bind's position and listener, so a later
                // setClickListeners has no effect here until the row is rebound.
                itemView.findViewById<AsphaltButton>(R.id.btn_small_cta).setOnClickListener {
                    cardSmallCtaClickListener?.invoke(position)
                }
            } else {
                itemView.findViewById<AsphaltButton>(R.id.btn_small_cta).makeGone()
            }

            // The whole card reports its position to the item listener, separately from the small
            // CTA button.
            itemView.findViewById<RelativeLayout>(R.id.rl_image_item).setOnClickListener {
                cardItemClickListener?.invoke(position)
            }
        }

        /**
         * Clearing the old target first stops a pending request from drawing its bitmap into this
         * reused ImageView.
         */
        private fun setImage(url: String) {
            imageTarget?.let { Glide.clear(it) }
            imageTarget = null
            if (!url.isBlank()) {
                imageTarget = glideRequestManager.load(url)
                        .asBitmap()
                        .placeholder(R.drawable.asphalt_image_placeholder)
                        .error(R.drawable.asphalt_image_placeholder)
                        .into(object : BitmapImageViewTarget(itemView.findViewById<ImageView>(R.id.iv_thumbnail)) {
                            // The target is bound to iv_thumbnail, so a later bind replaces the
                            // pending request and the placeholder and error images are drawn on it.
                            override fun setResource(bitmap: Bitmap?) {
                                // Show the loaded thumbnail with 8dp rounded corners
                                val roundedBitmapDrawable: RoundedBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(
                                                itemView.findViewById<ImageView>(R.id.iv_thumbnail).context.resources,
                                                bitmap
                                        )
                                // The radius is converted using the thumbnail's own context.
                                roundedBitmapDrawable.cornerRadius =
                                        8f.toDpFloat(itemView.findViewById<ImageView>(R.id.iv_thumbnail).context)
                                itemView.findViewById<ImageView>(R.id.iv_thumbnail)
                                        .setImageDrawable(roundedBitmapDrawable)
                            }
                        })
            } else {
                // The placeholder is loaded through Glide rather than set directly, after clearing
                // the view, so no earlier request on it can replace it.
                Glide.clear(itemView.findViewById<ImageView>(R.id.iv_thumbnail))
                glideRequestManager.load(R.drawable.asphalt_image_placeholder)
                        .into(itemView.findViewById<ImageView>(R.id.iv_thumbnail))
            }
        }

        /**
         * While the URL loads, drawableId is shown. If the load fails, the shared image
         * placeholder is shown instead.
         */
        private fun setAdditionalIcon(url: String, drawableId: Int) {
            itemView.findViewById<ImageView>(R.id.iv_additional_icon).run {
                makeVisible()
            }
            glideRequestManager.load(url)
                    .error(R.drawable.asphalt_image_placeholder)
                    .placeholder(drawableId)
                    .into(itemView.findViewById<ImageView>(R.id.iv_additional_icon))
        }
    }
}
