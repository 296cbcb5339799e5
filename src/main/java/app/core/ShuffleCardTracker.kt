/*
 * Builds analytics parameter maps for shuffle cards, sends a service-selected event, and nests
 * BundleToolbarController, which fades the bundle details toolbar as its app bar collapses. The
 * instance methods need the injected tracker and channel. The companion helpers turn a Card plus
 * an optional Action into a flat map without any instance. BundleToolbarController registers
 * itself in its constructor as both the app bar offset listener and the insets listener. Scrolling
 * then switches the toolbar between transparent and opaque looks, and inset dispatch pads it below
 * the status bar.
 */
package app.core

import android.content.res.Resources
import android.os.Build
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.OnApplyWindowInsetsListener
import android.support.v4.view.ViewCompat
import android.support.v4.view.WindowInsetsCompat
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.initgps.R
import com.obvaria.shuffle.api.Action
import com.obvaria.shuffle.api.Card
import com.obvaria.voucherbundles.ui.bundledetails.BundleDetailsActivity
import javax.inject.Inject
import kotlin.math.roundToInt

class ShuffleCardTracker {

    private lateinit var shuffleChannel: PreferenceConfig
    lateinit var analyticsTracker: EventTracker

    /**
     * Leaves both fields unset, and trackServiceSelected and buildCardProperties throw
     * UninitializedPropertyAccessException until they are assigned. Only the injected constructor
     * can set the private shuffleChannel.
     */
    constructor() {
    }

    @Inject
    constructor(analyticsTracker: EventTracker, shuffleChannel: PreferenceConfig) {
        this.analyticsTracker = analyticsTracker
        this.shuffleChannel = shuffleChannel
    }

    /**
     * Source is always "Deeplink" here, and the service type is sent as the name looked up from
     * card.serviceType.
     */
    fun trackServiceSelected(card: Card, position: Int) {
        analyticsTracker.track(
            AnalyticsEvent2("PAS: Service Selected",
                mapOf("Position" to position,
                    "Source" to "Deeplink",
                "ServiceType" to ServiceTypes.ServiceTypeLookup.getServiceName(card.serviceType)
            ))
        )
    }

    /**
     * Holds the short card identity set plus ShuffleChannel, which buildCardParams does not
     * include; the returned map is mutable, so callers may add keys.
     */
    fun buildCardProperties(card: Card, position: Int): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["TemplateId"] = card.cardTemplate
        params["CardId"] = card.cardId
        params["Card_Position"] = position
        params["ShuffleChannel"] = shuffleChannel.name
        params["CardType"] = card.cardType
        params["ServiceType"] = ServiceTypes.ServiceTypeLookup.getServiceName(card.serviceType)

        return params
    }

    companion object {

        /**
         * Nullable card and action fields are skipped rather than stored, since the map takes only
         * non-null values, so missing data means a missing key. Writes run in order and later ones
         * win on shared keys.
         */
        fun buildCardParams(
            card: Card,
            cardActions: Action?,
            position: Int,
            groupImageCardPosition: Int?,
            parentCardDeeplink: String? = null,
            optionPosition: Int? = null
        ): MutableMap<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["CardId"] = card.cardId

            if (card.segments != null) {
                params["Segments"] = card.segments
            }
            params["CardType"] = card.cardType
            params["StartTime"] = card.startTime
            params["EndTime"] = card.endTime
            params["TemplateId"] = card.cardTemplate

            if (card.priority != null) {
                params["Priority"] = card.priority
            }
            if (card.source != null) {
                params["Source"] = card.source
            }
            params["ServiceType"] = ServiceTypes.ServiceTypeLookup.getServiceName(card.serviceType)

            if (card.content.title != null) {
                params["Title"] = card.content.title
            }
            if (card.content.subTitle != null) {
                params["SubTitle"] = card.content.subTitle
            }
            if (card.content.description != null) {
                params["Description"] = card.content.description
            }
            if (card.content.imageUrl != null) {
                params["ImageUrl"] = card.content.imageUrl
            }
            if(card.content.additionalIconUrl!= null){
                params["ImageIconURL"] = card.content.additionalIconUrl
            }
            if (card.content.additionalInfo != null) {
                params["ImageInfo"] = card.content.additionalInfo
            }
            // Action values overwrite content values under the same key: with content imageUrl "a"
            // and action imageUrl "b", ImageUrl ends as "b"; ImageInfo works the same way.
            if (cardActions != null) {
                if (cardActions.deepLink != null) {
                    params["Deeplink"] = cardActions.deepLink
                }
                if (cardActions.imageUrl != null) {
                    params["ImageUrl"] = cardActions.imageUrl
                }
                if (cardActions.imageBadgeText != null) {
                    params["ImageBadge"] = cardActions.imageBadgeText
                }
                if (cardActions.description != null) {
                    params["CTA"] = cardActions.description
                }
                if (cardActions.imageSubTitle != null) {
                    params["ImageSubtitle"] = cardActions.imageSubTitle
                }
                if (cardActions.imageTitle != null) {
                    params[" ImageTitle"] = cardActions.imageTitle
                }
                if (cardActions.additionalIcon != null) {
                    params["ImageIcon"] = cardActions.additionalIcon
                }
                if (cardActions.additionalInfo != null) {
                    params["ImageInfo"] = cardActions.additionalInfo
                }
                // Recorded only when an action exists. OptionText falls back to an empty string
                // when options is null, the position lies outside 0..size-1, or the entry is null;
                // with three options, position 3 gives an empty string.
                if (optionPosition != null) {
                    params["OptionPos"] = optionPosition
                    //get option text
                    var optionText: String? = ""
                    val options = cardActions.options
                    if (options != null) {
                        optionText = if (optionPosition >= 0 && optionPosition <= options.size - 1) options[optionPosition] else ""
                    }

                    if (optionText == null) {
                        optionText = ""
                    }

                    params["OptionText"] = optionText
                }
                if (cardActions.rating != null) {
                    params["Rating"] = cardActions.rating
                }
            }

            params["Card_Position"] = position

            if (groupImageCardPosition != null) {
                params["GroupImageCardPosition"] = groupImageCardPosition
            }

            // Written after the action's Deeplink, so a parent card's deeplink replaces it when
            // both are given.
            if (parentCardDeeplink != null) {
                params["Deeplink"] = parentCardDeeplink
            }

            //Add see all deeplink
            if (card.content.seeAllDeepLink != null) {
                params["SeeAllDeeplink"] = card.content.seeAllDeepLink
            }

            addInteractionFlags(cardActions, params)
            return params
        }

        /**
         * Mutates params in place. It adds each flag only as true; a disabled interaction or a
         * null action leaves the key absent.
         */
        fun addInteractionFlags(cardActions: Action?, params: MutableMap<String, Any>) {
            if (cardActions != null) {
                if (cardActions.isLikeInteractionEnabled) {
                    params["LikeShown"] = true
                }
                if (cardActions.isShareInteractionEnabled) {
                    params["ShareShown"] = true
                }
                if (cardActions.isFeedbackEnabled) {
                    params["FeedbackShown"] = true
                }
            }
        }


    }

    /**Using this class to control the visibility of back icon and title view of toolbar */
    class BundleToolbarController private constructor() : AppBarLayout.OnOffsetChangedListener, OnApplyWindowInsetsListener {

        private lateinit var activity: BundleDetailsActivity
        private lateinit var toolbar: Toolbar
        private lateinit var titleView: TextView
        private lateinit var appBarLayout: AppBarLayout
        private lateinit var imageView: ImageView
        private lateinit var shadowView: View
        /**
         * Guards the one-time growth of shadowView, because insets may be dispatched more than
         * once and each pass would add the status bar height again.
         */
        private var insetsApplied: Boolean = false

        constructor(
            activity: BundleDetailsActivity,
            toolbar: Toolbar,
            txtTitleToolbar: TextView,
            appBarLayout: AppBarLayout,
            imgVoucherBundle: ImageView,
            toolbarShadowView: View
        ) : this() {
            this.activity = activity
            this.toolbar = toolbar
            titleView = txtTitleToolbar
            this.appBarLayout = appBarLayout
            imageView = imgVoucherBundle
            shadowView = toolbarShadowView
            // On Lollipop and later the window draws its own system bar backgrounds. On
            // Marshmallow and later the assignment replaces all UI flags and starts with dark
            // status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            ViewCompat.setOnApplyWindowInsetsListener(
                this.appBarLayout,
                this
            )
            this.activity.setSupportActionBar(this.toolbar)
            this.toolbar.setBackgroundColor(ContextCompat.getColor(this.activity,
                R.color.asphalt_white
            ))
            // Background alpha 0 hides the white color until onOffsetChanged raises it.
            this.toolbar.getBackground().setAlpha(0)
            // 4dp converted with system display metrics and truncated to whole pixels: at density
            // 2.625 it is 10.5 and becomes 10.
            ViewCompat.setElevation(
                this.toolbar,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().getDisplayMetrics()).toInt().toFloat()
            )
            this.titleView.setAlpha(0f)

            val actionBar = this.activity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white)
            }
            // Registered last, so offset callbacks arrive only after every view field and the
            // action bar are set up.
            this.appBarLayout.addOnOffsetChangedListener(this)
        }

        /**
         * scrollDistance is |offset| divided by (image height minus toolbar height). With 600 and
         * 150 px the range is 450: offset -135 gives 0.30 and alpha round(0.30*230+25)=94, while
         * -450 gives 1.0 and 255. Below 0.30 it stays transparent, so alpha jumps from 0 to 94;
         * past 1.0 it is held fully opaque.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (verticalOffset == 0)
                makeToolbarTransparent(this)
            else {
                val imageHeight = imageView.height
                val toolbarHeight = toolbar.height

                val DISPLAY_THRESHOLD = 0.30
                // A zero range turns any nonzero offset into infinity, which takes the fully
                // opaque branch; a negative range gives a negative distance, which keeps it
                // transparent.
                val scrollRange = imageHeight - toolbarHeight
                val scrollDistance = Math.abs(verticalOffset).toDouble() / scrollRange

                if (scrollDistance < DISPLAY_THRESHOLD)
                    makeToolbarTransparent(this)
                else if (scrollDistance >= DISPLAY_THRESHOLD && scrollDistance <= 1.0) {
                    val alpha = (scrollDistance.toFloat() * 230f + 25f).roundToInt()
                    makeToolbarOpaque(this)
                    updateToolbarAlpha(this, scrollDistance, alpha)
                } else if (scrollDistance > 1.0) {
                    makeToolbarOpaque(this)
                    updateToolbarAlpha(this, 1.0, 255)
                }
            }
        }

        override fun onApplyWindowInsets(
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Padding is set, not added, so repeated dispatches keep it equal to the current top
            // inset.
            toolbar.setPaddingRelative(
                0,
                insets.systemWindowInsetTop,
                0,
                0
            )
            val statusBarHeight = insets.systemWindowInsetTop
            if (!insetsApplied) {
                insetsApplied = true
                shadowView.layoutParams.height += statusBarHeight
                // Reassigning the params object makes the view lay out again with the grown
                // height.
                shadowView.layoutParams = shadowView.layoutParams
            }
            // Start consuming insets, since we've handled them.
            return insets.consumeSystemWindowInsets()
        }

        companion object {

            /**
             * Expanded look: it hides the background and title and shows the white close icon. On
             * Marshmallow and later it clears all UI flags, including the light-status-bar one.
             */
            private fun makeToolbarTransparent(u: BundleToolbarController) {
                u.toolbar.getBackground().setAlpha(0)
                u.titleView.alpha = 0f
                val actionBar = u.activity.supportActionBar
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    u.activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }

            /**
             * Collapsed look: it shows the black back arrow and dark status bar icons;
             * transparency is left to updateToolbarAlpha.
             */
            private fun makeToolbarOpaque(u: BundleToolbarController) {
                val actionBar = u.activity.supportActionBar
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    u.activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }

            /**
             * Title alpha follows scrollDistance directly, while the background takes the separate
             * 0 to 255 alpha.
             */
            private fun updateToolbarAlpha(u: BundleToolbarController, scrollDistance: Double, alpha: Int) {
                u.titleView.alpha = scrollDistance.toFloat()
                u.toolbar.getBackground().setAlpha(alpha)
            }
        }
    }
}
