/*
 * Routes voucher and rewards deep links to their screens through DeepLinkDispatch, which passes
 * each link's query and path parameters in the bundle. The rewards and bundle-detail links return
 * a task stack with home at the bottom, so Back leads home. The bundle-detail link also checks an
 * experiment flag before adding any screens above home.
 */
package com.obvaria.voucherbundles.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import app.core.BundlesExperiment
import app.core.HomeIntents
import com.airbnb.deeplinkdispatch.DeepLink
import app.core.LauncherProvider
import com.obvaria.voucherbundles.ui.bundledetails.BundleDetailsActivity
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity

/**
 * Both voucher URIs open the rewards screen with no tab chosen, and the bundle is not read.
 */
@DeepLink(value = ["gojek://gopoints/myvoucher", "gojek://godeals/myvoucher"])
fun registerGoPointsAndGoDealsMyVoucher(context: Context, bundle: Bundle) =
        RewardsActivity.createIntent(
                context = context,
                pageSource = DEFAULT_SOURCE,
                tabName = null
        )

@DeepLink(value = ["gojek://godeals/voucher_bundles"])
fun registerVoucherBundlesDeeplink(context: Context, bundle: Bundle): Intent {
    val sourceTab = bundle.getString(TAB_NAME)
    // Only the exact tab value "bundles" is kept, and a missing or other value, such as
    // tab=offers, falls back to the my-vouchers tab.
    return RewardsActivity.createIntent(
            context = context,
            pageSource = DEFAULT_SOURCE,
            tabName = sourceTab?.takeIf { it == TAB_BUNDLES_NAME } ?: TAB_MY_VOUCHERS_NAME
    )
}

@DeepLink(value = ["gojek://godeals/rewards"])
fun registerRewardsDeeplink(context: Context, bundle: Bundle): TaskStackBuilder {
    // The tab is passed through unchecked and may be null, unlike the voucher_bundles link.
    val rewardsTabToOpen = bundle.getString(TAB_NAME)
    val source = bundle.getString(SOURCE) ?: DEFAULT_SOURCE
    val taskStackBuilder = TaskStackBuilder.create(context)
    taskStackBuilder.addNextIntent(
            HomeIntents.createHomeIntent(context, null)
    )
    taskStackBuilder.addNextIntent(
            RewardsActivity.createIntent(
                    context = context,
                    pageSource = source,
                    tabName = rewardsTabToOpen
            )
    )
    return taskStackBuilder
}

@DeepLink(value = ["gojek://godeals/rewards/bundle/{id}"])
fun registerBundleDetailsDeeplink(context: Context, bundle: Bundle): TaskStackBuilder {
    val componentProvider = context.applicationContext as LauncherProvider
    val experiment = BundlesExperiment(componentProvider.launcher.orderSummaryContract.statusView)
    val taskStackBuilder = TaskStackBuilder.create(context)
    taskStackBuilder.addNextIntent(
            HomeIntents.createHomeIntent(context, null)
    )
    // When bundles are hidden, or below when the link has no {id} segment, the stack holds only
    // the home intent, so the link just opens home.
    if (experiment.showBundles.not()) return taskStackBuilder
    val id = bundle.getString("id") ?: return taskStackBuilder
    val source = bundle.getString(SOURCE) ?: DEFAULT_SOURCE
    taskStackBuilder.addNextIntent(
            RewardsActivity.createIntent(
                    context = context,
                    pageSource = source,
                    tabName = TAB_BUNDLES_NAME
            )
    )
    taskStackBuilder.addNextIntent(
            BundleDetailsActivity.createIntent(
                    context = context,
                    bundleId = id,
                    source = source
            )
    )
    return taskStackBuilder
}

private const val DEFAULT_SOURCE = "Deeplink"
private const val TAB_NAME = "tab"
private const val TAB_BUNDLES_NAME = "bundles"
private const val TAB_MY_VOUCHERS_NAME = "myvouchers"
private const val SOURCE = "source"
