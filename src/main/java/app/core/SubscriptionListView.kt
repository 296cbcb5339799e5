/*
 * Shows subscription options in a RecyclerView and exposes the users' actions on them as one
 * stream. The constructor inflates the list layout into this vertical LinearLayout. It gives the
 * RecyclerView a DiffAdapter built from a view holder factory, SubscriptionBinder and two
 * comparators. Each created row has its actionSubject subscribed to detachSubject, and the binder
 * sends that row's clicks to its actionObserver. updateItems and refreshItems pass new lists to
 * the adapter, and detaching the view completes the stream.
 */
package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obrivia.app.R
import kotlinx.android.synthetic.main.gf_item_subscription.view.*
import rx.Observable
import rx.subjects.PublishSubject

class SubscriptionListView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    /**
     * Completed in onDetachedFromWindow. After that a PublishSubject ignores onNext, and new
     * subscribers get only the completion, so the stream does not restart if the view is attached
     * again.
     */
    val detachSubject = PublishSubject.create<UserAction>()

    init {
        orientation = VERTICAL
        setBackgroundColor(ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.gf_white))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        View.inflate(context, R.layout.gf_list, this)
        (getListView() as RecyclerView).adapter =
                DiffAdapter({
                    // The view type is ignored: every holder wraps a new SubscriptionItemView,
                    // whose actionSubject is subscribed to detachSubject once, when the holder is
                    // created.
                    parent: ViewGroup, _: Int ->
                    ViewHolder(SubscriptionItemView(parent.context)).apply {
                        (itemView as SubscriptionItemView).actionSubject.subscribe(detachSubject)
                    }
                }, SubscriptionBinder,
                        SubscriptionIdComparator,
                        SubscriptionContentComparator)
    }

    /**
     * This initializer runs after the init block above, so the map that getListView filled during
     * init is reset to null here; the next call builds a new map and looks the view up again.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachSubject.onCompleted()
    }

    /**
     * A cached null counts as a miss, so if findViewById finds nothing the lookup repeats on every
     * call.
     */
    fun getListView(): View? {
        val innerCache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return innerCache[R.id.listSubscriptions]
                ?: findViewById<View>(R.id.listSubscriptions).also { innerCache[R.id.listSubscriptions] = it }
    }

    @Suppress("UNCHECKED_CAST")
    private val adapter: DiffAdapter<SubscriptionInfo, ViewHolder<SubscriptionItemView>>
        get() = (getListView() as RecyclerView).adapter as DiffAdapter<SubscriptionInfo, ViewHolder<SubscriptionItemView>>

    /** Shows [items], replacing the rows shown before; only the differences are re-laid out. */
    fun updateItems(items: List<SubscriptionInfo>) {
        // The lambda receives the adapter's list, clears it and adds items in their given order.
        adapter.updateItems { it.clear(); it.addAll(items) }
    }

    /** Puts [items] in place of the rows at the same positions. */
    fun refreshItems(items: List<SubscriptionInfo>) {
        adapter.updateItems(DiffAdapter.SetItemsByIndex(items))
    }

    /** The rows' actions; the stream completes when this view is detached. */
    fun getDetachStream(): Observable<UserAction> = detachSubject

    private object SubscriptionBinder : Function3<ViewHolder<SubscriptionItemView>, Int, SubscriptionInfo, Unit> {
        override fun invoke(viewHolder: ViewHolder<SubscriptionItemView>,
                            position: Int, item: SubscriptionInfo) {
            with(viewHolder.itemView as SubscriptionItemView) {
                subscriptionOption.isChecked = item.isSelected
                txtTitle.text = item.title
                txtDescription.text = item.description
                txtPrice.bindPrices(
                        RegexUtil.formatFoodPrice(item.sellingPrice, item.locale, false, false),
                        RegexUtil.formatFoodPrice(item.effectiveSellingPrice, item.locale, false, false),
                        item.currency
                )
                txtSavings.text = item.savingsDescription
                // Each bind subscribes new click streams. Whole-row clicks map through
                // SubscriptionSelectedMapper and option clicks through SubscriptionTapMapper, and
                // SubscriptionRetryMapper filters both before they reach actionObserver.
                val clicks = this.rxClick().map(SubscriptionSelectedMapper(item))
                val innerClicks = subscriptionOption
                        .rxClick()
                        .map(SubscriptionTapMapper(item))
                Observable.merge(clicks, innerClicks)
                        .filter(SubscriptionRetryMapper(item))
                        .subscribe(actionObserver)
            }
        }
    }

    /**
     * <p/> Compares existing items to the next ones by id
     */
    private object SubscriptionIdComparator : Function2<SubscriptionInfo, SubscriptionInfo, Boolean> {
        /**
         * Two items with the same subscriptionId count as the same row.
         */
        override fun invoke(oldItem: SubscriptionInfo, newItem: SubscriptionInfo): Boolean =
                oldItem.subscriptionId == newItem.subscriptionId
    }

    /**
     * <p/> Compares items to update the interface in case they've changed
     */
    private object SubscriptionContentComparator : Function2<SubscriptionInfo, SubscriptionInfo, Boolean> {
        /**
         * Only isSelected is compared, so two items with the same id and selection count as
         * unchanged even if their titles, descriptions or prices differ.
         */
        override fun invoke(oldItem: SubscriptionInfo, newItem: SubscriptionInfo): Boolean =
                oldItem.isSelected == newItem.isSelected
    }
}
