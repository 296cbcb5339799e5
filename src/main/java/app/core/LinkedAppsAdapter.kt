/*
 * Shows linked apps in a RecyclerView, where each row has an icon, a title and a nested list of
 * linked accounts inflated at bind time. Both onBindViewHolder and the holder's bind route into
 * bindItem, which casts the item to LinkedAppsItem. getItemViewType returns the item's level, but
 * onCreateViewHolder ignores viewType and builds the same holder for every level.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrivia.app.R

class LinkedAppsAdapter : BaseRecyclerAdapter<RecyclerModel.Item>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val linkedApp = items?.get(position) as RecyclerModel.Item?
        val viewHolder = holder as LinkedAppsViewHolder
        viewHolder.bindItem(linkedApp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.BaseViewHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.layout_linked_apps_item, parent, false)
        return LinkedAppsViewHolder(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or a null item gives view type 0.
        val linkedAppsItem = items?.get(position) as RecyclerModel.Item?
        return linkedAppsItem?.level ?: 0
    }

    inner class LinkedAppsViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder(itemView) {
        override fun bind(type: Any?) {
            bindItem(type as RecyclerModel.Item?)
        }

        fun bindItem(item: RecyclerModel.Item?) {
            val linkedAppsItem = item as LinkedAppsItem
            val context = itemView.context
            // The same placeholder serves as both the loading image and the error image for the
            // rounded icon below.
            val placeHolder = RegexUtil.getDrawable(context, R.drawable.ic_placeholder)

            // Loaded at a 56dp size, with the card corner radius given in pixels.
            RegexUtil.loadRoundedImage(itemView.findViewById<ImageView>(R.id.imageLinkedApp), linkedAppsItem.iconUrl, itemView.resources.getDimensionPixelSize(com.obvaria.app.kilatrewrite.R.dimen.dimen_56dp), placeHolder,
                    placeHolder,
                    itemView.resources.getDimensionPixelSize(com.obvaria.app.kilatrewrite.R.dimen.go_pay_card_corner_radius))
            itemView.findViewById<TextView>(R.id.textLinkedApp).text = linkedAppsItem.title
            itemView.findViewById<LinearLayout>(R.id.layoutLinkedAccounts).addAccountRows(linkedAppsItem.accountList)
        }

        private fun LinearLayout.addAccountRows(list: List<AccountItem>) {
            // Existing rows are removed first so a rebound holder does not keep account rows from
            // its previous item.
            removeAllViews()
            list.forEachIndexed { index, linkedAppsAccountItem ->
                val linkedAccountLayout = LayoutInflater.from(context).inflate(R.layout.layout_linked_apps_account_item, this, false)
                linkedAccountLayout.findViewById<TextView>(R.id.textLinkedAccountId).text = linkedAppsAccountItem.accountId
                // The id text is shown or collapsed per account, while the linked date is always
                // set.
                linkedAccountLayout.findViewById<TextView>(R.id.textLinkedAccountId).visibility = if (linkedAppsAccountItem.shouldShowAccountId) View.VISIBLE else View.GONE
                linkedAccountLayout.findViewById<TextView>(R.id.textLinkedAccountDate).text = linkedAppsAccountItem.linkedDate
                addView(linkedAccountLayout)
                // Every row after the first gets a 16dp top margin, so three accounts give margins
                // to rows two and three only. The params are changed after inflating with this
                // layout as parent, which makes them MarginLayoutParams.
                if (list.size > 1 && index != 0) {
                    linkedAccountLayout.layoutParams = (linkedAccountLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, linkedAccountLayout.resources.getDimensionPixelSize(com.obvaria.app.kilatrewrite.R.dimen.go_pay_dimen_16dp), 0, 0)
                    }
                }
            }
        }
    }

}
