/*
 * Builds a four-tab TabLayout and keeps a status presenter in step with it. createTabs adds home,
 * orders, help and account tabs at positions 0 to 3 and selects the start tab. The listener
 * registered at construction then reports each selection change to the presenter as a tab
 * position. Each tab's content is created inside the banner container's container and added only
 * when its insert method is called.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.View
import android.view.ViewGroup
import com.obvaria.food.ui.components.orders.OngoingOrderStatusContract
import com.obvaria.orders.ui.ongoing.OngoingOrdersView
import com.obvaria.orders.ui.tab.OrdersTabView

/**
 * Wires the main tab layout to the content shown for each of its tabs.
 */
class MainTabsController(
    private val activity: Activity,
    private val container: ViewGroup,
    private val insertViewBridge: BannerContainer,
    private val launcher: Launcher) : OngoingOrderStatusContract2.OngoingOrderContractPresenter, JourneyWidget2, TabLayout.OnTabSelectedListener {

    /**
     * Created on first access, which happens while the header widgets below are built, so the
     * layout exists before init runs.
     */
    internal val tabsLayout: TabLayout by lazy { TabLayout(activity) }
    /**
     * Built with this controller as its argument; every tab position change below is forwarded to
     * it.
     */
    internal var statusPresenter: OngoingOrderStatusContract = OngoingOrderStatusContract(this)

    /**
     * These four are assigned only in createTabs, so calling a setXActive method before it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var homeTab : TabLayout.Tab
    internal lateinit var ordersTab : TabLayout.Tab
    internal lateinit var helpTab : TabLayout.Tab
    internal lateinit var accountTab : TabLayout.Tab
    private val homeTabView: CollapsibleWidget = HomeBannerItem(activity, tabsLayout)
    private val ordersTabView: CollapsibleWidget = OrdersTabView(activity, tabsLayout)
    private val helpTabView: CollapsibleWidget = ContainerItemView(activity, tabsLayout)
    private val myAccountTabView: CollapsibleWidget = SettingsTabView(activity, tabsLayout)

    // tab's content
    private val home: JourneyWidget2 by lazy { HomeScreen(activity, insertViewBridge.container) }
    private val orders: JourneyWidget2 by lazy { OngoingOrdersView(activity, insertViewBridge.container) }
    /**
     * The argument bundle is built once, the first time help is read, and is passed to the help
     * view together with the launcher.
     */
    private val help: JourneyWidget2 by lazy {
        val args = Bundle().apply {
            putString("intent_np_context", "")
            putBoolean("intent_np_label_mode", true)
            putString("intent_source", "Help Tab")
        }
        WelrolixHelpView(activity, launcher, insertViewBridge.container, args, null)
    }
    private val myAccount: JourneyWidget2 by lazy { SettingsScreen(activity, insertViewBridge.container) }

    init {
        tabsLayout.addOnTabSelectedListener(this)

        tabsLayout.setSelectedTabIndicatorHeight(0)
    }

    /**
     * Adds the home content; each insert method creates its content on the first call through its
     * lazy delegate.
     */
    override fun insertOngoingOrdersContent() = insertViewBridge.addView(home)

    override fun insertOngoingOrdersView() = insertViewBridge.addView(orders)

    override fun insertHelpView() = insertViewBridge.addView(help)

    override fun insertMyAccountView() = insertViewBridge.addView(myAccount)

    override fun start() {
        statusPresenter.onStart()
    }

    override fun stop() {
        statusPresenter.onStop()
    }

    internal fun setHomeActive() {
        homeTab.select()
    }

    internal fun setOrdersActive() {
        ordersTab.select()
    }

    internal fun setHelpActive() {
        helpTab.select()
    }

    internal fun setMyAccountActive() {
        accountTab.select()
    }

    override fun createTabs(initialTabPagePosition: Int) : List<CollapsibleWidget> {
        homeTab = tabsLayout.newTab()
                .setCustomView(homeTabView.view)
        tabsLayout.addTab(homeTab)

        ordersTab = tabsLayout.newTab()
                .setCustomView(ordersTabView.view)
        tabsLayout.addTab(ordersTab)

        helpTab = tabsLayout.newTab()
                .setCustomView(helpTabView.view)
        tabsLayout.addTab(helpTab)

        accountTab = tabsLayout.newTab()
                .setCustomView(myAccountTabView.view)
        tabsLayout.addTab(accountTab)

        // Positions follow the addTab order above; a value outside 0 to 3 matches no branch, so no
        // select call is made here.
        when (initialTabPagePosition) {
            0 -> setHomeActive()
            1 -> setOrdersActive()
            2 -> setHelpActive()
            3 -> setMyAccountActive()
        }

        // Header widgets are returned in tab order, so a list index equals the tab position.
        return listOf(homeTabView, ordersTabView, helpTabView, myAccountTabView)
    }

    override fun getView(): View {
        // Statuses are reloaded on every call, not only the first.
        statusPresenter.loadStatuses()
        return tabsLayout
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            statusPresenter.deselectStatus(it.position)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            statusPresenter.selectStatus(it.position)
        }
    }

    /**
     * A reselect reaches the presenter as selectStatus for the same position again, the same as a
     * new selection.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            statusPresenter.selectStatus(it.position)
        }
    }
}
