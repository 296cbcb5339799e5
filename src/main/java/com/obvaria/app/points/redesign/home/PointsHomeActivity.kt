/*
 * Shows the user's points balance, token count, expiry card and leaderboard entry, filling them
 * from the callbacks that RewardsPointsPresenter.loadPoints invokes on every resume. onCreate
 * injects dependencies, sets the loading look and wires throttled click streams to navigation,
 * refresh, the game and the product picker. When loading finishes, the data group is revealed and
 * a first-run tooltip walkthrough may start: balance, then expiry or token, then token, then
 * deals. Each tooltip's dismissal stores flags in PointsPreferences and triggers the next step.
 * balanceTooltipShown blocks reloads while the walkthrough runs, and presenter.currentPoints
 * carries the last counted value between count-up animations.
 */
package com.obvaria.app.points.redesign.home

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.core.ContactsStore
import app.core.CurrencyFormatter3
import app.core.NetworkStatus
import app.core.DrawableUtils
import javax.inject.Inject
import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import app.core.PointsBalanceRepository
import app.core.DepsProvider
import app.core.PointsEventTracker
import app.core.PointsEvents.SectionInfo
import app.core.PointsPreferences
import app.core.ProductPicker
import app.core.RewardsPointsPresenter
import app.core.SegmentationDelegate
import app.core.ServiceSelectedEvent
import com.obvaria.app.points.expiry.PointsExpiryActivity
import com.obvaria.app.points.game.GameActivity
import com.obvaria.app.points.leaderboard.LeaderBoardActivity
import com.obvaria.asphalt.tooltip.AsphaltToolTip
import com.obvaria.asphalt.tooltip.ToolTipData
import com.obrivia.app.R
import com.jakewharton.rxbinding.view.RxView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_points_home_redesign.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Passes itself to ProductPicker as its context and callback when the order-now controls are
 * tapped.
 */
class PointsHomeActivity : AppCompatActivity(), ProductPicker.Callback2 {
    @Inject
    lateinit var rewardsApi: PointsBalanceRepository
    @Inject
    lateinit var paySdk: ContactsStore
    @Inject
    lateinit var firebaseRemoteConfigService: LocalizedStringProvider
    @Inject
    lateinit var eventTracker: PointsEventTracker
    @Inject
    lateinit var userService: LanguageResolver
    @Inject
    lateinit var preference: PointsPreferences

    /**
     * Holds the most recently opened product picker and is replaced on every order-now tap;
     * onBackPressed reads it so Back closes the picker card before leaving the screen.
     */
    private var cardDialog: ProductPicker? = null

    /**
     * Becomes true when the balance tooltip appears and is cleared only when the deals tooltip is
     * dismissed; while it is true, fetchAndUpdateUserBalance does nothing, so resumes and refresh
     * taps during the walkthrough do not reload.
     */
    private var balanceTooltipShown = false
    /**
     * Analytics origin of this visit, read from the "source" extra; any value other than "Home"
     * triggers a service-selected event in onCreate.
     */
    private var source = "Home"
    /**
     * Assigned in onCreate after injection; reading it earlier throws
     * UninitializedPropertyAccessException. Its currentPoints is the starting value of the next
     * count-up.
     */
    lateinit var presenter: RewardsPointsPresenter
    private var component: SegmentationDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).pointsActivityInjector().injectHomeActivity(this)
        component = (applicationContext as DepsProvider).appComponent().launcher().orderSummaryContract.bottomSheet
        // Lets content draw under the status bar; the insets listener below moves the toolbar back
        // down by the status bar height.
        CurrencyFormatter3.makeStatusBarTransparent(window)
        setContentView(R.layout.activity_points_home_redesign)

        // An empty title leaves only the back arrow in the action bar.
        toolBar.title = ""
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // getStringExtra returns null when the extra is absent, so the elvis falls back to "Home".
        source = intent.getStringExtra("source") ?: "Home"
        // Starts in the loading look: data hidden and shimmers shown until loadPoints' completion
        // callback swaps them.
        group_data.visibility = View.GONE
        shimmer_user_info.visibility = View.VISIBLE
        shimmer_view_data.visibility = View.VISIBLE

        presenter = RewardsPointsPresenter(rewardsApi, firebaseRemoteConfigService)
        // Every tappable view emits through throttleFirst(200 ms): the first tap passes and taps
        // within the next 200 ms are dropped, which prevents double launches. For example, taps at
        // 0, 150 and 250 ms let 0 and 250 through.
        RxView.clicks(layout_leader_board)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val intent = Intent(this, LeaderBoardActivity::class.java)
                intent.putExtra("source", "GoPoints")
                startActivity(intent)
                trackSection("LeaderBoard")
            }

        RxView.clicks(layout_points_expiry)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val intent = Intent(this, PointsExpiryActivity::class.java)
                intent.putExtra("source", "GoPoints")
                startActivity(intent)
                trackSection("Expiry")
            }

        // The play button and the token illustration both open the game.
        RxView.clicks(btn_play_token)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                launchGame(this)
            }

        // Both refresh controls rerun the balance load; nothing happens while the balance tooltip
        // flag is set.
        RxView.clicks(btn_refresh)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshBalance(this)
            }

        RxView.clicks(txt_refresh)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshBalance(this)
            }

        RxView.clicks(btn_deals)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { launchDealsApp(this) }

        RxView.clicks(illustration_token_available)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { launchGame(this) }

        RxView.clicks(deals_card)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { launchDealsApp(this) }

        // The order-now button and the no-token illustration both open the product picker.
        RxView.clicks(btn_order_now)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showCardDialog(this) }

        RxView.clicks(illustration_no_token)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showCardDialog(this) }

        // Copies the top system inset into the toolbar's top margin, for example a 24 px status
        // bar gives topMargin 24. The insets are then consumed so that child views do not apply
        // them again.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { _, insets ->
            val layoutParam = toolBar.layoutParams as FrameLayout.LayoutParams
            layoutParam.topMargin = insets.systemWindowInsetTop
            toolBar.layoutParams = layoutParam
            insets.consumeSystemWindowInsets()
        }

        if (source != "Home") {
            // -1L is sent when paySdk has no last known balance.
            val segment = ServiceSelectedEvent(source, rewardsApi.prefs.getCurrentBalance(), rewardsApi.prefs.getCurrentToken(),
                    paySdk.lastKnownBalance?.balance ?: -1L, userService.customerId, "Go-Points", rewardsApi.prefs.getExpiryBalance())
            eventTracker.trackServiceSelected(segment)
        }

        // Sets the placeholder icons shown beside the score and the refresh label.
        txtScore.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(this, R.drawable.ic_go_points_loading), null, null, null)
        txt_refresh.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(this, R.drawable.ic_refresh), null, null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Routes the toolbar arrow through onBackPressed so an open picker card is dismissed
        // first; super's result is still returned.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun trackSection(section: String) {
        // Balance and token values are read from prefs at tap time, so they reflect the last
        // stored values rather than what is on screen.
        val sectionInfo = SectionInfo(section, source = source, currentBalance = rewardsApi.prefs.getCurrentBalance(),
                customerId = userService.customerId, currentToken = rewardsApi.prefs.getCurrentToken())
        eventTracker.trackSectionTap(sectionInfo)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so counts are fresh after returning from the game, expiry or
        // leaderboard screens.
        fetchAndUpdateUserBalance()
    }

    /**
     * Hands loadPoints six callbacks in order: points state, token state, wallet expiry data,
     * failure, loading start and completion. When offline it shows a dialog instead, whose retry
     * reruns this method and whose cancel finishes the activity.
     */
    private fun fetchAndUpdateUserBalance() {
        if (!balanceTooltipShown) {
            if (NetworkStatus.isNetworkAvailable()) {
                presenter.loadPoints(
                        { state, points -> updatePointsCounter(this, state, points) },
                        { state, tokens -> updateTokenState(this, state, tokens) },
                        { walletResponse ->
                            walletResponse?.let {
                                it.balance?.let {
                                    // A positive balance reads, for example, "<formatted 250> will
                                    // be expired on <expiryDate>"; zero or negative balances show
                                    // the no-expiry text.
                                    if (it > 0) {
                                        layout_points_expiry.setTitleDescription("Expiring points",
                                                String.format("%1\$s will be expired on %2\$s", CurrencyFormatter3.formatPointBalance(this, it),
                                                        walletResponse.expiryDate))
                                    } else {
                                        layout_points_expiry.setTitleDescription("Expiring points", "No points are going to be expired soon.")
                                    }
                                }
                                layout_points_expiry.visibility = View.VISIBLE
                            } ?: hideExpiryCard(this)
                        },
                        {
                            // On failure, shows the token error group and points state 4 with -1.
                            updateTokenState(this, 1, -1)
                            updatePointsCounter(this, 4, -1)
                        },
                        { showLoading(this) },
                        {
                            // Completion order matters: the data becomes visible and the shimmers
                            // go away before a tooltip is anchored to those views.
                            group_data.visibility = View.VISIBLE
                            updateLeaderBoardVisibility(this)
                            hideShimmers(this)
                            showNextTooltip(this)
                        }
                )
                // Initials are set right after the request starts and do not wait for the load to
                // finish.
                txtUserName.text = RewardsPointsPresenter.toInitials(userService.getCurrentCustomerName())
            } else {
                CurrencyFormatter3.showNoNetworkDialogWithRequestCode(this, 102, { refreshBalance(this) }, { finish() })
            }
        }
    }


    // 3: no points yet, 4: balance could not be loaded, 5: count up to the new balance
    private fun updatePointsCounter(pointsHomeView: PointsHomeActivity, state: Int, updatedPoints: Long) {
        // The progress bar is hidden for every state; any state other than 3, 4 or 5 changes
        // nothing else.
        progress_bar.visibility = View.GONE
        when (state) {
            3 -> {
                txt_refresh.visibility = View.GONE
                txtScore.visibility = View.VISIBLE
                txtScore.text = "No points yet"
            }
            4 -> {
                // The formatted text is written, but the score view is hidden and the refresh
                // label is shown instead.
                txtScore.text = CurrencyFormatter3.formatPointBalance(this, updatedPoints)
                txt_refresh.visibility = View.VISIBLE
                txtScore.visibility = View.GONE
            }
            5 -> {
                txt_refresh.visibility = View.GONE
                txtScore.visibility = View.VISIBLE
                showCounterAnimation(updatedPoints)
            }
        }
    }

    private fun showCounterAnimation(updatedPoints: Long) {
        // Counts from the last finished value to the new one over 600 ms; the Long is truncated to
        // Int. For example, 120 to 500 shows 310 halfway through.
        val startValue = presenter.currentPoints
        val endValue = updatedPoints.toInt()
        val animator = ValueAnimator.ofInt(startValue, endValue)
        // Uses English-locale symbols with the pattern "#,##0.###"; values are integers, so no
        // fraction digits appear.
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = '.'
        val format = DecimalFormat("#,##0.###", symbols)
        animator.setEvaluator(IntEvaluator())
        animator.addUpdateListener {
            // The guard is needed because the custom evaluator returns Any.
            if (it.animatedValue is Int) {
                txtScore.text = format.format(it.animatedValue) +
                        (if (endValue == 0) " point" else " " + resources.getQuantityString(2131755022, endValue))
            }
        }
        // remember the shown value once the count-up has finished
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Stores the new value only after the count-up ends, so the next animation starts
                // from it.
                presenter.currentPoints = endValue
            }
        })
        animator.duration = 600L
        animator.start()
    }


    /**
     * Interpolates linearly and truncates toward zero: start 100, end 200 and fraction 0.25 give
     * 125. Any Number is accepted; other types throw ClassCastException.
     */
    class IntEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
            val startInt = (startValue as Number).toInt()
            return (startInt + fraction * ((endValue as Number).toInt() - startInt)).toInt()
        }

    }

    // 0: no tokens, 1: tokens could not be loaded, 2: tokens available
    private fun updateTokenState(pointsHomeView: PointsHomeActivity, tokenState: Int, currentToken: Long) {
        // The user info block is shown for every state. States 0, 1 and 2 each make exactly one
        // token group visible; other values leave the groups unchanged.
        layout_user_info.visibility = View.VISIBLE
        when (tokenState) {
            0 -> {
                group_no_tokens.visibility = View.VISIBLE
                group_token_error.visibility = View.GONE
                group_token_available.visibility = View.GONE
            }
            1 ->  {
                group_no_tokens.visibility = View.GONE
                group_token_error.visibility = View.VISIBLE
                group_token_available.visibility = View.GONE
            }
            2 -> {
                // Shows the token count as plain digits, without a formatter.
                txt_token_balance.text = currentToken.toString()
                group_no_tokens.visibility = View.GONE
                group_token_error.visibility = View.GONE
                group_token_available.visibility = View.VISIBLE
            }
        }
    }


    private fun showLoading(pointsHomeView: PointsHomeActivity) {
        // Hides the score and all token groups so stale values are not visible during a reload.
        token_shimmer_view.visibility = View.VISIBLE
        progress_bar.visibility = View.VISIBLE
        txtScore.visibility = View.GONE
        txt_refresh.visibility = View.GONE
        group_no_tokens.visibility = View.GONE
        group_token_error.visibility = View.GONE
        group_token_available.visibility = View.GONE
    }


    private fun hideShimmers(pointsHomeView: PointsHomeActivity) {
        token_shimmer_view.visibility = View.GONE
        shimmer_view_data.visibility = View.GONE
        shimmer_user_info.visibility = View.GONE
    }

    private fun hideExpiryCard(pointsHomeView: PointsHomeActivity) {
        layout_points_expiry.visibility = View.GONE
    }

    private fun updateLeaderBoardVisibility(pointsHomeView: PointsHomeActivity) {
        // The leaderboard shows only when the remote flag is true; it defaults to false.
        if (!firebaseRemoteConfigService.provider.getBoolean("points_leaderboard_flag", false)) {
            layout_leader_board.visibility = View.GONE
            return
        }
        layout_leader_board.visibility = View.VISIBLE
    }

    private fun showCardDialog(pointsHomeView: PointsHomeActivity) {
        // A new picker is built on every tap, with the large-car option taken from remote config.
        cardDialog = ProductPicker(pointsHomeView, firebaseRemoteConfigService.provider.getBoolean("feature_go_car_large_enabled", false))
        // The adapter is attached before the card is shown.
        cardDialog?.recyclerView?.adapter = cardDialog?.adapter
        cardDialog?.card?.show()
    }

    private fun launchGame(pointsHomeView: PointsHomeActivity) {
        val intent = Intent(pointsHomeView, GameActivity::class.java)
        intent.putExtra("source", "GoPoints")
        pointsHomeView.startActivity(intent)
        pointsHomeView.trackSection("Play Token")
    }

    private fun refreshBalance(pointsHomeView: PointsHomeActivity) {
        pointsHomeView.fetchAndUpdateUserBalance()
    }

    private fun launchDealsApp(pointsHomeView: PointsHomeActivity) {
        // Passes the remote deep link (default "") and two launchers: one that opens it as a URI
        // and a fallback action intent. Both are limited to this app's package. The section is
        // tracked whichever launcher runs.
        RewardsPointsPresenter.openDeepLink(firebaseRemoteConfigService.getString("deals_card_deeplink", ""), {
            val intent = Intent()
            intent.data = Uri.parse(it)
            intent.`package` = pointsHomeView.packageName
            pointsHomeView.startActivity(intent)
        }) {
            val intent = Intent("gojek.godeal.redesign")
            intent.`package` = pointsHomeView.packageName
            pointsHomeView.startActivity(intent)
        }
        pointsHomeView.trackSection("Go-Deals")
    }

    private fun resetBalanceTooltipShown(pointsHomeView: PointsHomeActivity) {
        pointsHomeView.balanceTooltipShown = false
    }

    override fun onBackPressed() {
        val picker = cardDialog

        // Back first closes an open picker card; only when no card is showing does the activity go
        // back.
        if (picker != null && picker.card.isShowing) {
            picker.card.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    private fun showTokenBalanceToolTip() {
        val toolTipLoc1 = IntArray(2)
        token_card_view.getLocationOnScreen(toolTipLoc1)
        // The dismissal is posted to scrollView so the scroll runs on a later pass; the view is
        // scrolled to the bottom before the deals tooltip is shown.
        AsphaltToolTip(this, R.id.token_card_view, token_card_view, ToolTipData("Find your tokens here",
                "Get a token for every Gojek order and make sure you play ‘em!", R.drawable.ic_close, "Next"),
                 tooltipDismissListener = {
                    scrollView.post {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                        showDealsCardDelayed(this)
                    }
                }, animatePopup = true, toolTipOffset = 4.dip(this@PointsHomeActivity)).show()
    }

    /**
     * Converts dp to pixels with the display density; for example, 4.dip gives 12f at density 3.0.
     */
    private inline fun Int.dip(context: Context): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics)
    private fun showDealsCardDelayed(positions: PointsHomeActivity) {
        val toolTipLoc1 = IntArray(2)
        deals_card.getLocationOnScreen(toolTipLoc1)
        // Waits 200 ms on the main thread after the scroll to the bottom before anchoring the
        // deals tooltip.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val toolTipData = ToolTipData("And this is where you shop!",
                            "You can spend your points on vouchers here.", R.drawable.ic_close, "Cool, Got It")
                    // This is the final step: dismissing it stores the walkthrough flag and clears
                    // balanceTooltipShown, so later resumes and refreshes load again.
                    AsphaltToolTip(positions, R.id.deals_card, deals_card, toolTipData, tooltipDismissListener = {
                        preference.putBoolean("points_home_tool_tip", true)
                        resetBalanceTooltipShown(positions)
                    }, animatePopup = true, toolTipOffset = 4.dip(this@PointsHomeActivity)).show()
                }
    }

    /**
     * First step of the walkthrough. Its dismissal passes showExpiryTip whether the expiry feature
     * flag is on and the expiry card is visible, along with both the expiry and token tooltip
     * steps.
     */
    private fun showPointsBalanceToolTip() {
        val toolTipLoc2 = IntArray(2)
        layout_user_info.getLocationOnScreen(toolTipLoc2)
        val toolTipData = ToolTipData("This is your points, yay",
                "You’ll get more every time you play your tokens. Cha-ching!", R.drawable.ic_close, "Next")
        AsphaltToolTip(this@PointsHomeActivity, R.id.layout_user_info, layout_user_info, toolTipData,
                tooltipDismissListener = { RewardsPointsPresenter.showExpiryTip(firebaseRemoteConfigService.provider.getBoolean("points_expiry_enabled", false) && layout_points_expiry.visibility == View.VISIBLE, { showExpiryToolTip() }, this::showTokenBalanceToolTip) },
                animatePopup = true).show()
        // Set after show(), which blocks reloads until the deals tooltip is dismissed.
        balanceTooltipShown = true
    }

    private fun showNextTooltip(pointsHomeActivity: PointsHomeActivity) {
        // Once the walkthrough flag is stored, only the expiry tooltip can appear, and only once,
        // when its card is visible and its own flag is unset. Otherwise the walkthrough starts
        // from the balance tooltip.
        if (preference.getBoolean("points_home_tool_tip")) {
            if (layout_points_expiry.visibility == View.VISIBLE && !preference.getBoolean("points_home_expiry_tool_tip")) {
                showExpiryToolTip()
            }
        } else {
            if (!balanceTooltipShown && !balanceTooltipShown) {
                showPointsBalanceToolTip()
            }
        }
    }

    private fun showExpiryToolTip() {
        val toolTipLoc1 = IntArray(2)
        layout_points_expiry.getLocationOnScreen(toolTipLoc1)
        val toolTipData = ToolTipData("Now points have expiring dates!",
                "In every six months, your points will expire. Don't forget to exchange your points for vouchers!",
                R.drawable.ic_redeem, if (!preference.getBoolean("points_home_tool_tip")) "Next" else "Got It")
        AsphaltToolTip(this@PointsHomeActivity, R.id.layout_points_expiry, layout_points_expiry, toolTipData,
                tooltipDismissListener = {
                    scrollView.post {
                        // Marks the expiry tooltip as seen and continues to the token tooltip only
                        // while the walkthrough flag is still unset.
                        preference.putBoolean("points_home_expiry_tool_tip", true)
                        if (!preference.getBoolean("points_home_tool_tip")) {
                            showTokenBalanceToolTip()
                        }
                    }
                },
                animatePopup = true, toolTipOffset = 4.dip(this@PointsHomeActivity)).show()
    }
}
