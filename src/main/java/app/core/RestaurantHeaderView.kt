/*
 * Builds a collapsing restaurant header whose toolbar becomes the activity's support action bar,
 * and fades a black tint onto the toolbar and status bar as the header collapses. Once attached,
 * an offset listener calls handleSizeChange. It turns the app bar's offset into the distance still
 * left to collapse and passes it to setToolbarAlpha. That method picks a stepped alpha from 0 to
 * 180 and applies it to the toolbar background and the status bar. It rescales the alpha for the
 * white title and gives the icons the inverse. ShimmerHideAction hides the shimmer and ends the
 * load subscription held through loadImageHolder.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.support.design.widget.AppBarLayout
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.View
import com.obrivia.app.R
import kotlinx.android.synthetic.main.restaurant_header_image.view.*
import rx.Subscription
import rx.functions.Action1
import kotlin.math.roundToInt

class RestaurantAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    private val scrollHelper: ProgressGauge
    private var titleColor: Int = 0
    /**
     * Setting this reapplies the titleColor and statusBarColor saved by the last setToolbarAlpha
     * call, and resets the status-bar scrim to transparent.
     */
    var scrimVisible = true
        set(value) {
            field = value
            collapsingLayout.statusBarScrim = ColorDrawable(Color.TRANSPARENT)
            emptyToolbar.setTitleTextColor(titleColor)
            (context as Activity).setStatusBackgroundColor(statusBarColor)
        }
    private var statusBarColor: Int = 0
    private var supportActionBar: ActionBar? = null
    val loadImageHolder = SubscriptionHolder()
    var loadImageSubscription: Subscription? by loadImageHolder
    /**
     * While true, handleSizeChange ignores offset changes, so the toolbar keeps its current tint.
     */
    var locked = false
    var title: String = ""

    init {
        View.inflate(context, R.layout.restaurant_header_image, this)
        (context as AppCompatActivity).setSupportActionBar(this.emptyToolbar)
        supportActionBar = (context as AppCompatActivity).supportActionBar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.icon_back_new)
            setTitle("")
        }
        (context as Activity).setStatusBackgroundColor(Color.TRANSPARENT)
        RegexUtil.setLightStatusBar(context as Activity, false)

        emptyToolbar.setBackgroundColor(Color.TRANSPARENT)
        emptyToolbar.setTitleTextColor(Color.TRANSPARENT)

        collapsingLayout.setTitle("")
        collapsingLayout.setCollapsedTitleTypeface(FontLoader.load(context, R.font.agenda_bold))
        collapsingLayout.setCollapsedTitleTextColor(Color.WHITE)

        collapsingLayout.setExpandedTitleTypeface(FontLoader.load(context, R.font.agenda_bold))
        collapsingLayout.setExpandedTitleTextColor(ColorStateList.valueOf(Color.WHITE))
        collapsingLayout.statusBarScrim = ColorDrawable(Color.TRANSPARENT)
        // The header and image are half the display width tall, so a 1080 px wide screen gives 540
        // px.
        collapsingLayout.setHeight(this.displayMetrics.widthPixels / 2)
        imgRestaurant.setHeight(this.displayMetrics.widthPixels / 2)

        // totalScrollRange may still be zero before layout, so setToolbarAlpha reads the app bar's
        // current range.
        scrollHelper = ProgressGauge(totalScrollRange)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        addOnOffsetChangedListener(AppBarOffsetListener(::handleSizeChange))
    }

    fun setToolbarAlpha(verticalOffset: Int) {
        val alpha: Int
        // At or beyond the full range the header is fully expanded, and the toolbar is fully
        // transparent.
        if (verticalOffset >= totalScrollRange) {
            alpha = 0
        } else {
            // The alpha drops in steps while the header collapses, scaled to the total scroll range
            val topAlpha = (300f / totalScrollRange * 49f).roundToInt()
            val bottomAlpha = (300f / totalScrollRange * 20f).roundToInt()
            // With a range of 300, topAlpha is 49 and bottomAlpha is 20, so a remaining distance
            // of 150 gives 180 - 20 * (150 / 49) = 180 - 60 = 120. A remaining distance of 0
            // (fully collapsed) gives 180.
            alpha = 180 - (bottomAlpha * (verticalOffset / topAlpha))
        }
        // Skips the work when the tint is unchanged. This relies on the toolbar background being a
        // ColorDrawable, which init and this method set.
        if (alpha == (emptyToolbar.background as ColorDrawable).alpha) {
            return
        }
        val colorTrans = (ColorDrawable(Color.BLACK))
        val colorWhite = (ColorDrawable(Color.WHITE))
        colorTrans.alpha = alpha
        // Rescales 0..180 to 0..255, so a fully collapsed bar shows an opaque white title.
        colorWhite.alpha = (alpha / 180f * 255f).roundToInt()
        statusBarColor = colorTrans.color
        titleColor= colorWhite.color
        emptyToolbar.background = colorTrans
        emptyToolbar.setTitleTextColor(colorWhite.color)
        (context as Activity).setStatusBackgroundColor(colorTrans.color)
        // Icons get the inverse alpha: 180 while expanded, falling to 0 when the tint reaches 180.
        applyAlphaToToolbar(180 - alpha)
    }


    private fun applyAlphaToToolbar(alpha: Int) {
        val icon = emptyToolbar.navigationIcon
        // Only the first layer of a LayerDrawable icon is faded, and other icon types keep their
        // alpha.
        if (icon is LayerDrawable) {
            val iconTint = icon.getDrawable(0)
            iconTint.notNull { it.alpha = alpha }
        }

        val menu = emptyToolbar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val iconMenu = item.icon
            if (iconMenu is LayerDrawable) {
                val iconMenuTint = iconMenu.getDrawable(0)
                iconMenuTint.notNull { iconMenuTint.alpha = alpha }
            }

            (item.actionView as? LoadingOverlay)?.setBackgroundAlpha(alpha)
        }
    }

    private fun handleSizeChange(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!locked) {
            // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
            // totalScroll is the distance still left to collapse.
            val totalScroll: Int = appBarLayout.totalScrollRange + verticalOffset
            scrimVisible = totalScroll != 0
            setToolbarAlpha(totalScroll)
        }
    }

    class ShimmerHideAction(private val header: RestaurantAppBar) : Action1<Boolean> {

        override fun call(loaded: Boolean) {
            // Copies the app bar's current scroll range into the gauge, because the value read in
            // init may have been zero.
            header.scrollHelper.totalRange = header.totalScrollRange
            header.shimmerImgRestaurant.hide()
            header.loadImageSubscription?.unsubscribe()
        }

    }
}
