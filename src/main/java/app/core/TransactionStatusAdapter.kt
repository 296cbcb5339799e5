/*
 * Turns the payment models in itemData into RecyclerView rows: one row per model plus a trailing
 * footer row, or nothing at all when there are no models. getItemViewType takes each row's type
 * from its model, onCreateViewHolder builds the matching custom view and wraps it in a holder that
 * keeps the TransactionStatusListener, and onBindViewHolder fills each view from its model and,
 * for the details row, from the shared itemData.state. Clicks, feedback, ratings and journey
 * actions reach the listener through each holder. The adapter is also the details view's
 * ToggleListener, so opening or closing that view re-binds every row.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPayCashBackItemDataModel
import com.obrivia.app.R

class TransactionStatusAdapter(private val context: Context, private val itemData: PaymentWidgetUtils,
                               private val listener: TransactionStatusListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),PaymentDetailsView.ToggleListener{

    /**
     * Kept apart from the model view types handled below (1, 2, 3, 4, 5 and 10), so the footer row
     * is never taken for a model row.
     */
    private val FOOTER_VIEW_TYPE = 99
    /**
     * Positions below the model count use the model's own type, and the one position past the end
     * is the footer; with 3 models, positions 0 to 2 are models and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < itemData.paymentModels.size) {
            itemData.paymentModels[position].getViewType()
        } else {
            FOOTER_VIEW_TYPE
        }
    }


    // One extra row at the end for the footer illustration.
    override fun getItemCount(): Int {
        // An empty model list gives 0 rather than 1, so no footer is shown on its own.
        return if (itemData.paymentModels.size > 0) itemData.paymentModels.size + 1 else 0
    }

    /**
     * Any view type other than those matched below leaves viewHolder null, and the !! on return
     * then throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            1 -> {
                // Passes the adapter, which implements PaymentDetailsView.ToggleListener, so this
                // view's open and close callbacks end up in onOpened and onClosed.
                val paymentDetailsView = PaymentDetailsView(context,this, 0)
                viewHolder = PaymentDetailsViewHolder(paymentDetailsView, listener)
            }
            2 -> {
                val view = LowBalanceView(context)
                viewHolder = ActionViewHolder(view, listener)
            }
            3 -> {
                val view = MerchantRatingView(context)
                viewHolder = RatingViewHolder(view, listener)
            }
            4 -> {
                val view = FeedbackView(context)
                viewHolder = ReceiptViewHolder(view, listener)
            }
            10 -> {
                val view = ReceiptLayout(context)
                viewHolder = PaymentSpeedViewHolder(view, listener)
            }
            5 -> {
                // Uses the parent's context, falling back to the adapter's context only if the
                // parent's is null.
                val view = PlaceholderView(parent?.context ?: context)
                viewHolder = JourneyViewHolder(view, listener)
            }
            FOOTER_VIEW_TYPE ->{
                // The parent supplies the layout params; the view is not attached here.
                val itemView = LayoutInflater.from(parent?.context).inflate(2131494173, parent, false)
                viewHolder = FooterViewHolder(itemView)
            }

        }
        return viewHolder!!

    }

    class FooterViewHolder(internal val view: View)  : RecyclerView.ViewHolder(view)

    /**
     * A row is bound only when its holder type and its model type both match the pairs below; any
     * other pairing leaves the view as it was created or last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if(pos < itemData.paymentModels.size) {
            val paymentModel = itemData.paymentModels[pos]
            when {
                holder is PaymentDetailsViewHolder -> if (paymentModel is PaymentDetailsRow) {
                    holder.view.apply {
                        // Makes the holder receive the details view's callbacks, which it then
                        // forwards to the TransactionStatusListener.
                        detailsListener = holder

                        // When state is null this whole header block is skipped, and on a recycled
                        // view the header views keep whatever the last bind put in them.
                        itemData.state?.apply {
                            val receiverName = descriptionTextReceiverName
                            val imageResId = receiverImage?.imageResId
                            val imageUri = receiverImage?.imageUri
                            // Avatar precedence: a drawable resource id first, then an image URI,
                            // and only when both are null a single-letter avatar whose paint color
                            // and image are chosen from the receiver name.
                            if (imageResId != null) {
                                findViewById<HeaderAvatarView>(R.id.img_receiver).setImageResource(imageResId)
                            } else if (imageUri != null) {
                                findViewById<HeaderAvatarView>(R.id.img_receiver).setImageURI(imageUri)
                            } else {
                                findViewById<HeaderAvatarView>(R.id.img_receiver).useSingleLetter = true
                                findViewById<HeaderAvatarView>(R.id.img_receiver).paintColor = RegexUtil.avatarColor(context, receiverName)
                                findViewById<ImageView>(R.id.img_receiver).setImageResource(RegexUtil.avatarImage(context, receiverName))

                            }
                            findViewById<TitleTextView>(R.id.txt_transaction_status_title).text = title

                            // The span starts at the title's length, so the styling covers the
                            // space and the receiver name; "Sent to" plus " Shop" gives 12
                            // characters with the span from 7 to 12.
                            val paymentStatusText = descriptionTextRequestStatusTitle + " " + receiverName
                            SpannableTextUtils.createSpannableText(findViewById<TitleTextView>(R.id.txt_payment_status_short), paymentStatusText, descriptionTextRequestStatusTitle.length, paymentStatusText.length, 0, com.obvaria.asphalt.R.color.asphalt_cod_gray, FontLoader.load(context, com.obvaria.app.initgps.R.font.font_neosans_pro_medium), 0)

                            // Each optional text below is either filled and shown or cleared and
                            // hidden, so a recycled view never keeps text from an earlier bind.
                            if (extraInfo != null) {
                                findViewById<TitleTextView>(R.id.txt_short_description).text = extraInfo
                                findViewById<TitleTextView>(R.id.txt_short_description).visibility = View.VISIBLE
                            } else {
                                findViewById<TitleTextView>(R.id.txt_short_description)
                                    .also { it.text = "" }
                                    .also { it.visibility = View.GONE }
                            }

                            primarySpannable?.apply {
                                SpannableTextUtils.createSpannableText(findViewById<TextView>(R.id.txt_short_description_action), description, spanStart, spanEnd, titleTextStyle.spanTextStyle, titleTextStyle.textColor, FontLoader.load(context, titleTextStyle.spanTextFont), 0)
                                findViewById<TextView>(R.id.txt_short_description_action).visibility = View.VISIBLE

                            } ?: run {
                                findViewById<TitleTextView>(R.id.txt_short_description_action)
                                    .also { it.text = "" }.
                                    also { it.visibility = View.GONE }
                            }

                            secondarySpannable?.apply {
                                SpannableTextUtils.createSpannableText(findViewById<TextView>(R.id.txt_description), description, spanStart, spanEnd, titleTextStyle.spanTextStyle, titleTextStyle.textColor, FontLoader.load(context, titleTextStyle.spanTextFont), 0)
                                findViewById<TextView>(R.id.txt_description).visibility = View.VISIBLE

                            } ?: run {
                                findViewById<TitleTextView>(R.id.txt_description)
                                    .also { it.text = "" }
                                    .also { it.visibility = View.GONE }
                            }

                            // Blank but non-empty notes still show the layout, with the trimmed
                            // text being empty.
                            if (notes != null && notes.isNotEmpty()) {
                                findViewById<TextView>(R.id.txt_transaction_notes).text = notes.trim()
                                findViewById<LinearLayout>(R.id.layout_transaction_notes).visibility = View.VISIBLE
                            } else {
                                findViewById<LinearLayout>(R.id.layout_transaction_notes).visibility = View.GONE
                            }

                            val savedDetails = cashBackDetails
                            // The saved-amount block appears when either value is positive; the
                            // headline uses their sum, so 5000 and 2000 show a total of 7000
                            // formatted by AppUtils.formatCurrency.
                            if (savedDetails != null && (savedDetails.firstValue > 0 || savedDetails.secondValue > 0)) {
                                findViewById<LinearLayout>(R.id.root_view_saved_amount_details).visibility = View.VISIBLE

                                val totalValue = savedDetails.firstValue + savedDetails.secondValue
                                val currencySymbol = AppUtils.formatCurrency(totalValue.toString())
                                val text =  "You saved $currencySymbol"

                                // Index 9 is the length of "You saved", so the span covers the
                                // space and the formatted amount after it.
                                SpannableTextUtils.createSpannableText(findViewById<TextView>(R.id.txt_total_saved_amount),text,9,text.length,0,com.obvaria.asphalt.R.color.asphalt_orange_40, null, 128)
                                // If there is a promo and cashback.
                                if (savedDetails.firstValue > 0 && savedDetails.secondValue > 0) {
                                    // Both amounts go through AppUtils.formatThousands before
                                    // their labels are added, giving one line in the form
                                    // "<discount> Discount & <cashback> Cashback".
                                    val firstValue = "${AppUtils.formatThousands(savedDetails.firstValue.toString())} Discount"
                                    val secondValue = "${AppUtils.formatThousands(savedDetails.secondValue.toString())} Cashback"

                                    findViewById<TextView>(R.id.txt_discount_and_cashback_description).also { it.text = "$firstValue & $secondValue" }
                                        .also { it.visibility = View.VISIBLE
                                    }
                                } else {
                                    // With only one positive value the headline alone is shown and
                                    // the breakdown line is hidden.
                                    findViewById<TextView>(R.id.txt_discount_and_cashback_description).also { it.visibility = View.GONE }
                                }
                            }
                            else{
                                findViewById<LinearLayout>(R.id.root_view_saved_amount_details).visibility = View.GONE
                            }
                        }

                        // bindDetails runs before the extra item views below are appended to
                        // layout_item_details, so those items always come after the bound details.
                        bindDetails(paymentModel.paymentDetails,paymentModel.paymentDetailsItems)

                        paymentModel.paymentDetails.cashBackItem?.let {
                            // Only a positive second value adds a cashback row; a first value
                            // alone adds nothing here.
                            if (it.secondValue > 0) { // If cashback, display it as an item.
                                val cashbackModel = GoPayCashBackItemDataModel(
                                    context,
                                    AppUtils.formatCurrency(it.secondValue.toString()))
                                findViewById<LinearLayout>(R.id.layout_item_details).addView(CashBackItemView(context, cashbackModel))
                            }
                        }
                        if (paymentModel.paymentDetails.showCashBack) {
                            // The share view gets the payment-details root view and an item click
                            // listener built around this details view.
                            findViewById<LinearLayout>(R.id.layout_item_details).addView(ShareReceiptView(context,findViewById<View>(R.id.root_view_payment_details), PaymentDetailsView.ItemClickListener(this)))
                        }
                        // Close goes through holder.onExpanded, which calls
                        // listener.onBackClicked; help goes through holder.onHelpClicked, which
                        // calls listener.onShareClicked.
                        findViewById<ImageView>(R.id.img_close).setOnClickListener { holder.onExpanded() }
                        findViewById<ImageView>(R.id.img_help).setOnClickListener { holder.onHelpClicked() }
                    }
                }

                holder is ActionViewHolder -> holder.view.apply {
                    // The whole low-balance root view is the click target, reporting to
                    // onActionButtonClicked.
                    lowBalanceRootView.setOnClickListener(ActionViewHolder.ActionClickListener(holder))
                }
                // The bar is set to the view's own rating before its listener is attached, so this
                // initial set does not reach the new listener; later changes go through
                // MerchantRatingChangeListener and then to onRatingChanged.
                holder is RatingViewHolder -> if (paymentModel is DividerRow) {
                    holder.view.apply {
                        val ratingChangeListener = RatingViewHolder.RatingChangeListener(holder)
                        (ratingBarMerchant as RatingBar).rating = rating.toFloat()
                        (ratingBarMerchant as RatingBar).onRatingBarChangeListener = MerchantRatingChangeListener(this, ratingChangeListener)
                    }

                }
                holder is ReceiptViewHolder -> if (paymentModel is LoadingRow) {
                    // The feedback view is given the payment type from itemData along with a
                    // listener that maps its three callbacks onto the TransactionStatusListener.
                    holder.view.showFeedback(itemData.paymentType, ReceiptViewHolder.ReceiptListener(holder))
                }
                holder is PaymentSpeedViewHolder -> if (paymentModel is SizeRow) {
                    holder.view.apply {
                        // The model's width and height are shown as minutes and seconds.
                        val minutesVal = paymentModel.width
                        val secondsVal = paymentModel.height
                        val paymentSpeedListener = PaymentSpeedViewHolder.PaymentSpeedClickListener(holder)
                        // Values below 10 get a leading zero, so 7 shows as "07" and 12 stays
                        // "12".
                        findViewById<TextView>(R.id.txt_payment_speed_minutes).text = if (minutesVal >= 10) minutesVal.toString() else "0$minutesVal"
                        findViewById<TextView>(R.id.txt_payment_speed_seconds).text = if (secondsVal >= 10) secondsVal.toString() else "0$secondsVal"
                        findViewById<View>(R.id.root_view_payment_speed).setOnClickListener(paymentSpeedListener)
                    }
                }
                holder is JourneyViewHolder -> if (paymentModel is TextListRow) {
                    holder.view.apply {
                        // The holder is passed as the JourneyActionListener, so retry and dismiss
                        // actions reach onRefresh and onJourneyLoaded.
                        setJourneyFilters(paymentModel.items, paymentModel.source, holder)
                    }
                }
            }
        }
        else if (holder is FooterViewHolder) {
            // The footer is bound only at the position past the last model, which is the only
            // position whose view type is the footer type.
            val itemView = holder.view
            val imageView:CvvImageView = itemView.findViewById(R.id.img_bottom_illustration)
            imageView.setImageResource(2131232349)
        }

    }

    /**
     * Forwards each details-view callback to one listener method: onToggled to onRetryClicked,
     * onDetailsClicked to onHelpClicked, onItemSelected to onSeeAllClicked, onExpanded to
     * onBackClicked and onHelpClicked to onShareClicked.
     */
    class PaymentDetailsViewHolder internal constructor(
        internal val view: PaymentDetailsView, private val listener: TransactionStatusListener) : RecyclerView.ViewHolder(view), PaymentDetailsView.DetailsListener {

        override fun onToggled() {
            listener.onRetryClicked()
        }

        override fun onDetailsClicked() {
            listener.onHelpClicked()
        }


        override fun onItemSelected() {
            listener.onSeeAllClicked()
        }

        override fun onExpanded() {
            listener.onBackClicked()
        }

        override fun onHelpClicked() {
            listener.onShareClicked()
        }


    }

    class ActionViewHolder internal constructor(
        internal val view: LowBalanceView,
        internal val listener: TransactionStatusListener) : RecyclerView.ViewHolder(view) {
        /**
         * Built in onBindViewHolder for each bind; it holds the holder so the click reaches the
         * holder's listener.
         */
        internal class ActionClickListener(private val viewHolder: ActionViewHolder) : View.OnClickListener {
            override fun onClick(view: View) {
                viewHolder.listener.onActionButtonClicked()
            }
        }
    }

    class ReceiptViewHolder internal constructor(
        internal val view: FeedbackView,
        internal val listener: TransactionStatusListener) : RecyclerView.ViewHolder(view) {

        /**
         * Maps good feedback to onSectionToggled(true), bad feedback to onSectionToggled(false)
         * and a request for details to onReceiptClicked.
         */
        internal class ReceiptListener(private val viewHolder: ReceiptViewHolder) : FeedbackView.FeedbackListener {
            override fun onFeedbackDetailsRequested() {
                viewHolder.listener.onReceiptClicked()
            }

            override fun onBadFeedback() {
                viewHolder.listener.onSectionToggled(false)
            }

            override fun onGoodFeedback() {
                viewHolder.listener.onSectionToggled(true)
            }
        }
    }

    class PaymentSpeedViewHolder internal constructor(
        internal val view: ReceiptLayout,
        internal val listener: TransactionStatusListener) : RecyclerView.ViewHolder(view) {

        /**
         * Attached to the payment-speed root view, so a tap anywhere on that row calls
         * onPaymentSpeedClicked.
         */
        internal class PaymentSpeedClickListener(private val viewHolder: PaymentSpeedViewHolder) : View.OnClickListener {
            override fun onClick(view: View) {
                viewHolder.listener.onPaymentSpeedClicked()
            }
        }
    }

    /**
     * Holds the placeholder view created for view type 5 and receives its retry and dismiss
     * actions.
     */
    class JourneyViewHolder internal constructor(
        internal val view: PlaceholderView,
        private val listener: TransactionStatusListener) : RecyclerView.ViewHolder(view), JourneyActionListener {

        override fun onRetry() {
            listener.onRefresh()
        }

        override fun onDismiss() {
            listener.onJourneyLoaded()
        }
    }

    class RatingViewHolder internal constructor(
        internal val view: MerchantRatingView,
        internal val listener: TransactionStatusListener) : RecyclerView.ViewHolder(view) {


        /**
         * Passes on only the new rating; the bar and the fromUser flag are not forwarded.
         */
        internal class RatingChangeListener(private val viewHolder: RatingViewHolder) : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                viewHolder.listener.onRatingChanged(rating)
            }
        }
    }

    /**
     * Implemented by the adapter's owner; every click, rating and feedback event from the rows
     * ends up in one of these methods.
     */
    interface TransactionStatusListener {
        fun onRetryClicked()

        fun onShareClicked()

        fun onHelpClicked()

        fun onReceiptClicked()

        fun onPaymentSpeedClicked()

        fun onSeeAllClicked()

        fun onRefresh()

        fun onJourneyLoaded()

        fun onRatingChanged(rating: Float)

        fun onSectionToggled(close: Boolean)

        fun onBackClicked()

        fun onActionButtonClicked()
    }
    /**
     * Re-binds every row, including the footer, whenever the details view opens.
     */
    override fun onOpened() {
       notifyDataSetChanged()
    }

    /**
     * Re-binds every row whenever the details view closes, the same as onOpened.
     */
    override fun onClosed() {
        notifyDataSetChanged()
    }
}
