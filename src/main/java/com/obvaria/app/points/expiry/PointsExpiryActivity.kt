/*
 * Shows the user's expiring points and reacts to the balance results that a PointsExpiryPresenter
 * reports through the WalletBalanceCallback methods this activity implements. onCreate injects the
 * dependencies, builds the presenter with this activity as its callback and starts the first
 * fetch. Each callback switches between the progress, content, empty-state and error views.
 * Dialogs can trigger a refetch, either directly or through request code 102 in onActivityResult.
 * Two tooltips chain through SharedPreferences flags: the onboarding tooltip leads on to the
 * info-icon tooltip until the info flag has been stored.
 */
package com.obvaria.app.points.expiry

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.view.OnApplyWindowInsetsListener
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.core.CurrencyFormatter3
import app.core.createServerErrorDialog
import app.core.PointsBalanceRepository
import app.core.PointsEventTracker
import app.core.CoreAuthService.Session2
import app.core.PointsExpiryPresenter
import app.core.PointsPreferences
import app.core.WalletBalanceCallback
import app.core.DepsProvider
import com.obvaria.app.points.info.MoreInfoActivity
import com.obvaria.asphalt.tooltip.AsphaltToolTip
import com.obvaria.asphalt.tooltip.ToolTipData
import com.obvaria.rewards.core.WalletBalanceResponse
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_points_expiry.*

class PointsExpiryActivity : AppCompatActivity(), WalletBalanceCallback {

    // Set by injectExpiryActivity in onCreate. Any read before that throws
    // UninitializedPropertyAccessException.
    @Inject
    internal lateinit var preference: PointsPreferences
    @Inject
    internal lateinit var rewardsApi: PointsBalanceRepository
    @Inject
    internal lateinit var eventTracker: PointsEventTracker

    // Built in onCreate only after injection, because its constructor receives the injected
    // fields.
    lateinit var presenter: PointsExpiryPresenter

    // Null until onCreateOptionsMenu inflates the menu. The info tooltip is anchored to this view.
    private var infoActionView: View? = null

    // The default is overwritten in onCreate by the "source" extra, which is null when the
    // launching intent lacks that extra.
    private var source: String? = "GoPoints"

    // Used as the retry action of both error dialogs to fetch the balance again.
    private fun refreshPoints(activity: PointsExpiryActivity) {
        activity.presenter.fetchBalance()
    }

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            (applicationContext as DepsProvider).pointsActivityInjector().injectExpiryActivity(this)
            CurrencyFormatter3.makeStatusBarTransparent(this.window)
            setContentView(R.layout.layout_points_expiry)
            source = intent.getStringExtra("source")
            presenter = PointsExpiryPresenter(rewardsApi, preference, eventTracker, source,
                this)
            presenter.fetchBalance()
            setSupportActionBar(tool_bar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
            supportActionBar?.setTitle("")
            txt_tool_bar.text = "Expiring points"
            // The status bar was made transparent above, so the toolbar's top margin is set to the
            // system inset. Consuming the insets stops other views from applying the same inset
            // again.
            ViewCompat.setOnApplyWindowInsetsListener(app_bar_layout,
                OnApplyWindowInsetsListener { v, insets ->
                    val params =
                        tool_bar.layoutParams as AppBarLayout.LayoutParams
                    params.topMargin = insets.systemWindowInsetTop
                    tool_bar.layoutParams = params
                    insets.consumeSystemWindowInsets()
                })

            btnSeeAll.setOnClickListener {
                val intent = Intent()
                intent.data = Uri.parse("gojek://godeals?source=Expiry Screen")
                // Restricting the package means only this app can resolve the deep-link intent.
                intent.`package` = packageName
                startActivity(intent)
            }
        }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        infoActionView = menu?.findItem(R.id.menu_info)?.actionView
        return super.onCreateOptionsMenu(menu)
    }

    // The home arrow goes back. Any other item opens the points terms page and tracks the event
    // with the cached balance values, which fall back to -1 and "" when their keys are missing.
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> onBackPressed()
            else -> {
                startActivity(Intent(this, MoreInfoActivity::class.java).putExtra(
                    "TermsAndConditionsActivity.URL",
                    "https://www.rewards.example/app/points"))
                val prefs = rewardsApi.prefs
                eventTracker.trackPointsEvent(
                    "GPTS: Expiry FAQ Selected",
                    Session2(
                        source,
                        prefs.sharedPreferences.getLong(prefs.balanceKey, -1L),
                        prefs.sharedPreferences.getLong(prefs.balanceTokenKey, -1L),
                        prefs.sharedPreferences.getLong(prefs.expiryBalanceKey, -1L),
                        prefs.sharedPreferences.getString(prefs.expiryDateKey, "") ?: ""
                    )
                )
            }
        }
        // Both branches fall through, so the superclass result is returned either way.
        return super.onOptionsItemSelected(item)
    }

    // Replaces the progress view with the content and shows the formatted balance.
    override fun setBalance(balance: Long) {
        txt_points_balance.text = CurrencyFormatter3.formatPointBalance(this,
            balance)
        layout_progress.visibility = View.GONE
        layout_expiry_layout.visibility = View.VISIBLE
    }

    // Hides the content and shows the no-network dialog with request code 102. Retry refetches the
    // balance, and the other action closes the screen.
    override fun networkError() {
        layout_expiry_layout.visibility = View.GONE
        CurrencyFormatter3.showNoNetworkDialogWithRequestCode(this, 102, {
            refreshPoints(this)
        }, {
            this.finish()
        })
    }

    // Unlike the network case, the content stays visible behind the server error dialog. Its retry
    // and close actions behave the same way.
    override fun serverError() {
        layout_expiry_layout.visibility = View.VISIBLE
        createServerErrorDialog(this, {
            refreshPoints(this)
        }, {
            this.finish()
        }).show()
    }

    // Request code 102 matches the one given to the no-network dialog, so returning from it
    // refetches the balance.
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code handed to the network error dialog; reload after it returns.
        if (requestCode == 102) {
            presenter.fetchBalance()
        }
    }

    // The expiring case shows the title and body text, reveals the voucher card with the formatted
    // balance and hides the empty state.
    override fun onLoaded(walletBalance: WalletBalanceResponse) {
        txt_expiry_title.text = "Some of your points are about to expire"
        txt_expiry_body.text = "Let's use it before it's gone!"
        txt_expiry_title.visibility = View.VISIBLE
        txt_expiry_body.visibility = View.VISIBLE
        layout_progress.visibility = View.GONE
        layout_expiry_layout.visibility = View.VISIBLE
        layout_find_vouchers.visibility = View.VISIBLE
        layout_find_vouchers.setTitleDescription("Expiring points", String.format(
            "Let's use it before it's gone!",
            walletBalance.expiryDate),
            CurrencyFormatter3.formatPointBalance(this, walletBalance.balance)
                .toString()
        )
        layout_no_expiry_points.visibility = View.GONE
    }

    // The no-expiry case shows the empty-state layout and hides the voucher card. The title and
    // body text are updated but stay hidden.
    override fun onRetry() {
        txt_expiry_title.visibility = View.GONE
        txt_expiry_body.visibility = View.GONE
        txt_expiry_title.text = "You don't have any expiring points"
        txt_expiry_body.text = "Make sure you don't let any of your points gone by using it before they expire."
        layout_progress.visibility = View.GONE
        layout_expiry_layout.visibility = View.VISIBLE
        layout_find_vouchers.visibility = View.GONE
        layout_no_expiry_points.visibility = View.VISIBLE
    }

    // Anchored to the menu's info action view. Dismissing the tooltip stores
    // points_expiry_info_tool_tip as true, which changes the onboarding button label and stops the
    // chaining.
    override fun showMoreInfoToolTip() {

        val locations = IntArray(2)
        infoActionView?.getLocationOnScreen(locations)

        val view = infoActionView

        val toolTip = AsphaltToolTip(
            this,
            R.id.menu_info,
            view,
            ToolTipData(
                "Learn more about it!",
                "To know more about expiring points, you can read the details by tapping the icon above.",
                R.drawable.ic_about,
                "Got It"
            ),
            {
                preference.sharedPreferences.edit().putBoolean(
                    "points_expiry_info_tool_tip",
                    true
                ).apply()
            },
            true,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                resources.displayMetrics
            )
        )
        toolTip.show()

    }

    // The button reads "Got It" when the info tooltip has already been seen and "Next" otherwise.
    // Dismissal stores points_expiry_tool_tip.
    override fun showOnBoardingToolTip() {
        val locations = IntArray(2)
        layout_find_vouchers.getLocationOnScreen(locations)

        val toolTip = AsphaltToolTip(
            this,
            R.id.layout_find_vouchers,
            layout_find_vouchers,
            ToolTipData(
                "Find your expiring points here",
                "Don't lose track of your expiring points. Let's use it before it's gone.",
                R.drawable.ic_exp_date,
                when (preference.sharedPreferences.getBoolean("points_expiry_info_tool_tip", false)) {

                    true -> "Got It"

                    else -> "Next"

                }
            ),
            {
                preference.sharedPreferences.edit().putBoolean(
                    "points_expiry_tool_tip",
                    true
                ).apply()
                // If the info flag is still unset, the info-icon tooltip is shown next through the
                // presenter's contract, so the two tooltips appear in sequence.
                if (!presenter.preference.sharedPreferences.getBoolean("points_expiry_info_tool_tip",
                        false
                    )
                ) {
                    presenter.contract.showMoreInfoToolTip()
                }
            },
            true,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            )
        )
        toolTip.show()
    }

}
