/*
 * Feeds a RecyclerView of vouchers from a mutable list and adds an extra promo row at position 0
 * whenever the owning list view reports isListEmpty. List items with sourceType 102 and 103 are
 * placeholder rows for loading and retry, which the paging helpers append and remove at the end of
 * the list. getItemViewType maps each position to a numeric type, onCreateViewHolder picks a
 * layout and holder for that type, and onBindViewHolder fills the holder and routes clicks back to
 * the list view. The type, bind and count methods all shift by one when the promo row is present,
 * so isListEmpty must give the same answer across them.
 */
package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.rewards.batch.VoucherBatchResponse
import com.obrivia.app.R
import core.loadV2VoucherDetailsImage

class VoucherAdapter2(context: Context, val voucherList: MutableList<VoucherBatchResponse>, private val voucherView: VoucherListView2, private val fireBaseRemoteConfig: LocalizedStringProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Eight dp scaled by the device density, for example 16 px at density 2.0, passed as the size
     * argument of each voucher image load.
     */
    private val voucherWidth: Int = dpToPx(context, 8f).toInt()

    override fun getItemViewType(position: Int): Int {
        // When the promo row occupies position 0, list indices run one behind adapter positions:
        // position 3 reads voucherList[2].
        val absoluteVoucherPos = if (!voucherView.isListEmpty()) {
            position
        } else {
            position - 1
        }
        return when {
            // The promo check comes first because, with the promo row present, position 0 gives
            // index -1, which the later branches would read from the list.
            position == 0 && voucherView.isListEmpty() -> 106 // promo view
            (voucherList[absoluteVoucherPos].sourceType == 102) -> 105 // loading shimmer view
            voucherList[absoluteVoucherPos].sourceType == 103 -> 107 // retry view
            // Ordinary items split on flag: true gives the normal type 103, and false gives 104,
            // which is later bound with the not-usable text and a grayscale image.
            voucherList[absoluteVoucherPos].flag -> 103 // normal voucher view
            else -> 104 // voucher not usable in this location
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Types map to holders as follows: 103 and 104 both get VoucherViewHolder on different
        // layouts, 106 gets the promo holder and 107 the retry holder. Anything else, including
        // the loading type 105, gets a ShimmerViewHolder.
        if (viewType == 103) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_uikit_voucher_layout_item_view, parent, false)
            holder = VoucherViewHolder(view)
        } else if (viewType == 104) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_uikit_shimmer_item_view, parent, false)
            holder = VoucherViewHolder(view)
        } else if (viewType == 106 && voucherView.isListEmpty()) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_uikit_voucher_item_layout_promo_view, parent, false)
            holder = PromoViewHolder(view)
        } else if (viewType == 107) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_uikit_shimmer_layout_retry_view, parent, false)
            holder = RetryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_uikit_shimmer_layout_item_view, parent, false)
            holder = ShimmerViewHolder(view)
        }
        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is the same one-step shift as in getItemViewType; the promo holder never reads the
        // index.
        val absoluteVoucherPos = if (voucherView.isListEmpty()) {
            position - 1
        } else {
            position
        }
        when (holder) {
            is PromoViewHolder -> holder.promoText.setOnClickListener { v: View? -> voucherView.showPageLoading() }
            is VoucherViewHolder -> {
                val voucher = voucherList[absoluteVoucherPos]
                // The icon URL arrives through a callback, and only then is the image loaded into
                // this holder's view.
                CurrencyFormatter3.loadVoucherIcon(voucher) { imageUrl ->
                    holder.imageView.loadV2VoucherDetailsImage(imageUrl, voucherWidth) {}
                }
                holder.title.text = voucher.title
                holder.sponsorName.text = voucher.sponsorName
                // A voucher reserved for allocation shows the ready-soon label with a disabled
                // button. Otherwise the button is enabled only when canRedeem is exactly true, so
                // a null value leaves it disabled.
                if (voucher.voucherStatus == "RESERVED_FOR_ALLOCATION") {
                    val readySoon = holder.useButton.resources.getString(R.string.rewards_uikit_button_ready_soon)
                    holder.useButton.text = readySoon
                    holder.useButton.isEnabled = false
                } else {
                    val use = holder.useButton.resources.getString(R.string.rewards_uikit_voucher_item_button_use)
                    holder.useButton.text = use
                    holder.useButton.isEnabled = voucher.canRedeem == true
                }

                if (voucher.flag) {
                    val voucherExpiryDate = voucher.expiryDate
                    // A missing or empty expiry date clears the text, so a recycled holder does
                    // not keep an earlier voucher's date.
                    if (voucherExpiryDate.isNullOrEmpty()) {
                        holder.date.text = ""
                    } else {
                        val tempString = holder.date.resources.getString(R.string.go_points_validity_date)
                        val dateFormat = holder.date.resources.getString(R.string.go_points_date_format)
                        holder.date.text = String.format(tempString, CurrencyFormatter3.formatTimestamp(voucherExpiryDate, dateFormat))
                    }
                    // Clicks pass the adapter position, which includes the promo-row offset
                    // whenever that row is shown.
                    holder.useButton.setOnClickListener { v: View? -> voucherView.bindVoucherBatch(voucher, position) }
                    holder.cardView.setOnClickListener { v: View? -> voucherView.showVoucher(voucher, position) }
                } else {
                    // Unusable vouchers get the not-usable text, a grayscale image and a disabled
                    // button, and this branch sets no click listeners.
                    holder.unusableText.text = holder.unusableText.context.resources.getString(R.string.rewards_uikit_voucher_item_not_usable_in_the_location)
                    with(CurrencyFormatter3) { holder.imageView.setGrayscale() }
                    holder.useButton.isEnabled = false
                }
            }
            is ShimmerViewHolder -> {
                // Shimmer visibility follows the placeholder's usable field; INVISIBLE keeps the
                // row's height while hiding the animation.
                if (voucherList[absoluteVoucherPos].usable) {
                    holder.shimmer.visibility = View.VISIBLE
                } else {
                    holder.shimmer.visibility = View.INVISIBLE
                }
            }
            is RetryViewHolder -> holder.retryButton.setOnClickListener { v: View? -> voucherView.showLoading() }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot is added for the promo row, so an empty voucherList still gives a count
        // of 1.
        return if (voucherView.isListEmpty()) {
            voucherList.size + 1
        } else {
            voucherList.size
        }
    }

    fun removeLoadingItem() {
        // Only a trailing loading or retry placeholder is removed; a real voucher at the end is
        // left alone, and an empty list is skipped.
        if (voucherList.isNotEmpty() && (voucherList[voucherList.size - 1].sourceType == 103 || voucherList[voucherList.size - 1].sourceType == 102)) {
            voucherList.removeAt(voucherList.size - 1)
            // After removal the size equals the removed index: from 5 items, index 4 goes and
            // notifyItemRemoved(4) follows.
            notifyItemRemoved(voucherList.size)
        }
    }

    fun addVouchers(vouchers: List<VoucherBatchResponse>) {
        voucherList.addAll(vouchers)
        // notifyDataSetChanged rebinds every row, which covers both the new count and any change
        // in the promo-row offset.
        notifyDataSetChanged()
    }

    fun clear() {
        voucherList.clear()
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = voucherList.isEmpty()

    fun removeProgressLoadMore() = removeLoadingItem()

    /** Adds the loading shimmer row (source type 102) at the end of the list. */
    fun addProgressRefreshAtEnd() {
        voucherList.add(VoucherBatchResponse(true, 102))
        // Notifies the index of the new last element, for example 5 after adding to a list of 5.
        notifyItemInserted(voucherList.size - 1)
    }

    /** Replaces the loading row with the retry row (source type 103). */
    fun showErrorLoader() {
        // Removing first leaves at most one placeholder at the end, so a loading row is swapped
        // for the retry row instead of stacking above it.
        removeLoadingItem()
        voucherList.add(VoucherBatchResponse(true, 103))
        notifyItemInserted(voucherList.size - 1)
    }

    /** No further pages: the loading row goes away. */
    fun showEndLoader() = removeLoadingItem()

    /**
     * Serves both the normal (103) and the unusable (104) voucher types, looking up every child
     * view once when the holder is created.
     */
    internal inner class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_voucher_promo)
        val title: TextView = itemView.findViewById(R.id.text_voucher_title)
        val useButton: TextView = itemView.findViewById(R.id.btn_use)
        val date: TextView = itemView.findViewById(R.id.txt_voucher_date)
        val sponsorName: TextView = itemView.findViewById(R.id.txt_sponsor_name)
        val cardView: BaseCardView = itemView.findViewById(R.id.card_view)
        val unusableText: TextView = itemView.findViewById(R.id.txt_voucher_unusable_text)
    }

    internal inner class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val promoText: TextView = itemView.findViewById(R.id.tv_promo_enter_here)

    }

    internal inner class ShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shimmer: AsphaltShimmer = itemView.findViewById(R.id.shimmerView)
    }

    internal inner class RetryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val retryButton: AsphaltButton = itemView.findViewById(R.id.btnRetry)
    }
}

/** Converts density-independent pixels to pixels on this device. */
private fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
