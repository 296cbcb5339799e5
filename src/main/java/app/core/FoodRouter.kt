/*
 * Routes navigation for the food feature. Screen launches go through Page with a Bundle that the
 * caller fills. resolveDeepLink turns a matched deep link entry and its URL into the list of
 * intents to start. It gathers path and query parameters into one string Bundle and gets intents
 * from the entry's activity class, or from a static factory method found by reflection. It then
 * filters any back stack the factory returns and stamps the deep link extras onto the last intent.
 * The companion methods start single intents directly and need no router instance.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.airbnb.deeplinkdispatch.Parser
import com.obvaria.food.deeplink.DeepLinkParams
import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.social.friendlist.FoodFollowingActivity
import com.obvaria.food.social.likes.FoodLikesActivity
import com.obvaria.food.ui.restaurant.RestaurantParams

class FoodRouter(
    val appNavigationService: ContextualEventTracker,
    private val featureConfig: FeatureConfig,
    val localConfig: LocalConfig,
    val parser: Parser
) {

    /**
     * Starts with an empty Bundle, lets the caller fill it through the receiver lambda, and hands
     * it to the page with the feature config. A null block launches with no extras.
     */
    fun launch(context: Context, page: Page, block: (Bundle.() -> Unit)? = null) {
        page.launch(context, featureConfig, Bundle().apply {
            block?.invoke(this)
        })
    }

    /**
     * Uses the same Bundle setup as launch but passes the request code, so the result comes back
     * to the caller. The final argument is always null here.
     */
    fun launchForResult(context: Context, page: Page, block: (Bundle.() -> Unit)?, requestCode: Int) {
        page.launch(context, featureConfig, Bundle().apply {
            block?.invoke(this)
        }, requestCode, null)
    }

    /** Opens the wallet's top-up screen through the app's top-up action, kept inside this app. */
    fun launchTopUp(activity: Activity) {
        // The top-up action string depends on the configured locale. One locale gets its own
        // action and every other locale falls back to the second.
        val intent = Intent(if (localConfig.locale == com.obvaria.food.config.GfAppLocale.GET) {
            "get.getpay.intent.view_top_up"
        } else {
            "gojek.gopay.intent.view_top_up"
        })
        // Pinning the package means only a component of this app can receive this implicit intent.
        intent.`package` = activity.packageName
        activity.startActivity(intent)
    }

    fun openRestaurant(
        activity: Activity,
        uuid: String,
        discovery: Discovery
    ) {
        // The restaurant screen reads its uuid and discovery from one parcelable under the
        // restaurant_params key.
        Page.RESTAURANT_HOME.launch(activity, featureConfig, Bundle().apply {
            putParcelable(
                "restaurant_params",
                RestaurantParams(uuid, discovery)
            )
        })
    }

    fun resolveDeepLink(
        activity: Activity,
        entry: DeepLinkEntry,
        url: String
    ): List<Intent>? {
        // A URL the parser cannot read gives null, the same result as a reflection failure below.
        val deepLinkUri = DeepLinkUri.parse(url) ?: return null

        val parameters = entry.getParameters(url)
        val queryParameterNames = deepLinkUri.queryParameterNames()
        // Query values are put after the path parameters, so a query name overrides a path
        // parameter of the same name. For a repeated name the last value wins: ?id=1&id=2 leaves
        // id as 2.
        for (parameterName in queryParameterNames) {
            val queryParameterValues = deepLinkUri.queryParameterValues(parameterName)
            for (s in queryParameterValues) {
                parameters.put(parameterName, s)
            }
        }
        // Added last, so it overwrites any query parameter also named deep_link_uri.
        parameters.put("deep_link_uri", deepLinkUri.toString())

        val deepLinkBundle = Bundle()
        for (entryKey in parameters.entries) {
            deepLinkBundle.putString(entryKey.key, entryKey.value)
        }

        val intentList = mutableListOf<Intent>()
        var taskStackBuilder: TaskStackBuilder? = null

        try {
            val annotatedClass = entry.activityClass
            // CLASS entries open the annotated activity directly. Other entries name a static
            // factory on that class.
            if (entry.type == DeepLinkEntry.Type.CLASS) {
                val intent = Intent(activity, annotatedClass)
                intentList.add(intent)
            } else {
                try {
                    // The Context-only signature is tried first. The receiver passed to invoke is
                    // the class itself, which a static method ignores.
                    val method = annotatedClass.getMethod(entry.method, Context::class.java)
                    // The declared return type decides whether the factory's result is a whole
                    // back stack or a single intent.
                    if (method.returnType == TaskStackBuilder::class.java) {
                        taskStackBuilder = method.invoke(annotatedClass, activity) as TaskStackBuilder
                    } else {
                        intentList.add(method.invoke(annotatedClass, activity) as Intent)
                    }
                } catch (e: NoSuchMethodException) {
                    // Fall back to a factory method that also takes the deep link bundle
                    val method = annotatedClass.getMethod(entry.method, Context::class.java, Bundle::class.java)
                    if (method.returnType == TaskStackBuilder::class.java) {
                        taskStackBuilder = method.invoke(annotatedClass, activity, deepLinkBundle) as TaskStackBuilder
                    } else {
                        intentList.add(method.invoke(annotatedClass, activity, deepLinkBundle) as Intent)
                    }
                }
            }
        } catch (e: ReflectiveOperationException) {
            // Any reflection error makes the whole resolution return null, including a factory
            // that has neither signature.
            return null
        }


        taskStackBuilder?.let {

            // An empty stack returns an empty list rather than null, so the caller can tell it
            // apart from a failed lookup.
            if (taskStackBuilder.intentCount == 0) {
                return emptyList()
            }

            val taskIntents = taskStackBuilder.intents
            for (taskIntent in taskIntents) {
                val className = taskIntent.component.className
                // Entries for the activity class held in localConfig are left out of the returned
                // list.
                if (className != localConfig.activityType.className) {
                    // Skip the food home activity when it carries no extras
                    if (className == Page.FOOD_HOME.getActivityClass(featureConfig).name) {
                        val extras = taskIntent.extras
                        // Only a food home intent whose extras exist but are empty is dropped. One
                        // with null extras or with any extra is kept.
                        if (extras != null && extras.isEmpty) {
                            continue
                        }
                    }
                    // Flags set by the stack builder are cleared on every kept intent.
                    taskIntent.flags = 0
                    intentList.add(taskIntent)
                }
            }
        }

        if (intentList.isNotEmpty()) {
            val lastIndex = intentList.lastIndex
            val lastIntent = intentList.last()

            val originalActivityIntent = activity.intent

            // Only the final intent, the screen the user lands on, receives the deep link data.
            // Where it set no action or data, it inherits them from the launching activity's
            // intent, and it always gets the deep link parameters.
            if (lastIntent.action == null) {
                lastIntent.action = originalActivityIntent.action
            }
            if (lastIntent.data == null) {
                lastIntent.data = originalActivityIntent.data
            }
            if (lastIntent.extras == null) {
                lastIntent.putExtras(deepLinkBundle)
            } else {
                lastIntent.putExtras(deepLinkBundle)
            }
            lastIntent.putExtra("is_deep_link_flag", true)
            // The referrer carries the raw URL as a Uri.
            lastIntent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(url))

            intentList[lastIndex] = lastIntent
        }

        // The list can be empty when every stack entry was filtered out.
        return intentList
    }

    companion object {

        fun openFoodLikes(activity: Activity, skuId: String) {
            with(Intent(activity, FoodLikesActivity::class.java)) {
                putExtra("food_sku_id", skuId)
                activity.startActivity(this)
            }
        }

        fun openFollowing(activity: Activity) {
            with(Intent(activity, FoodFollowingActivity::class.java)) {
                activity.startActivity(this)
            }
        }

        /**
         * Marks the following screen as opened from a deep link and forwards the parsed params,
         * which may be null.
         */
        fun openFollowingDeepLink(activity: Activity, params: DeepLinkParams?) {
            with(Intent(activity, FoodFollowingActivity::class.java)) {
                action = "com.obvaria.app.deeplink.action.GOFOOD"
                putExtra("is_deep_link_flag", true)
                putExtra("url_parameters", params)
                activity.startActivity(this)
            }
        }

        fun dialPhone(activity: Activity, phone: String) {
            with(Intent(Intent.ACTION_DIAL)) {
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                data = Uri.parse("tel:$phone")
                activity.startActivity(this)
            }
        }

        fun sendSms(activity: Activity, phone: String) {
            // SENDTO with an sms: Uri targets messaging apps, addressed to this number.
            with(Intent(Intent.ACTION_SENDTO)) {
                data = Uri.parse("sms:$phone")
                activity.startActivity(this)
            }
        }

        fun openUri(activity: Activity, uri: Uri) {

            try {
                with(Intent(Intent.ACTION_VIEW, uri)) {
                    activity.startActivity(this)
                }
            } catch (e: ActivityNotFoundException) {
                // When no app can view the Uri, the error is logged and nothing opens.
                Logger.error(e, "FoodRouter")
            }
        }

        fun openOrderHelp(activity: Activity, needHelpData: NeedHelpData) {
            // Builds the help intent for completed orders, then attaches the order details as
            // extras before starting it.
            HelpIntents.Companion.createHelpIntent(
                activity,
                "Service:" + "GO-FOOD",
                false,
                "Completed Orders"
            ).apply {
                putExtra("intent_order_number", needHelpData.orderNumber)
                putExtra("intent_order_service_type", "5")
                putExtra("intent_order_payment_type", "")
                putExtra("intent_order_total_amount", needHelpData.totalAmount)
                putExtra("intent_order_driver_id", needHelpData.driverId)
                putExtra("intent_order_driver_name", needHelpData.driverName)
                putExtra("intent_order_driver_phone", needHelpData.driverPhone)
                activity.startActivity(this)
            }
        }
    }
}
