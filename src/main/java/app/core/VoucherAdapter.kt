package app.core

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class VoucherAdapter(private val context: Context, internal var vouchers: List<Voucher2>, internal val onUserAction : (HomeAction)->Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder comes from onCreateViewHolder, which only builds
        // VoucherViewHolder.
        val viewHolder = holder as VoucherViewHolder
        // Holders are recycled, so the previous row's apply-button subscription is dropped first;
        // otherwise one tap would emit actions for an old voucher too.
        viewHolder.subscription?.unsubscribe()
        val tabView = viewHolder.itemView as VoucherItemView


        val voucher = vouchers[position]
        tabView.txtVoucherTitle.text = voucher.discountInfo.title
        tabView.txtTitle.text = voucher.title
        // String resources: minimum spend label and no-minimum-spend label
        val minSpendText = voucher.discountInfo.minSpend.let { minSpend ->
            if (minSpend.isNotEmpty() && minSpend.priceToDouble() != 0.0) tabView.context.getString(2131887063,minSpend) else tabView.context.getString(2131887066)
        }
        tabView.txtMinSpend.show()
        tabView.txtMinSpend.text = minSpendText

        // String resource: maximum discount label
        val maxDiscountText = voucher.discountInfo.maxDiscount.let { maxDiscount ->
            if (maxDiscount.isNotEmpty() && maxDiscount.priceToDouble() != 0.0) tabView.context.getString(2131887062,maxDiscount) else ""
        }
        tabView.txtMaxDiscount.visibility = if(maxDiscountText.isNotEmpty()) View.VISIBLE else View.GONE
        tabView.txtMaxDiscount.text = maxDiscountText
        // String resource: expiry date label
        tabView.txtExpiresOn.text = tabView.context.getString(2131887060, voucher.expiryDate)
        // The button and the whole row open the same details action; both casts require the view
        // to be created from an Activity context.
        tabView.btnViewDetails.setOnClickListener{
            onUserAction.invoke(OpenVoucherDetails(tabView.context as Activity,voucher))
        }
        tabView.setOnClickListener{
            onUserAction.invoke(OpenVoucherDetails(tabView.context as Activity,voucher))
        }
        // State is fixed at bind time, so after apply or remove the row must be rebound to flip
        // the button.
        val state = if(voucher.isApplied) RemoveVoucherStyle else ApplyVoucherStyle
        tabView.btnApply.apply{
            text = state.getLabel(context)
            background = state.getIcon(context)
        }
        // Each tap maps to Apply or Remove for this row's voucher and is forwarded to
        // onUserAction.
        viewHolder.subscription = tabView.btnApply.rxClick().map {
            when(state){
                ApplyVoucherStyle -> Apply(voucher = voucher)
                RemoveVoucherStyle -> Remove(voucherCode = voucher.ticketCode)
            }
        }.subscribe(VoucherActionRelay(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VoucherViewHolder(VoucherItemView(context))
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
}
