/*
 * A vertical, full-size LinearLayout with a white background that inflates the voucher list layout
 * into itself and adds a divider decoration to that list; VoucherListCall later sets the list's
 * adapter.
 */
package app.core

import android.content.Context
import android.support.v4.content.ContextCompat.getColor
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obrivia.app.R

internal class VoucherListView constructor(context: Context) : LinearLayout(context, null){
    init {
        orientation = VERTICAL
        setBackgroundColor(getColor(context, com.obvaria.app.initgps.R.color.gf_white))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The layout must be inflated before the lookup below, because listVoucher exists only
        // inside it.
        inflate(context, 2131493316, this)

        findViewById<RecyclerView>(R.id.listVoucher).addItemDecoration(DividerItemDecoration3(context))
    }
}
