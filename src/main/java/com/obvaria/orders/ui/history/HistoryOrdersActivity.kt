/*
 * Shows the order history in a vertical RecyclerView with pull-to-refresh, an empty state and an
 * error state. In onCreate it runs injection, copies the registered order services into a
 * SparseArray and builds a HistoryOrdersPresenter around this activity, those services and the
 * injected helpers. The presenter is told about start, stop, refresh and item clicks, and the
 * activity's listener callbacks switch which of the progress bar, list, empty view and error view
 * are visible. An order click either opens the service's details page or shows a summary card.
 * Only one snap card is tracked at a time, and back presses go to that card first.
 */
package com.obvaria.orders.ui.history

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import com.obvaria.app.kilatrewrite.R
import app.core.LauncherProvider
import app.core.OrderServiceRegistry
import app.core.HistoryOrdersPresenter
import app.core.OrderDataItem
import app.core.OrderDetailsTracker
import app.core.OrderListAdapter
import app.core.OrderListenerContracts
import app.core.OrderService
import app.core.OrderSummaryProvider
import app.core.OrdersHistoryLoader
import app.core.OrdersSdk
import app.core.ListenerContracts
import app.core.OrderSummaryPresenter2
import app.core.SnapCardHost
import app.core.SnapCardStateListener
import app.core.TippingExperimentConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_history_orders.*
import org.json.JSONObject

class HistoryOrdersActivity : AppCompatActivity(), OrderListenerContracts.OrderCardListener, OrderListAdapter.ItemClickListener, SnapCardHost {
    lateinit var presenter: ListenerContracts.ItemListener
    private var activeDialog: SnapCardStateListener? = null
    private lateinit var orderRegistry: OrderServiceRegistry
    @Inject lateinit var ordersDataManager: OrdersHistoryLoader
    @Inject lateinit var orderFeatureFlags: TippingExperimentConfig
    @Inject lateinit var orderEventHandler: OrderDetailsTracker

    private val adapter = OrderListAdapter(this, true)
    /**
     * Lazy so orderFeatureFlags is read only on first use, after onCreate has injected it;
     * creating the card eagerly at construction would hit an uninitialized lateinit.
     */
    private val orderSummaryHistoryCard by lazy { OrderSummaryPresenter2(this, this, orderFeatureFlags) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_orders)
        // Injection must run before the presenter is built below, since the presenter receives all
        // three injected fields.
        OrdersSdk.ordersComponent.injectHistoryOrdersActivity(this)
        val orderServiceExtractor = (application as LauncherProvider).getLauncher()
        orderRegistry = orderServiceExtractor as OrderServiceRegistry
        val servicesMap: SparseArray<OrderService> = SparseArray<OrderService>()
        // Each registry entry is stored under its integer key, so the presenter gets the services
        // as a SparseArray rather than the registry itself.
        orderRegistry.getServices().forEach { servicesMap.put(it.key, it.value) }
        presenter = HistoryOrdersPresenter(this, servicesMap, orderEventHandler, orderFeatureFlags, ordersDataManager)
        history_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        history_list.adapter = adapter
        history_swipe_refresh?.isEnabled = true
        history_swipe_refresh?.setOnRefreshListener(RefreshListener(this))
        history_swipe_refresh?.setColorSchemeResources(com.obvaria.app.initgps.R.color.home_havelock_blue)
        setSupportActionBar(toolbar_history as Toolbar)
        // The !! cannot fail here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.title = getString(R.string.home_history_header)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_home_new_back)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is notified on every start and stop, so these calls pair up across
        // repeated visits to the screen.
        presenter.onCancel()
    }

    override fun onStop() {
        super.onStop()
        presenter.onEnd()
    }

    /**
     * With showLoading true the spinner shows, pull-to-refresh is disabled and the list is
     * cleared; with false the spinner hides, refresh is re-enabled and the list keeps its items.
     * Either way the refresh indicator stops and both the empty and error views hide.
     */
    override fun onFinished(showLoading: Boolean) {
        history_progress_bar.visibility = if (showLoading) View.VISIBLE else View.GONE
        history_swipe_refresh.isEnabled = !showLoading
        history_swipe_refresh.isRefreshing = false
        history_server_error.visibility = View.GONE
        history_empty.visibility = View.GONE
        if (showLoading) {
            adapter.orders = emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onError() {
        history_server_error.visibility = View.VISIBLE
        history_progress_bar.visibility = View.GONE
        history_empty.visibility = View.GONE
        empty_error_title_view.text = getString(R.string.home_server_error_title)
        empty_error_desc_view.text = getString(R.string.home_server_error_body)
    }

    override fun onComplete() {
        history_empty.visibility = View.VISIBLE
        history_progress_bar.visibility = View.GONE
        history_server_error.visibility = View.GONE
    }

    override fun onItemsLoaded(itemList: List<OrderDataItem>) {
        adapter.orders = itemList
        adapter.notifyDataSetChanged()
    }

    /**
     * Always passes true, so this path opens the details page and never shows the summary card.
     */
    override fun onResponse(ordersHandler: OrderService, orderDataItem: OrderDataItem, orderJson: JSONObject?) = onOrderClicked(true, ordersHandler, orderDataItem, orderJson)

    override fun onOrderClicked(isNavigatable: Boolean, ordersHandler: OrderService, orderDataItem: OrderDataItem, orderJson: JSONObject?) {
        // The summary branch requires the handler to also implement OrderSummaryProvider,
        // otherwise the cast throws ClassCastException.
        if (isNavigatable)
            ordersHandler.navigateToOrderDetailsPage(this, orderDataItem.orderNo, orderJson)
        else
            orderSummaryHistoryCard.showOrderSummary(ordersHandler as OrderSummaryProvider, orderJson, orderDataItem.orderNo)
    }

    override fun onItemClick(position: Int, orderDataItem: OrderDataItem) {
        presenter.onItemChanged(position, orderDataItem)
    }

    /**
     * Uses the same error view as onError but fills it with the no-network texts.
     */
    override fun onCancel() {
        history_server_error.visibility = View.VISIBLE
        history_progress_bar.visibility = View.GONE
        history_empty.visibility = View.GONE
        empty_error_title_view.text = getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_title)
        empty_error_desc_view.text = getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_description)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so that a visible card is handled before the
        // screen closes.
        if (item!!.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only one dialog is allowed to show at a time; a new one is refused while another is visible.
     */
    override fun hasCard(dialogFeature: SnapCardStateListener): Boolean {
        val isPermitted: Boolean
        // For example, with no card yet or the previous one hidden, the new card becomes active,
        // gets onDismissed and true is returned; while the old card is visible, false is returned
        // and activeDialog stays unchanged.
        if (activeDialog == null || activeDialog?.isVisible() == false) {
            activeDialog = dialogFeature
            activeDialog?.onDismissed()
            //push a view
            isPermitted = true
        } else {
            isPermitted = false
        }
        return isPermitted
    }

    override fun addCard(dialogFeature: SnapCardStateListener) {
        // Hidden cards are ignored; only a visible one receives onExpanded.
        if (dialogFeature.isVisible())
            dialogFeature.onExpanded()
    }

    override fun onBackPressed() {
        // A visible dialog is closed before leaving the screen
        if (activeDialog != null && activeDialog?.isVisible() == true)
            activeDialog?.onExpanded()
        else
            super.onBackPressed()
    }
}
