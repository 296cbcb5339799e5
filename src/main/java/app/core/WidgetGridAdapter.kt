/*
 * Lays out ConversationWidget entries as a four-column RecyclerView grid. Each bind moves the
 * entry's own icon view into a recycled cell and reports taps to WidgetClickListener. The column
 * width is computed once, from the screen width, when the first holder is created, and is then
 * applied to every bound cell. Margins come from the item's column, from whether it sits in the
 * first or last row, and from the item count. The nested PaymentHeaderBuilder is unrelated to the
 * grid: on construction it turns a TransactionStatusDataItem into header data and sends it to a
 * TransactionEventListener.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPaySpannableItemDataModel
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.AnimationTypes
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.TransactionStatusDataItem

internal class WidgetGridAdapter(private val conversationWidgets: MutableList<ConversationWidget>, val listener: WidgetClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Items per row, used for the column width and the last-row check. The bind code uses a
         * literal 4 for the column and first-row checks, so the two must stay equal.
         */
        private const val NEW_ROW_ITEMS = 4
    }

    /**
     * 0 means not yet computed; once set, it is never recomputed for this adapter.
     */
    private var columnWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent?.context).inflate(R.layout.layout_conversations_extensions_widget, parent, false)
        parent?.context?.let {
            if (columnWidth == 0) {
                // The parent's context is cast to Activity to reach its windowManager, so the grid
                // must live inside an Activity.
                val displayMetrics = DisplayMetrics()
                (it as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenWidth = displayMetrics.widthPixels
                // Screen width minus 182dp, split evenly over the columns
                val widthMore = screenWidth - RegexUtil.dpToPx(it.resources, 182f)
                // Example: on a 1080px screen where 182dp is 546px, (1080 - 546) / 4 gives 133
                // after integer division.
                columnWidth = widthMore / NEW_ROW_ITEMS
            }

        }
        return WidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bundle = conversationWidgets.get(position)
        val viewHolder = holder as WidgetViewHolder
        // The holder's container is cleared and the widget's own view moved into it on every bind.
        viewHolder.container.removeAllViews()
        (bundle.icon.parent as? ViewGroup)?.removeView(bundle.icon)
        // addView throws if the view already has a parent, so the icon is first detached from
        // whichever cell showed it before.
        viewHolder.container.addView(bundle.icon)
        holder.itemView?.context?.let {
            //default margins
            var left = RegexUtil.dpToPx(it.resources, 19f)
            var right = RegexUtil.dpToPx(it.resources, 19f)
            var top = RegexUtil.dpToPx(it.resources, 19f)
            var bottom = RegexUtil.dpToPx(it.resources, 19f)
            // Column 0 widens only its right margin, column 3 only its left, and columns 1 and 2
            // both, each to 24dp.
            when (position % 4) {
                0 -> {
                    Logger.debug("First column")
                    right = RegexUtil.dpToPx(it.resources, 24f)
                }
                3 -> {
                    Logger.debug("last column")
                    left = RegexUtil.dpToPx(it.resources, 24f)
                }
                else -> {
                    Logger.debug("other column")
                    left = RegexUtil.dpToPx(it.resources, 24f)
                    right = RegexUtil.dpToPx(it.resources, 24f)
                }
            }
            // position / 4 <= 0 holds for positions 0 to 3, which get a 32dp top margin.
            if (position / 4 <= 0) {
                Logger.debug("first row")
                top = RegexUtil.dpToPx(it.resources, 32f)
            }
            val totalCount = itemCount
            // Rounds the count up to a full multiple of NEW_ROW_ITEMS; an item is in the last row
            // when fewer than that many slots follow it. Example: 10 items round up to 12.
            // Position 8 gives 12 - 9 = 3, so it is in the last row; position 7 gives 12 - 8 = 4,
            // so it is not.
            val overFlow = totalCount % NEW_ROW_ITEMS
            var overFlowCount = totalCount
            if (overFlow != 0) overFlowCount = totalCount + (NEW_ROW_ITEMS - overFlow)
            if (overFlowCount - (position + 1) < NEW_ROW_ITEMS) {
                Logger.debug("last row")
                bottom = RegexUtil.dpToPx(it.resources, 32f)
            }
            val layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            val withActual = layoutParams.width
            // When no columnWidth has been computed, the existing width is written back unchanged.
            if (columnWidth > 0) {
                layoutParams.width = columnWidth
            } else {
                layoutParams.width = withActual
            }
            layoutParams.setMargins(left, top, right, bottom)
            holder.itemView.layoutParams = layoutParams
        }
        viewHolder.title.text = bundle.name
        // The listener is replaced on each bind, so a recycled cell reports the entry it currently
        // shows.
        holder.itemView?.setOnClickListener {
            listener.onWidgetSelected(bundle)
        }
    }


    override fun getItemCount(): Int = conversationWidgets.size

    class WidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup = view.findViewById(R.id.widget_container)
        val title: android.widget.TextView = view.findViewById(R.id.widget_title)
    }

    class PaymentHeaderBuilder
    {
        private lateinit var context: Context
        private lateinit var headerViewDetailsListener: TransactionEventListener
        private lateinit var dataItem: TransactionStatusDataItem

        // The constructor calls render immediately, so the listener receives the header event
        // during construction and no further call is needed.
        constructor(context: Context, headerViewDetailsListener: TransactionEventListener,
                dataItem: TransactionStatusDataItem) {
            this.context = context
            this.headerViewDetailsListener = headerViewDetailsListener
            this.dataItem = dataItem
            render()
        }

        private fun render() {
            // A subtitle that is null or only whitespace gives no description and the name-only
            // animation. Otherwise the trimmed subtitle becomes the secondary spannable and the
            // name-and-description animation is chosen. Example: " Rent " becomes "Rent".
            val description = if (dataItem.subtitle!=null && dataItem.subtitle!!.trim().isNotEmpty())
                GoPaySpannableItemDataModel(dataItem.subtitle!!.trim()) else null
            val animationType = if (description != null)
                AnimationTypes.ANIMATE_RECEIVER_NAME_AND_DESCRIPTION else AnimationTypes.ANIMATE_RECEIVER_NAME

            // The amount passes through AppUtils.formatCurrency, and the header wording is fixed
            // English text rather than a resource.
            headerViewDetailsListener.onEvent(TransactionHeaderPresenter.TransactionHeaderData(
                    dataItem.receiverImage, AppUtils.formatCurrency(dataItem.transactionAmount),
                    dataItem.statusText, "Successfully paid to", dataItem.receiverName,
                    cashBackDetails = dataItem.cashBackDetails, secondarySpannable = description,
                    collapsingAnimation = TransactionHeaderPresenter.CollapsingAnimationConfig(animationType = animationType))
            )
        }
    }

}
