/*
 * Binds each VoucherBundle in bundles to a HeroPromo view that shows the bundle image, the name
 * and a call-to-action label that is the same for every row. Card and CTA taps are reported
 * through BundleClickListener. bundles is a mutable list held by the adapter; only its reference
 * is fixed, so callers can change its contents in place, and RecyclerView reads its size and
 * elements when binding.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.shuffle.heropromo.HeroPromo
import com.obvaria.asphalt.shuffle.heropromo.HeroPromoData
import com.obvaria.voucherbundles.network.models.VoucherBundle
import com.obrivia.app.R

class VoucherBundleAdapter : RecyclerView.Adapter<VoucherBundleAdapter.VoucherBundleViewHolder>() {

    var listener: BundleClickListener? = null
    val bundles: MutableList<VoucherBundle> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherBundleViewHolder {
        return VoucherBundleViewHolder(parent.inflate(R.layout.bundle_voucher_item))
    }

    override fun onBindViewHolder(holder: VoucherBundleViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val voucherBundle = bundles[position]
            // Copied at bind time, so a listener assigned later is not used by rows that are
            // already bound.
            val bundleClickListener = listener
            val cta = holder.itemView.context.getString(R.string.gv_bundles_store_title)
            holder.itemView.findViewById<HeroPromo>(R.id.bundle_voucher_item_super_hero_promo_view)
                    .bindData(
                            HeroPromoData(
                                    R.drawable.cd_merchant_logo_fallback_4,
                                    voucherBundle.imageUrl,
                                    "",
                                    voucherBundle.displayName,
                                    cta),
                            onCardClick = { bundleClickListener?.onItemClick(voucherBundle, holder.adapterPosition) },
                            onCtaClick = { bundleClickListener?.onCtaClick(voucherBundle, holder.adapterPosition) }
                    )
        }
    }

    override fun getItemCount(): Int {
        return bundles.size
    }

    interface BundleClickListener {
        fun onItemClick(voucherBundle: VoucherBundle, pos: Int)
        fun onCtaClick(voucherBundle: VoucherBundle, pos: Int)
    }

    class VoucherBundleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
