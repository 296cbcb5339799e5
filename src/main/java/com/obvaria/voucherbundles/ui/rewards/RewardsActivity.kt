/*
 * Hosts the rewards screen, a tabbed pager of vouchers, optional bundles and provider-supplied
 * tabs. onCreate reads the page-source and tab-name extras that createIntent writes, logs a visit
 * event, builds the tab list and attaches it to the pager and tab bar. It then jumps to the
 * requested tab when that tab is present. onResume asks the my-vouchers fragment to reset each
 * time the screen comes back.
 */
package com.obvaria.voucherbundles.ui.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import app.core.AnalyticsEvent
import app.core.AnalyticsEvent2
import app.core.BundleAnalytics
import app.core.BundlesExperiment
import app.core.RewardsPagerAdapter
import app.core.TabLayoutView
import app.core.TabTitleMapper
import app.core.TabsProvider
import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract.View.TabInfo
import com.obvaria.rewards.vouchers.MyVouchersFragment
import com.obvaria.voucherbundles.ui.bundlelist.BundlesListFragment
import com.obrivia.app.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class RewardsActivity : AppCompatActivity() {

    @Inject
    lateinit var goPayVouchersClient: TabsProvider

    @Inject
    lateinit var bundlesAnalytics: BundleAnalytics

    @Inject
    lateinit var bundlesExperimentConfig: BundlesExperiment

    /**
     * Null until onCreate builds it; onResume reads it only through a safe call.
     */
    private var pagerAdapter: RewardsPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the injected fields are read below, the first of them
        // being bundlesAnalytics for the visit event.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_rewards)

        val pageSource = intent?.getStringExtra("com.obvaria.voucherbundles.page_source") ?: "Unknown"
        // When createIntent was given a null tabName, the extra is null and the visit event
        // reports "myvouchers" as its default tab. Tab selection below still sees null and does
        // nothing.
        val defaultTabNameExtra =
            intent?.getStringExtra("com.obvaria.voucherbundles.tab_name") ?: "myvouchers"
        val defaultTabName = TabTitleMapper(defaultTabNameExtra)

        val rewardsVisitedAnalyticsInfo = HashMap<String, Any?>().apply {
            this["Source"] = pageSource
            this["DefaultTab"] = defaultTabName
        }
        bundlesAnalytics.tracker.track(AnalyticsEvent2("My Rewards Visited", rewardsVisitedAnalyticsInfo))

        val tabsInfo = createTabs()
        pagerAdapter = RewardsPagerAdapter(supportFragmentManager, tabsInfo)
        val viewPager = findViewById<ViewPager>(R.id.rewards_viewpager)
        viewPager.adapter = pagerAdapter

        // The raw extra, without the fallback, is matched against the adapter's titles. When it is
        // absent or not found, the pager stays on its first page, which createTabs makes my
        // vouchers.
        val tabNameExtra = intent?.getStringExtra("com.obvaria.voucherbundles.tab_name")
        tabNameExtra?.let { tabName ->
            pagerAdapter?.let { adapter ->
                val tabIndex = adapter.titles.indexOf(tabName)

                if (tabIndex != -1) {
                    findViewById<ViewPager>(R.id.rewards_viewpager).currentItem = tabIndex
                }
            }
        }


        val tabLayoutView = findViewById<TabLayoutView>(R.id.rewards_tab_view)
        tabLayoutView.setupWithViewPager(findViewById(R.id.rewards_viewpager))

        findViewById<ImageView>(R.id.rewards_back_button).setOnClickListener {
            this.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        pagerAdapter?.let {
            // The hard cast below assumes the tab at this index holds a MyVouchersFragment.
            // resetVouchers also runs on the first resume right after onCreate.
            val myVouchersTabIndex = it.titles.indexOf("myvouchers")

            if (myVouchersTabIndex != -1) {
                val fragment = it.tabs[myVouchersTabIndex].fragment
                (fragment as MyVouchersFragment).resetVouchers()
            }
        }
    }

    /**
     * The order is fixed: my vouchers always comes first, and the bundles tab is added only when
     * the experiment flag is on. Then comes one tab per entry from the provider, each with its own
     * fragment from createFragment and a title resolved from its string resource.
     */
    private fun createTabs(): List<TabInfo> {
        val tabsInfo = mutableListOf<TabInfo>()

        val myVouchersTitle = getString(R.string.voucher_bundles_my_voucher_tab_title)
        val myVouchersFragment = MyVouchersFragment.newInstance("Rewards")
        tabsInfo.add(TabInfo(myVouchersTitle, myVouchersFragment, "myvouchers"))

        if (bundlesExperimentConfig.showBundles) {
            val bundlesTitle = getString(R.string.voucher_bundles_tab_title)
            val bundlesFragment = BundlesListFragment()
            tabsInfo.add(TabInfo(bundlesTitle, bundlesFragment, "bundles"))
        }

        val goPayVoucherTabs = goPayVouchersClient.getTabs()
        goPayVoucherTabs.forEach { goPayVoucherTab ->
            val tabTitle = getString(goPayVoucherTab.tabTitle)
            val tabFragment = goPayVouchersClient.createFragment()
            val tabName = goPayVoucherTab.tabName
            tabsInfo.add(TabInfo(tabTitle, tabFragment, tabName))
        }

        return tabsInfo
    }

    companion object {
        /**
         * Writes the two extras that onCreate reads; a null tabName opens the screen on the first
         * tab.
         */
        fun createIntent(context: Context, pageSource: String, tabName: String?): Intent {
            return Intent(context, RewardsActivity::class.java).apply {
                putExtra("com.obvaria.voucherbundles.page_source", pageSource)
                putExtra("com.obvaria.voucherbundles.tab_name", tabName)
            }
        }
    }
}
