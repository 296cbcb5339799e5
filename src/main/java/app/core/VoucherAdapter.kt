package app.core

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.layout_7f0c01c5.view.*

class VoucherAdapter(private val context: Context, internal var vouchers: List<Voucher2>, internal val onUserAction : (HomeAction)->Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder comes from onCreateViewHolder, which only builds
        // VoucherViewHolder.
        val viewHolder = holder as VoucherViewHolder
        // Holders are recycled, so the previous row's apply-button subscription is dropped first;
        // otherwise one tap would emit actions for an old voucher too.
        viewHolder.subscription?.unsubscribe()
        val tabView = viewHolder.itemView as DetailsTabView


        val voucher = vouchers[position]
        tabView.txtVoucherTitle.text = voucher.discountInfo.title
        tabView.txtTitle.text = voucher.title
        // String resources: minimum spend label and no-minimum-spend label
        val minSpendText = voucher.discountInfo.minSpend.let { minSpend ->
            if (minSpend.isNotEmpty() && minSpend.formattedPriceToDouble() != 0.0) tabView.context.getString(2131887063,minSpend) else tabView.context.getString(2131887066)
        }
        tabView.txtMinSpend.show()
        tabView.txtMinSpend.text = minSpendText

        // String resource: maximum discount label
        val maxDiscountText = voucher.discountInfo.maxDiscount.let { maxDiscount ->
            if (maxDiscount.isNotEmpty() && maxDiscount.formattedPriceToDouble() != 0.0) tabView.context.getString(2131887062,maxDiscount) else ""
        }
        tabView.txtMaxDiscount.visibility = if(maxDiscountText.isNotEmpty()) View.VISIBLE else View.GONE
        tabView.txtMaxDiscount.text = maxDiscountText
        // String resource: expiry date label
        tabView.txtExpiresOn.text = tabView.context.getString(2131887060, voucher.expiryDate)
        // The button and the whole row open the same details: each click flips the row's details
        // section for this voucher.
        tabView.btnViewDetails.setOnClickListener(RenderClickListener(tabView, voucher))
        tabView.setOnClickListener(RenderClickListener2(tabView, voucher))
        // State is fixed at bind time, so after apply or remove the row must be rebound to flip
        // the button.
        val state = if(voucher.isApplied) ButtonStyle.RemoveVoucherStyle.INSTANCE else ButtonStyle.ApplyVoucherStyle.INSTANCE
        tabView.btnApply.apply{
            text = state.getLabel(context)
            background = state.getIcon(context)
        }
        // Each tap applies or removes this row's voucher (one toggle action either way) and is
        // forwarded to onUserAction.
        viewHolder.subscription = tabView.btnApply.rxClick().map<HomeAction> {
            HomeAction.ToggleAppliedVoucher(voucher)
        }.subscribe(VoucherActionRelay(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VoucherViewHolder(DetailsTabView(context), 0.toByte())
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
}
