/*
 * Shows a bank account list in a RecyclerView with one header row at position 0 and one footer row
 * at the last position; each account is bound in between at adapter position minus one.
 * getItemViewType picks the row kind from the position, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills the account rows and the footer notes. Clicks go
 * out through AccountListener: account rows report their adapter position, and the footer's
 * add-more text reports a request to add. selectedPosition is a list index, and the row at that
 * index shows the default marker.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView.Adapter
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R

class BankAccountAdapter2(
    val listOfBankAccount: List<BankAccount>,
    private val itemClickListener: AccountListener,
    private val goPayRemoteConfigService: GoPayNavigation
) : Adapter<ViewHolder>() {

    private var headerViewType: Int = 0
    private val itemViewType: Int = 1
    private val footerViewType: Int = 2
    /**
     * List index, not adapter position, of the account that shows the default marker. It is only
     * read during binding, so a change appears only on rows that are bound again.
     */
    var selectedPosition: Int = 0

    private var headerPosition: Int = 0
    /**
     * Taken from the parent when a holder is created. RecyclerView always creates a holder before
     * binding it, so the footer's getString call can rely on it being set.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        context = parent.context

        return if (viewType == headerViewType) {
            val headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.go_viet_header_view, parent, false)

            HeaderViewHolder(headerView)
        } else if (viewType == itemViewType) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.go_viet_item_account_details, parent, false)

            AccountViewHolder(itemClickListener, itemView)
        } else
            if (viewType == footerViewType) {
                val footerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.go_viet_footer_view_bank_account, parent, false)
                FooterViewHolder(itemClickListener, footerView)
            } else throw IllegalArgumentException("unknown view type $viewType")
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        if (holder is AccountViewHolder) {
            if (listOfBankAccount.size > 0) {
                val itemView = holder.view
                // The header takes position 0, so account rows start at 1. With three accounts,
                // positions 1–3 map to indexes 0–2.
                val bankAccount = position - 1

                (itemView.findViewById(R.id.text_bank_account_name) as TextView).text =
                    listOfBankAccount[bankAccount].accountName
                (itemView.findViewById(R.id.text_bank_account_details) as TextView).text =
                    "${listOfBankAccount[bankAccount].accountNo}/${listOfBankAccount[bankAccount].bankShortName}"


                // Only the row whose list index equals selectedPosition shows the marker. Both
                // branches set visibility because a recycled view keeps its previous value.
                if (selectedPosition == bankAccount) {
                    itemView.findViewById<View>(R.id.imageView_default).visibility = VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.imageView_default).visibility = GONE
                }
            }
        } else if (holder is FooterViewHolder) {

            // Add-more is offered only below four accounts: three accounts show it, four or more
            // hide it.
            if (listOfBankAccount.size < 4) {
                holder.footerView.findViewById<View>(R.id.text_add_more).visibility = VISIBLE
            } else {
                holder.footerView.findViewById<View>(R.id.text_add_more).visibility = GONE
            }

            (holder.footerView.findViewById(R.id.text_bank_notes2) as TextView).text = "- You can add max. 4 bank accounts."
            (holder.footerView.findViewById(R.id.text_bank_notes3) as TextView).text = "- You can't delete the default account."
            (holder.footerView.findViewById(R.id.text_bank_notes1) as TextView).text = context.getString(
                R.string.go_pay_withdraw_note_message,
                GoPayUtils.formatRupiah(
                    goPayRemoteConfigService.remoteConfigService.config
                        .getLong("feature_pay_withdraw_minimum_amount", 10000).toString()
                )
            )
        }
    }

    /**
     * The header check runs first. With an empty list the count is 2, so position 0 is the header
     * and position 1 is the footer, leaving no account rows.
     */
    override fun getItemViewType(
        position: Int
    ): Int =
        if (position == headerPosition)
            headerViewType
        else if (position == itemCount - 1)
            footerViewType
        else
            itemViewType

    /**
     * Two extra rows, one for the header and one for the footer, surround the accounts.
     */
    override fun getItemCount(): Int = listOfBankAccount.size + 2


    class AccountViewHolder(
        private val onItemClickListener: AccountListener,
        val view: View
    ) : ViewHolder(view), OnClickListener {

        override fun onClick(view: View) {
            // adapterPosition counts the header, so the first account is reported as 1.
            onItemClickListener.onItemClick(adapterPosition)
        }

        /**
         * Only the account info layout is clickable, not the whole row.
         */
        init {
            view.findViewById<RelativeLayout>(R.id.layout_account_info)
                .setOnClickListener(this)

        }
    }


    class FooterViewHolder(
        private val onItemClickListener: AccountListener,
        val footerView: View
    ) : ViewHolder(footerView), OnClickListener {

        override fun onClick(view: View) {
            onItemClickListener.onAddMoreClick()
        }

        /**
         * Registered on the add-more text, which binding hides once there are four or more
         * accounts.
         */
        init {

            footerView.findViewById<TextView>(R.id.text_add_more)
                .setOnClickListener(this)
        }
    }


    /**
     * The header carries no data and is never bound.
     */
    class HeaderViewHolder(
        view: View) : ViewHolder(view)


    interface AccountListener {
        fun onItemClick(position: Int)
        fun onAddMoreClick()
    }
}
