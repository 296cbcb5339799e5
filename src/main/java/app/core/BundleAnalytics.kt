/*
 * Turns voucher bundle screen actions into named analytics events: each method fills a fresh
 * string-keyed parameter map and hands one AnalyticsEvent2 to the shared tracker, which must be
 * assigned before any method runs.
 */
package app.core

import com.obvaria.voucherbundles.network.models.VoucherBundle

class BundleAnalytics {

    /**
     * Set from outside after construction; calling a track method first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: EventTracker

    fun trackBundlesTabVisited(bundlesShown: Int?) {
        val params = HashMap<String, Any>()
        // A null count leaves the BundlesShown key out entirely rather than sending a placeholder
        // value.
        bundlesShown?.let { params["BundlesShown"] = it }
        tracker.track(AnalyticsEvent2("Bundles Tab Visited", params))
    }

    fun trackCardClicked(bundle: VoucherBundle, position: Int) {
        val params = HashMap<String, Any>()
        params["Source"] = "Bundle List"
        params["BundleID"] = bundle.id
        params["Position"] = position
        params["Price"] = bundle.price
        params["Type"] = "Details"
        tracker.track(AnalyticsEvent2("Card Clicked", params))
    }

    fun trackBundleDetailsViewed(bundle: VoucherBundle, source: String) {
        val params = HashMap<String, Any>()
        params["Source"] = source
        params["BundleID"] = bundle.id
        params["Price"] = bundle.price
        params["Currency"] = bundle.currency
        params["BundleDisplayName"] = bundle.displayName
        params["BundleAvailableUntil"] = bundle.availableUntil
        params["BundlePurchaseLimit"] = bundle.purchaseLimit
        tracker.track(AnalyticsEvent2("Bundle Details Viewed", params))
    }
}
