/*
 * Shows the user's ongoing orders in a swipe-to-refresh list and passes item, call, history and
 * refresh actions to a presenter. The presenter calls back into the screen methods to switch
 * between a loading spinner, the filled list, an empty panel, a server-error panel and a
 * no-network panel. Construction inflates the layout, runs injection, then builds the presenter
 * from the injected tracker and loader plus a key-to-service map copied from the application's
 * registry. The host must call getView to wire the list and refresh gesture, and start and stop to
 * pass lifecycle events on.
 */
package com.obvaria.orders.ui.ongoing


import javax.inject.Inject
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.core.OrderListAdapter.CallClickListener
import app.core.CallOrderListAdapter
import app.core.OrderListAdapter.ItemClickListener
import app.core.LauncherProvider
import app.core.NotificationDismissReceiver
import app.core.OngoingOrdersContracts.OngoingOrdersActions
import app.core.JourneyWidget2
import app.core.OngoingOrdersPresenter
import app.core.OngoingOrdersContracts.OngoingOrdersScreen
import app.core.OrderDataItem
import app.core.OrderDetailsTracker
import app.core.OrderService
import app.core.OrderServiceRegistry
import app.core.OrdersHistoryLoader
import app.core.OrdersSdk
import com.obvaria.app.kilatrewrite.R
import com.obvaria.orders.ui.history.HistoryOrdersActivity
import org.json.JSONObject

/**
 * Acts as the hosted widget, the presenter's screen, and the adapter's call and item click
 * listener all at once.
 */
class OngoingOrdersView(private val activity: Activity, private val container: ViewGroup) : JourneyWidget2,
        OngoingOrdersScreen, CallClickListener, ItemClickListener, View.OnClickListener {

    /**
     * Null until the injection call in init runs, and the presenter is built from both fields, so
     * injection must come before presenter creation.
     */
    @Inject
    lateinit var ordersDataManager: OrdersHistoryLoader

    @Inject
    lateinit var eventHandler: OrderDetailsTracker

    private val isActive = true

    /**
     * Tells the presenter the widget is ending.
     */
    override fun stop() {
        presenter.onEnd()
    }

    override fun start() {
        presenter.onStart()
        // Clears any pending group booking chat notifications
        val notificationDismissIntent = Intent(activity, NotificationDismissReceiver::class.java)
        // The intent names the receiver class, so only that receiver gets this broadcast.
        notificationDismissIntent.action = "dismiss_all_chat_notifications_group_booking"
        activity.sendBroadcast(notificationDismissIntent)
    }

    /**
     * Property initializers and init run in source order, so this is set before init calls
     * buildOrdersMap. The cast throws if the application or its launcher is not of these types.
     */
    private var ordersRegistry = (activity.application as LauncherProvider).launcher as OrderServiceRegistry
    /**
     * The same object serves as both the call listener and the item listener.
     */
    private val adapter = CallOrderListAdapter(this, this)
    /**
     * Passing the container with attachToRoot false gives the root its layout params without
     * adding it to the container.
     */
    private var rootView: View = LayoutInflater.from(activity).inflate(R.layout.fragment_orders_ongoing, container, false)
    private val presenter: OngoingOrdersActions

    init {
        // Must run first, because the next line reads the injected fields.
        OrdersSdk.ordersComponent.injectOngoingOrdersView(this)
        presenter = OngoingOrdersPresenter(this, buildOrdersMap(), eventHandler, ordersDataManager)
        // Clicks on this view reach onClick, which routes them to the presenter.
        val viewPagerHistoryTv = rootView.findViewById<ImageView>(com.obrivia.app.R.id.view_history)
        viewPagerHistoryTv.setOnClickListener(this)

    }

    /**
     * Runs the setup on each call. The nullable cast skips the refresh setup if the layout has no
     * such view, while a missing list view throws. It ends by calling the presenter's onCancel
     * before returning the root.
     */
    override fun getView(): View {
            val swipeRefresh = rootView?.findViewById(com.obrivia.app.R.id.ongoing_swipe_refresh) as SwipeRefreshLayout?
            swipeRefresh?.setEnabled(true)
            swipeRefresh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A pull-to-refresh starts the same presenter path that start uses.
                    presenter.onStart()
                }
            })
            val swipeRefresh2 = rootView?.findViewById(com.obrivia.app.R.id.ongoing_swipe_refresh) as SwipeRefreshLayout?
            swipeRefresh2?.setColorSchemeResources(com.obvaria.app.initgps.R.color.home_havelock_blue)
            val ordersList = rootView?.findViewById(com.obrivia.app.R.id.orders_list) as RecyclerView
            ordersList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val ordersList1 = rootView?.findViewById(com.obrivia.app.R.id.orders_list) as RecyclerView
            ordersList1.adapter = adapter
            presenter.onCancel()
            return rootView
        }


    /**
     * If isLoading is true, the spinner shows, refresh is disabled and rows are cleared. If it is
     * false, the spinner hides and refresh is re-enabled. In both cases the refresh indicator
     * stops and both message panels are hidden.
     */
    override fun onFinished(isLoading: Boolean) {
        val progressBar = rootView?.findViewById(com.obrivia.app.R.id.ongoing_progress_bar) as ProgressBar
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        val swipeRefresh = rootView?.findViewById(com.obrivia.app.R.id.ongoing_swipe_refresh) as SwipeRefreshLayout
        swipeRefresh.isEnabled = !isLoading
        val swipeRefresh2 = rootView?.findViewById(com.obrivia.app.R.id.ongoing_swipe_refresh) as SwipeRefreshLayout
        swipeRefresh2.isRefreshing = false
        val empty = rootView?.findViewById(com.obrivia.app.R.id.ongoing_server_error) as View
        empty.visibility = View.GONE
        val empty2 = rootView?.findViewById(com.obrivia.app.R.id.ongoing_empty) as View
        empty2.visibility = View.GONE
        if (isLoading) {
            adapter.orders = emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the error panel filled with server-error texts, hides the spinner and empty panel, and
     * clears the rows.
     */
    override fun onComplete() {
        val empty = rootView?.findViewById(com.obrivia.app.R.id.ongoing_server_error) as View
        empty.visibility = View.VISIBLE
        val progressBar = rootView?.findViewById(com.obrivia.app.R.id.ongoing_progress_bar) as ProgressBar
        progressBar.visibility = View.GONE
        val empty2 = rootView?.findViewById(com.obrivia.app.R.id.ongoing_empty) as View
        empty2.visibility = View.GONE
        val title = rootView?.findViewById(com.obrivia.app.R.id.empty_error_title_view) as TextView
        title.text = activity.getString(R.string.home_server_error_title)
        val description = rootView?.findViewById(com.obrivia.app.R.id.empty_error_desc_view) as TextView
        description.text = activity.getString(R.string.home_server_error_body)
        adapter.orders = emptyList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the empty panel in place of the error panel and clears the rows.
     */
    override fun onError() {
        val empty = rootView?.findViewById(com.obrivia.app.R.id.ongoing_empty) as View
        empty.visibility = View.VISIBLE
        val progressBar = rootView?.findViewById(com.obrivia.app.R.id.ongoing_progress_bar) as ProgressBar
        progressBar.visibility = View.GONE
        val serverError = rootView?.findViewById(com.obrivia.app.R.id.ongoing_server_error) as View
        serverError.visibility = View.GONE
        adapter.orders = emptyList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and redraws every row; no diffing is done.
     */
    override fun onItemsLoaded(itemList: List<OrderDataItem>) {
        adapter.orders = itemList
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(index: Int, orderDataItem: OrderDataItem) {
        presenter.onItemChanged(index, orderDataItem)
    }

    override fun onCallClick(orderDataItem: OrderDataItem) {
        presenter.onCallClicked(orderDataItem)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. The phone
     * string goes into the tel: URI as given.
     */
    override fun callDriver(driverPhone: String) {
        val intent = Intent("android.intent.action.DIAL")
        val parse = Uri.parse("tel:$driverPhone")
        intent.data = parse
        activity.startActivity(intent)
    }

    /**
     * Hands navigation to the order's service, passing the order number and the JSON, which may be
     * null.
     */
    override fun onResponse(ordersHandler: OrderService, orderDataItem: app.core.OrderDataItem, jsonObject: JSONObject?) {
        ordersHandler.navigateToOrderDetailsPage(activity, orderDataItem.orderNo, jsonObject)
    }

    /**
     * Reuses the server-error panel with no-network texts. The list contents are left as they are.
     */
    override fun onCancel() {
        val title = rootView?.findViewById(com.obrivia.app.R.id.empty_error_title_view) as TextView
        title.text = activity.getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_title)
        val description = rootView?.findViewById(com.obrivia.app.R.id.empty_error_desc_view) as TextView
        description.text = activity.getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_description)
        val serverError = rootView?.findViewById(com.obrivia.app.R.id.ongoing_server_error) as View
        serverError.visibility = View.VISIBLE
        val progressBar = rootView?.findViewById(com.obrivia.app.R.id.ongoing_progress_bar) as ProgressBar
        progressBar.visibility = View.GONE
        val empty = rootView?.findViewById(com.obrivia.app.R.id.ongoing_empty) as View
        empty.visibility = View.GONE
    }

    /**
     * Both ids lead to history; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.obrivia.app.R.id.view_history -> {
                presenter.onHistoryClicked()
            }
            com.obrivia.app.R.id.orders_history_fab_button -> {
                presenter.onHistoryClicked()
            }
        }
    }

    override fun navigateToHistory() {
        val intent = Intent(activity, HistoryOrdersActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Copies each registry entry into an int-keyed SparseArray. For example, entries 1→A and 5→B
     * give an array holding keys 1 and 5. An empty registry gives an empty array.
     */
    private fun buildOrdersMap(): SparseArray<OrderService> {
        val array = SparseArray<OrderService>()
        ordersRegistry.services.entries.forEach {
            array.put(it.key, it.value)
        }
        return array
    }
}
