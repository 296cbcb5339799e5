/*
 * Shows each entry of the card's action list as a row with an optional rating, an optional
 * description and an image, and reports row taps to adapterBridge. getItemCount sizes the list
 * from card.content.action, onCreateViewHolder inflates view_group_layout into an
 * ActionViewHolder, and onBindViewHolder fills it for one position. Each holder keeps its pending
 * Glide target, so a recycled row cancels its earlier image request before a new one starts.
 * Images with a URL arrive as bitmaps and are shown through a rounded drawable; rows without one
 * get a fixed drawable.
 */
package app.core

import com.bumptech.glide.RequestManager

import android.graphics.Bitmap
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

class CardListAdapter(
    private val card: Card,
    private val showDescription: Boolean,
    private val showRating: Boolean,
    private val glideRequestManager: RequestManager,
    val groupPosition: Int,
    private val adapterBridge: AdapterBridge
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var visibleItems: VisibleChildItems? = null

    /**
     * Looks up each child view once per inflated row; imageTarget holds this row's in-flight Glide
     * target so the next bind can cancel it.
     */
    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupImageView: ImageView = itemView.findViewById(R.id.group_image_view)!!
        val groupTitleView: TextView = itemView.findViewById(R.id.group_title_view)!!
        val ratingParentView: RelativeLayout = itemView.findViewById(R.id.rating_parent_view)!!
        val ratingStarTextView: TextView = itemView.findViewById(R.id.rating_star_text_view)!!
        val ratingCountView: TextView = itemView.findViewById(R.id.rating_count_view)!!
        var imageTarget: SimpleTarget<Bitmap>? = null
    }

    /**
     * A data class, so two ranges with the same first and last positions compare equal.
     */
    data class VisibleChildItems(val firstCardPos: Int, val lastCardPos: Int)

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as ActionViewHolder
        /**
         * The rating count is hidden on every bind and nothing in this adapter shows it again.
         */
        holder.ratingCountView.visibility = View.GONE
        if (showRating) {
            // getOrNull yields null when the action list is null or the position is past its end,
            // so the text is set to null instead of throwing.
            holder.ratingStarTextView.text = card.content.action?.getOrNull(
                position
            )?.rating
            holder.ratingParentView.visibility = View.VISIBLE
        } else {
            holder.ratingParentView.visibility = View.GONE
        }
        if (showDescription) {
            holder.groupTitleView.text = card.content.action?.getOrNull(
                position
            )?.description
            holder.groupTitleView.visibility = View.VISIBLE
        } else {
            holder.groupTitleView.visibility = View.GONE
        }
        /**
         * Clears the previous request first, so a bitmap for the item this row showed before
         * cannot land after the new one.
         */
        holder.imageTarget?.let { Glide.clear(it) }
        holder.imageTarget = null
        val imageView = holder.groupImageView
        val actionItem = card.content.action?.getOrNull(position)
        val url = actionItem?.imageUrl
        val layoutParams = imageView.layoutParams
        /**
         * Sizes the view to the item's resized dimensions; a missing item collapses it to 0 by 0.
         */
        layoutParams.width = actionItem?.resizedImageWidth ?: 0
        layoutParams.height = actionItem?.resizedImageHeight ?: 0
        imageView.layoutParams = layoutParams
        if (!TextUtils.isEmpty(url)) {
            val imageUrl = ImageUrl.ImageUrlParser.fromUrl(url!!)
            imageUrl.run {
                // Only when the parsed URL has neither size (both -1) are the item's sizes filled
                // in: -1/-1 with a 200x120 item builds a 200x120 URL, while a URL that carries
                // only one size is left unchanged.
                if (this.width == -1 && this.height == -1) {
                    this.width = actionItem!!.resizedImageWidth
                    this.height = actionItem.resizedImageHeight
                }
            }
            val finalUrl = imageUrl.buildUrl()
            Logger.debug("Dispalying url : " + finalUrl)
            // Load as a bitmap so the corners can be rounded once it arrives
            holder.imageTarget = glideRequestManager.load(finalUrl).asBitmap().placeholder(2131233280).error(2131233280).into(object : SimpleTarget<Bitmap>(
                actionItem?.resizedImageWidth!!,
                actionItem?.resizedImageHeight!!
            ) {
                // Called with the bitmap once it arrives; the corners are rounded with radius 8.0
                // before it is set on the view.
                override fun onResourceReady(resource: Bitmap, animation: GlideAnimation<in Bitmap>?) {
                    val roundedBitmapDrawable = DialogParams.createRoundedDrawable(imageView.context.resources, resource)
                    roundedBitmapDrawable.setCornerRadius(8.0f)
                    imageView.setImageDrawable(roundedBitmapDrawable)
                }
            })
        } else {
            // With no URL, any request bound to the view is cleared and the fixed drawable
            // resource is loaded center-cropped.
            Glide.clear(imageView)
            glideRequestManager.load(2131233280).centerCrop().into(
                imageView
            )
        }
        /**
         * Set again on every bind so the listener captures this position; the action passed may be
         * null when the position has no entry.
         */
        holder.itemView.setOnClickListener {
            adapterBridge.onCardActionWithCallback(
                card,
                groupPosition,
                position,
                card.content.action?.getOrNull(position)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_group_layout, parent, false)
        return ActionViewHolder(layout)
    }

    override fun getItemCount(): Int {
        // A null action list gives zero rows.
        return card.content.action?.size ?: 0
    }
}
