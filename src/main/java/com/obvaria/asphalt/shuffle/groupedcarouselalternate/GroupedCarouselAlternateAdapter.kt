/*
 * Binds a fixed list of item data into inflated carousel cards, each showing an image, an optional
 * ribbon badge, image info with a gradient and icon, a description and a sub-description.
 * onBindViewHolder hands the whole list, the position and the current click listener to the
 * holder's bindViews, which picks its item and shows or hides each view depending on whether the
 * matching string is blank. Images are loaded through the injected Glide request manager, and each
 * holder records its layout's default image size when it is created so that resized images can be
 * reverted.
 */
package com.obvaria.asphalt.shuffle.groupedcarouselalternate

import com.bumptech.glide.RequestManager

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.badge.RibbonBadge
import com.obvaria.asphalt.text.SubDescriptionView
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

class GroupedCarouselAlternateAdapter(
    private val groupedCarouselItemDataList: List<GroupedCarouselAlternateItemData>,
    private val glideRequestManager: RequestManager
) : RecyclerView.Adapter<GroupedCarouselAlternateAdapter.GroupImageViewHolder>() {

  /**
   * Read on every bind, so a listener set after cards are bound reaches those cards only once they
   * are bound again.
   */
  private var cardItemClickListener: ((position: Int) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupImageViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
        R.layout.asphalt_food_shuffle_grouped_carousel_item, parent, false
    )
    return GroupImageViewHolder(view)
  }

  override fun getItemCount(): Int {
    return groupedCarouselItemDataList.size
  }

  override fun onBindViewHolder(holder: GroupImageViewHolder, position: Int) {
    holder.bindViews(groupedCarouselItemDataList, position, cardItemClickListener)
  }

  fun setCardItemClickListener(cardItemClickListener: ((position: Int) -> Unit)?) {
    this.cardItemClickListener = cardItemClickListener
  }

  inner class GroupImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Captured once per holder, before setImage changes these same params in place, so that a
     * later item with no positive resize size gets back the layout's own width and height.
     */
    private val defaultImageWidth = itemView.findViewById<ImageView>(R.id.card_image).layoutParams.width
    private val defaultImageHeight = itemView.findViewById<ImageView>(R.id.card_image).layoutParams.height

    fun bindViews(
        groupedCarouselItemData: List<GroupedCarouselAlternateItemData>,
        position: Int,
        cardItemClickListener: ((position: Int) -> Unit)?
    ) {
      val groupedCarouselItemData = groupedCarouselItemData[position]

      setImage(
          groupedCarouselItemData.imageUrl,
          groupedCarouselItemData.resizedImageWidth,
          groupedCarouselItemData.resizedImageHeight
      )
      itemView.findViewById<TextView>(R.id.card_description).text =
          groupedCarouselItemData.description

      // The badge is hidden for a blank text, so a recycled holder does not keep an earlier item's
      // badge.
      if (groupedCarouselItemData.badgeText.isNotBlank()) {
        itemView.findViewById<RibbonBadge>(R.id.badge_high_light_view).makeVisible()

        itemView.findViewById<RibbonBadge>(R.id.badge_high_light_view)
            .showRibbonBadge(groupedCarouselItemData.badgeText,
                badgeColor = groupedCarouselItemData.badgeColor,
                iconDrawable = groupedCarouselItemData.badgeIconDrawable,
                iconDrawablePosition = RibbonBadge.RibbonIconDrawablePosition.LEFT
            )
      } else {
        itemView.findViewById<RibbonBadge>(R.id.badge_high_light_view).makeGone()
      }

      // Image info controls the gradient and the icon as well: a blank info hides all three,
      // whatever the icon URL holds.
      if (groupedCarouselItemData.imageInfo.isNotBlank()) {
        itemView.findViewById<TextView>(R.id.card_image_info).makeVisible()
        itemView.findViewById<TextView>(R.id.card_image_info).text =
            groupedCarouselItemData.imageInfo
        itemView.findViewById<ImageView>(R.id.gradient)?.makeVisible()

        // A blank icon URL hides the icon view.
        if (groupedCarouselItemData.imageIconUrl.isNotBlank()) {
          setAdditionalIcon(groupedCarouselItemData.imageIconUrl,
              groupedCarouselItemData.imageIconDrawable
          )
        } else {
          // Clearing before hiding cancels an icon request started for an earlier item in this
          // holder, so it cannot finish later and show the wrong icon.
          Glide.clear(itemView.findViewById<ImageView>(R.id.card_image_icon))
          itemView.findViewById<ImageView>(R.id.card_image_icon).makeGone()
        }
      } else {
        itemView.findViewById<TextView>(R.id.card_image_info).makeGone()
        itemView.findViewById<ImageView>(R.id.gradient)?.makeGone()
        Glide.clear(itemView.findViewById<ImageView>(R.id.card_image_icon))
        itemView.findViewById<ImageView>(R.id.card_image_icon).makeGone()
      }

      // No else branch for the description: a recycled holder keeps it visible from an earlier
      // item.
      if (groupedCarouselItemData.description.isNotBlank()) {
        itemView.findViewById<TextView>(R.id.card_description).makeVisible()
        itemView.findViewById<TextView>(R.id.card_description).text =
            groupedCarouselItemData.description
      }

      // The strike text and the sub-description are bound together only when the sub-description
      // is non-blank; otherwise the whole view is gone.
      if (groupedCarouselItemData.subDescription.isNotBlank()) {
        itemView.findViewById<SubDescriptionView>(R.id.card_sub_description).makeVisible()
        itemView.findViewById<SubDescriptionView>(R.id.card_sub_description)
            .bind(groupedCarouselItemData.strikeSubDescription,
                groupedCarouselItemData.subDescription
            )
      } else {
        itemView.findViewById<SubDescriptionView>(R.id.card_sub_description).makeGone()
      }

      // The lambda captures the position from this bind, so a click reports that position until
      // the card is bound again.
      itemView.findViewById<View>(R.id.card_container)
          .setOnClickListener { cardItemClickListener?.invoke(position) }
    }

    private fun setImage(
        imageUrl: String,
        resizedImageWidth: Int,
        resizedImageHeight: Int
    ) {
      if (imageUrl.isNotBlank()) {
        val imageContainer = itemView.findViewById<ImageView>(R.id.card_image)
        val layoutParams = imageContainer.layoutParams
        // Both sizes must be positive: 300 by 200 applies 300 by 200, while 0 by 200 falls back to
        // the defaults.
        if (resizedImageHeight > 0 && resizedImageWidth > 0) {
          layoutParams.width = resizedImageWidth
          layoutParams.height = resizedImageHeight
        } else {
          layoutParams.width = defaultImageWidth
          layoutParams.height = defaultImageHeight
        }
        // The same params object also goes to the gradient, so the overlay always matches the
        // image's size.
        itemView.findViewById<ImageView>(R.id.card_image).layoutParams = layoutParams
        itemView.findViewById<ImageView>(R.id.gradient)?.layoutParams = layoutParams

        // Placeholder and error use one drawable, so a failed load looks the same as a pending
        // one.
        glideRequestManager.load(imageUrl)
            .asBitmap()
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(R.drawable.asphalt_image_placeholder)
            .into(itemView.findViewById<ImageView>(R.id.card_image))
      } else {
        // A blank URL cancels any earlier request into this view before loading the placeholder,
        // so a recycled card does not show the previous item's image.
        Glide.clear(itemView.findViewById<ImageView>(R.id.card_image))
        glideRequestManager.load(R.drawable.asphalt_image_placeholder)
            .into(itemView.findViewById<ImageView>(R.id.card_image))
      }
    }

    /**
     * The icon falls back to the item's own drawable on error, but it uses the shared placeholder
     * while loading.
     */
    private fun setAdditionalIcon(imageIconUrl: String, imageIconDrawable: Int) {
      itemView.findViewById<ImageView>(R.id.card_image_icon).makeVisible()
      glideRequestManager.load(imageIconUrl)
          .placeholder(R.drawable.asphalt_image_placeholder)
          .error(imageIconDrawable)
          .into(itemView.findViewById<ImageView>(R.id.card_image_icon))
    }
  }
}
