/*
 * Shows a list of image cards in a RecyclerView, each image loaded through the given Glide
 * RequestManager and each card with an optional caption. Card, image and caption sizes are set
 * once per view holder when it is created, from itemWidth and itemHeight. Binding then fills the
 * image, caption and click handler for a position. Clicks report that position through
 * cardItemClickListener.
 */
package com.obvaria.asphalt.shuffle.groupedbanner

import com.bumptech.glide.RequestManager

import android.support.v7.widget.CardView

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

class GroupedBannerAdapter(private val groupedBannerItemDataList: List<GroupedBannerItemData>,
    private val glideRequestManager: RequestManager,
    private val itemWidth: Int,
    private val itemHeight: Int) : RecyclerView.Adapter<GroupedBannerAdapter.GroupImageViewHolder>() {

  /**
   * Read at bind time and captured per card, so setting it later only affects cards bound
   * afterwards.
   */
  var cardItemClickListener: ((Int) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupImageViewHolder {
    val itemView =
        LayoutInflater.from(parent.context).inflate(R.layout.asphalt_shuffle_grouped_banner_item,
            parent, false)
    return GroupImageViewHolder(itemView)
  }

  override fun getItemCount() = groupedBannerItemDataList.size

  override fun onBindViewHolder(holder: GroupImageViewHolder, position: Int) {
    // Passes the whole list, and the holder indexes it by position itself.
    return holder.bindViews(glideRequestManager, groupedBannerItemDataList, position,
        cardItemClickListener)
  }

  inner class GroupImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs once per created holder, so the sizes persist across recycling. The caption gets half
     * the item width, e.g. itemWidth 300 gives a caption 150 wide.
     */
    init {
      itemView.findViewById<CardView>(R.id.cv_image_item).layoutParams.width = itemWidth
      itemView.findViewById<ImageView>(R.id.iv_image).layoutParams.width = itemWidth
      itemView.findViewById<ImageView>(R.id.iv_image).layoutParams.height = itemHeight
      itemView.findViewById<TextView>(R.id.tv_image_text).layoutParams.width = itemWidth / 2
    }

    fun bindViews(glideRequestManager: RequestManager,
        groupedCarouselItemData: List<GroupedBannerItemData>, position: Int,
        cardItemClickListener: ((Int) -> Unit)?) {
      groupedCarouselItemData[position].run {
        setImage(glideRequestManager, imageUrl)

        // Both branches matter because holders are reused: a caption hidden for one item must be
        // made visible again by setImageText for the next.
        if (!imageText.isNullOrEmpty()) {
          setImageText(imageText)
        } else {
          itemView.findViewById<TextView>(R.id.tv_image_text).makeGone()
        }

      }

      itemView.findViewById<CardView>(R.id.cv_image_item).run {
        // Replaces the previous listener on every bind, so the reported position is the one bound
        // last.
        setOnClickListener { cardItemClickListener?.invoke(position) }
      }
    }

    private fun setImageText(imageText: String) {
      itemView.findViewById<TextView>(R.id.tv_image_text).run {
        makeVisible()
        text = imageText
      }
    }

    private fun setImage(requestManager: RequestManager, imageUrl: String) {
      if (!imageUrl.isNullOrEmpty()) {
        requestManager
            .load(imageUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(R.drawable.asphalt_image_placeholder)
            .into(itemView.findViewById<ImageView>(R.id.iv_image))
      } else {
        // Clears any earlier load into this reused ImageView before showing the placeholder.
        Glide.clear(itemView.findViewById<ImageView>(R.id.iv_image))
        requestManager
            .load(R.drawable.asphalt_image_placeholder)
            .into(itemView.findViewById<ImageView>(R.id.iv_image))
      }
    }
  }


}
