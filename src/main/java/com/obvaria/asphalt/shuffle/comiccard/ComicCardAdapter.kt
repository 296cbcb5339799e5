/*
 * Binds each ComicCardItemData to one row in a RecyclerView, using the Glide RequestManager that
 * the owning card passes in. The adapter reads the caller's list by reference and does not copy
 * it, so the owner must change that list and then call notifyDataSetChanged. Each row loads its
 * image and shows a divider after every item except the last.
 */
package com.obvaria.asphalt.shuffle.comiccard

import com.bumptech.glide.RequestManager

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

class ComicCardAdapter(private val comicCardItemDataList: List<ComicCardItemData>, private val glideRequestManager: RequestManager) : RecyclerView.Adapter<ComicCardAdapter.GroupImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupImageViewHolder {
        return GroupImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.asphalt_shuffle_comic_card_item, parent, false))
    }

    override fun getItemCount(): Int {
        // The count comes from the shared list, so it changes whenever the owner refills it.
        return comicCardItemDataList.size
    }

    override fun onBindViewHolder(holder: GroupImageViewHolder, position: Int) {
        holder.bindViews(glideRequestManager, comicCardItemDataList,position)
    }

    inner class GroupImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * itemCount belongs to the outer adapter. With 4 items, position 3 hides its divider and
         * positions 0 to 2 show it. The explicit makeVisible is needed because a recycled row that
         * was last before would otherwise keep its divider hidden.
         */
        fun bindViews(glideRequestManager: RequestManager, groupedCarouselItemData: List<ComicCardItemData>, position: Int) {
            setImage(glideRequestManager, groupedCarouselItemData[position].imageUrl)
            // The last item has no divider after it
            if(position == itemCount-1) {
                itemView.findViewById<View>(R.id.divider).makeGone()
            } else {
                itemView.findViewById<View>(R.id.divider).makeVisible()
            }
        }

        private fun setImage(glideRequestManager: RequestManager, imageUrl: String) {
            // For a blank URL, any load still pending on this reused ImageView is cleared first,
            // so an older URL cannot finish into it after the placeholder appears.
            if (imageUrl.isBlank()) {
                Glide.clear(itemView.findViewById<ImageView>(R.id.iv_image))
                glideRequestManager.run {
                    load(R.drawable.asphalt_image_placeholder)
                            .into(itemView.findViewById<ImageView>(R.id.iv_image))
                }
            } else {
                glideRequestManager.run {
                    // The image is decoded as a bitmap, and the same placeholder covers both
                    // loading and failure.
                    load(imageUrl)
                        .asBitmap()
                            .placeholder(R.drawable.asphalt_image_placeholder)
                            .error(R.drawable.asphalt_image_placeholder)
                            .into(itemView.findViewById<ImageView>(R.id.iv_image))
                }
            }
        }
    }
}
