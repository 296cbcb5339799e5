/*
 * Shows one voucher's details and runs the actions on it. The launching intent supplies the
 * voucher id, type, position and source. VoucherDetailPresenter loads the voucher, or a parcelled
 * voucher is shown directly, and the result arrives in updateView. updateView picks the pricing,
 * button text and visibility from voucherType and the availability status. The buy button sends
 * each voucher type to the purchase sheet, the apply flow or the use flow. Outcomes return through
 * the VoucherDetailView callbacks and through onActivityResult with request codes 121 and 1024.
 * Scrolling the app bar fades the toolbar and switches it between transparent and opaque;
 * isToolbarTransparent tracks that state and also picks the share icon. onDestroy clears the
 * presenter's and the formatter's subscriptions.
 */
package com.obvaria.rewards.details

import app.core.GoogleApiConnector
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R as KilatR
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.food.deps.GfRepositoryModule
import com.obvaria.food.model.Discovery
import com.obvaria.food.network.api.FoodApi
import com.obvaria.food.network.api.PoiApi
import app.core.LauncherProvider
import com.obvaria.rewards.batch.VoucherBatchResponse
import app.core.DepsProvider
import com.obvaria.rewards.vouchers.MyVoucherActivity
import com.obrivia.app.R
import com.google.gson.Gson
import rx.android.schedulers.AndroidSchedulers
import app.core.IconTextRow
import app.core.ProductPicker
import app.core.ContactsStore
import app.core.AnalyticsEvent2
import app.core.PreferenceStore6
import app.core.Inject
import android.support.v4.view.ViewCompat
import app.core.IntentResolver
import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import rx.Observable
import app.core.PointsBalanceRepository
import app.core.PointsPreferences
import app.core.PriceRowView
import app.core.RewardsPurchaseModels
import app.core.RewardsResultListener
import rx.schedulers.Schedulers
import app.core.TimeAgoFormatter
import app.core.MapTrackerEvent
import com.jakewharton.rxbinding.view.RxView
import app.core.VoucherAnalytics
import core.VoucherAvailabilitySheet
import app.core.VoucherBottomSheet
import app.core.SlideToRedeemDialog
import app.core.VoucherCodeView
import app.core.VoucherDetailPresenter
import app.core.VoucherBatchEntry
import app.core.VoucherPurchaseCard
import app.core.VoucherRepository
import app.core.VoucherResult
import app.core.VoucherDetailView
import app.core.openTopup
import app.core.CurrencyFormatter3.formatNumericString
import app.core.CurrencyFormatter3.getWidthMinusDimension
import app.core.CurrencyFormatter3.getServiceType
import app.core.CurrencyFormatter3.getVoucherId
import core.getVoucherCost
import app.core.CurrencyFormatter3.loadVoucherIcon
import core.isAvailableForPurchase
import core.isForDeals
import core.isMarketingVoucher
import core.loadV2VoucherDetailsImage
import app.core.CurrencyFormatter3.animateViewWithOffset
import app.core.CurrencyFormatter3.showNoNetworkDialog
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view, the purchase sheet's listener and the allocation sheet's result
 * listener, so most of its callbacks are driven from those objects rather than from user input
 * directly.
 */
class VoucherDetailsV2Activity : AppCompatActivity(), VoucherDetailView, VoucherPurchaseCard.PurchaseListener, RewardsResultListener {

    /**
     * Holds the toolbar color and background state, the button's normal text and the
     * redemption-time refresh, and supplies the context for drawables; its subscriptions are
     * cleared in onDestroy.
     */
    private lateinit var detailViewModel: TimeAgoFormatter
    private lateinit var viewModel: VoucherViewModel
    /**
     * Created in initializeView after injection; it owns voucherDetail, terms and the ready flag
     * that the rest of the screen reads.
     */
    internal lateinit var detailPresenter: VoucherDetailPresenter
    /**
     * Stays null until showVoucherSheetCar; back dismisses its card when showing.
     */
    private var carBottomSheet: ProductPicker? = null
    /**
     * Assigned only in showUnassignedVoucherSheet; showVoucherPrompt, showVoucherDialog and
     * onFailed use it, so the sheet must have been shown before those callbacks arrive, otherwise
     * the lateinit access throws.
     */
    private lateinit var unassignedVoucherBottomSheet: VoucherBottomSheet
    /**
     * Its alpha is kept equal to the toolbar background alpha by updateToolbarAlpha.
     */
    internal lateinit var colorDrawable: ColorDrawable
    internal lateinit var deeplinkParser: IntentResolver

    /**
     * Comes from the voucher_id extra and is replaced by showVoucherCode when the screen switches
     * to the code view.
     */
    internal lateinit var voucherId: String
    /**
     * onBackPressed dismisses its card and detaches its loader overlay when either is active.
     */
    internal var voucherSheet: SlideToRedeemDialog? = null
    /**
     * Defaults to 1010, the same default used for the intent extra; showVoucherCode sets it to
     * 1020, which changes the buy-button dispatch and later reloads.
     */
    internal var voucherType = 1010
    private var isForDeals = false
    /**
     * Passed into the analytics events and to the purchase sheet.
     */
    private var voucherPosition = 0
    /**
     * When null, redirectToMyVoucher sends "My Account"; a value equal to "Shuffle", ignoring
     * case, makes updateView track the selection.
     */
    private var source: String? = null
    /**
     * Only the value 25 selects the first service label in the refreshVouchers event; any other
     * value selects the second.
     */
    private var serviceType: Int = 25

    /**
     * Last info card opened from the rows; back dismisses its full-screen card before anything
     * else.
     */
    internal var activeDialog: PreferenceStore6.VoucherDetailCard? = null
    /**
     * Built by initBottomSheetView and rebuilt by startPurchaseFlow if null; request 1024 delivers
     * the PIN into it.
     */
    private var purchaseSheet: VoucherPurchaseCard? = null
    /**
     * Turns a lowercased service type into a launch intent, or null when none matches.
     */
    private val router = PoiApi.ServiceIntentResolver()

    /**
     * Filled by injectVoucherDetails in onCreate, which must run before initializeView because the
     * presenter and the purchase sheet are built from these instances.
     */
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var eventTracker: VoucherAnalytics
    @Inject
    lateinit var preferences: PointsPreferences
    @Inject
    lateinit var rewardsClient: VoucherRepository
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var rewardsApi: PointsBalanceRepository
    @Inject
    lateinit var userService: LanguageResolver
    @Inject
    lateinit var remoteConfig: LocalizedStringProvider

    /**
     * Starts true to match the transparent toolbar set up in initializeView. Only setToolbarOpaque
     * and setToolbarTransparent flip it. It stops the offset listener from reapplying the same
     * style on every callback, and it picks the share icon color.
     */
    private var isToolbarTransparent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before super.onCreate so vector drawables from resources can be inflated for
        // this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).rewardsScreen().injectVoucherDetails(this)
        deeplinkParser = (applicationContext as LauncherProvider).launcher.dispatcher

        // Lets the window draw the status bar background, which the light status bar flags below
        // rely on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The layout must be set before initializeView, since getCachedView resolves ids with
        // findViewById.
        setContentView(R.layout.activity_voucher_details_v2)
        initializeView()
    }

    /**
     * Reads the extras, sizes the header image, builds the presenter and purchase sheet, and
     * styles the toolbar as transparent. It then starts loading and registers every click and
     * scroll listener. Loaded data comes back later through updateView or the error callbacks.
     */
    private fun initializeView() {
        viewModel = VoucherViewModel(this)
        // The intent must carry voucher_id; without it the !! throws and the screen does not open.
        voucherId = intent.getStringExtra("voucher_id")!!
        voucherType = intent.getIntExtra("voucher_type", 1010)
        voucherPosition = intent.getIntExtra("voucher_position", 0)
        isForDeals = intent.getBooleanExtra("is_for_deals", false)
        source = intent.getStringExtra("source")
        serviceType = intent.getIntExtra("service_type", 25)
        // The header image is half the value returned for a zero offset, truncated to Int first:
        // 1080 gives 540, and 1081 also gives 540.
        val imageHeight = getWidthMinusDimension(this@VoucherDetailsV2Activity, 0f).toInt() / 2
        val image = getCachedView(R.id.sv_voucher_image)!!
        image.layoutParams.height = imageHeight
        image.requestLayout()
        val toolbarTransparent = ContextCompat.getColor(this@VoucherDetailsV2Activity, R.color.opaque_ish_grey)
        colorDrawable = ColorDrawable(toolbarTransparent)
        detailViewModel = TimeAgoFormatter(this@VoucherDetailsV2Activity)
        // The activity passes itself as the view, so the presenter's results call back into the
        // methods below.
        detailPresenter = VoucherDetailPresenter(rewardsClient, rewardsApi, this)
        // Created here as well as lazily in startPurchaseFlow, so the sheet exists before any PIN
        // result arrives.
        initBottomSheetView()

        setSupportActionBar(getCachedView(R.id.tool_bar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (getCachedView(R.id.text_title_toolbar) as TextView).text = ""
        getCachedView(R.id.tool_bar)!!.background = ContextCompat.getDrawable(this@VoucherDetailsV2Activity, R.drawable.transparentonlybottomshadow)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_arrow_white)
        getCachedView(R.id.tool_bar)!!.setBackgroundResource(R.drawable.transparentonlybottomshadow)
        getCachedView(R.id.text_title_toolbar)!!.alpha = 0f
        // Loading starts before the listeners exist; clicks before the data arrives find
        // voucherDetail null and do nothing or pass null on.
        loadVoucherDataFromIntent()

        // Local alias passed to the opaque and transparent switches, which record the toolbar
        // style in it.
        val toolbarState = detailViewModel
        (getCachedView(R.id.app_bar_layout) as AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Fade the toolbar in while the header collapses
            val ratio = Math.abs(verticalOffset).toDouble() / appBarLayout.totalScrollRange
            updateToolbarAlpha((ratio * 255).toInt(), ratio)
            val toolbar = getCachedView(R.id.tool_bar) as Toolbar
            // The style switches only when the ratio crosses 1.0 in either direction; the flag
            // check makes each switch run once per crossing.
            if (ratio >= 1.0 && isToolbarTransparent) {
                setToolbarOpaque(toolbarState, toolbar)
            } else if (ratio < 1.0 && !isToolbarTransparent) {
                setToolbarTransparent(toolbar, toolbarState, getCachedView(R.id.text_title_toolbar) as TextView)
            }
        })

        // throttleFirst lets the first tap through and drops further taps for 200 ms. The timer
        // runs on the computation scheduler, and observeOn returns to the main thread because the
        // handlers touch views.
        val buyButton = getCachedView(R.id.btn_buy_voucher) ?: throw NullPointerException("view == null")
        // Ignore repeated taps on the buy button
        RxView.clicks(buyButton)
                .throttleFirst(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Type 1010 opens the purchase sheet, and 1040 applies the voucher. Any other
                    // type uses the voucher with the service type from its configs, and does
                    // nothing while the details are not loaded.
                    when (voucherType) {
                        1010 -> startPurchaseFlow(detailPresenter.voucherDetail)
                        1040 -> applyVoucher(voucherId)
                        else -> detailPresenter.voucherDetail?.let { detail ->
                            useVoucher(voucherId, getServiceType(detail.response.configs))
                        }
                    }
                }

        // Requests a new layout on each inset change and returns the insets unconsumed so children
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(getCachedView(R.id.app_bar_layout) as AppBarLayout) { view, insets ->
            view.requestLayout()
            insets
        }
        // The sheet is shown with its loading view before the request, so the allocation callbacks
        // find it initialized.
        getCachedView(R.id.btn_reservered_allocation)!!.setOnClickListener {
            showUnassignedVoucherSheet()
            detailPresenter.allocateVoucher(voucherId)
        }

        // Cards 103, 101 and 102 all read the presenter's terms; each is kept in activeDialog so
        // back can close it.
        getCachedView(R.id.layout_how_to_use)!!.setOnClickListener {
            activeDialog = PreferenceStore6.VoucherDetailCard(this, 103, detailPresenter.terms)
        }

        getCachedView(R.id.layout_voucher_info)!!.setOnClickListener {
            activeDialog = PreferenceStore6.VoucherDetailCard(this, 101, detailPresenter.terms)
        }

        getCachedView(R.id.layout_voucher_tnc)!!.setOnClickListener {
            activeDialog = PreferenceStore6.VoucherDetailCard(this, 102, detailPresenter.terms)
        }

        // Leaves for the voucher list and finishes this screen.
        getCachedView(R.id.btn_get_voucher_code)!!.setOnClickListener {
            redirectToMyVoucher()
        }
    }

    /**
     * The share item, the first in the menu, is visible only when the remote flag is on, the type
     * is 1010, details are loaded and the voucher is not a marketing voucher. The icon is white
     * over the transparent toolbar and black over the opaque one. invalidateOptionsMenu calls
     * after each toolbar switch and at the end of updateView make this run again with the current
     * state.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_v2_details, menu)
        val voucherType = voucherType
        val response = detailPresenter.voucherDetail?.response
        val remoteConfig = remoteConfig
        val isToolbarTrans = isToolbarTransparent

        // Sets the visibility and icon of the menu's first item; with a null menu both calls do
        // nothing.
        fun oc(toShow: Boolean, iconId: Int) {
            menu?.getItem(0)?.isVisible = toShow
            menu?.getItem(0)?.icon = ContextCompat.getDrawable(this@VoucherDetailsV2Activity, iconId)
        }
        if (remoteConfig.provider.getBoolean("voucher_details_share_enabled", false)
                && voucherType == 1010
                && response != null) {
            val shouldShowShareButton = !response.isMarketingVoucher()
            if (shouldShowShareButton) {
                val shareIcon = if (isToolbarTrans) R.drawable.share_ic_white else R.drawable.share_ic_black
                oc(true, shareIcon)
                return true
            }
        }
        // The hidden case still sets the icon with the same white or black choice.
        val shareIcon = if (!isToolbarTrans) R.drawable.share_ic_black else R.drawable.share_ic_white
        oc(false, shareIcon)
        return true
    }

    /**
     * Home acts as back. Share builds its text through loadVoucherIcon and opens a chooser titled
     * with the voucher title, and does nothing before the details load. Both paths still return
     * the result of super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.menu_share) {
            detailPresenter.voucherDetail?.let {
                val response = it.response
                loadVoucherIcon(response) { shareText ->
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(shareIntent, response.title))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initBottomSheetView() {
        // showVoucherCode is passed as a callback, so a finished purchase can switch this screen
        // to the code view.
        purchaseSheet = VoucherPurchaseCard(this, goPaySdk, rewardsClient, eventTracker, rewardsApi, source, remoteConfig, ::showVoucherCode, this, userService)
    }

    /** The purchase sheet asks for a GoPay top-up. */
    override fun onTopUp() {
        openTopup()
    }

    /*
    * Updates the title and toolbar background alpha while scrolling
    * */
    internal fun updateToolbarAlpha(alpha: Int, ratio: Double) {
        getCachedView(R.id.text_title_toolbar)!!.alpha = ratio.toFloat()
        val toolbarBackground = getCachedView(R.id.tool_bar)!!.background
        if (1 > alpha || 255 < alpha) {
            toolbarBackground.alpha = 255
            colorDrawable.alpha = 255
        } else {
            toolbarBackground.alpha = alpha
            colorDrawable.alpha = alpha
        }
    }

    /**
     * Records the opaque style in the formatter and adds a 4 dp elevation, converted to pixels and
     * truncated. The drawable assigned after setBackgroundColor replaces that color background.
     * The light status bar flag is applied after a hop through the io scheduler back to the main
     * thread. The menu is then rebuilt, and the flag set to false selects the black share icon.
     */
    internal fun setToolbarOpaque(toolbarState: TimeAgoFormatter, toolbar: Toolbar) {
        toolbarState.toolbarColor = KilatR.color.go_pin_color_white
        toolbarState.toolbarBackground = null
        toolbar.setBackgroundColor(ContextCompat.getColor(this, KilatR.color.go_pin_color_white))
        toolbar.background = ContextCompat.getDrawable(this, 2131232986)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt().toFloat()
        }
        supportActionBar?.setHomeAsUpIndicator(2131232495)
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
        invalidateOptionsMenu()
        isToolbarTransparent = false
    }

    /**
     * Reverses setToolbarOpaque. It restores the shadow drawable, clears the recorded color and
     * hides the title. It resets the status bar flags to SYSTEM_UI_FLAG_VISIBLE, which also drops
     * the light status bar flag set in onCreate. Setting the flag to true selects the white share
     * icon.
     */
    internal fun setToolbarTransparent(toolbar: Toolbar, toolbarState: TimeAgoFormatter, titleView: TextView) {
        toolbar.background = ContextCompat.getDrawable(this, R.drawable.transparentonlybottomshadow)
        toolbar.setBackgroundColor(0)
        toolbarState.toolbarBackground = R.drawable.transparentonlybottomshadow
        toolbarState.toolbarColor = 0
        supportActionBar?.setHomeAsUpIndicator(2131232569)
        titleView.alpha = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        invalidateOptionsMenu()
        isToolbarTransparent = true
    }

    /**
     * Forwards the known source, or "My Account" when none was given, and finishes so this screen
     * is not left under the list.
     */
    private fun redirectToMyVoucher() {
        val context: Context = this
        val intent = Intent(context, MyVoucherActivity::class.java)
        if (source != null) {
            intent.putExtra("source", source)
        } else {
            intent.putExtra("source", "My Account")
        }
        context.startActivity(intent)
        finish()
    }

    /**
     * Reports RESULT_OK to the caller and closes.
     */
    private fun refreshMyVoucher() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /*
    * Activity Results
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                121 -> VoucherDetailPresenter.openMyVouchers(source, ::refreshMyVoucher, ::redirectToMyVoucher)
                1024 -> purchaseSheet?.let {
                    val pin = data?.getStringExtra("pin_entered_by_user") ?: run {
                        it.purchaseCard?.dismiss()
                        return
                    }
                    it.voucherCode = pin
                    it.setupPresenter()
                }
            }
        } else if (requestCode == 1024) {
            purchaseSheet?.voucherCode = null
        }
    }

    /**
     * Toggles layout_progress, which onBackPressed also checks while a purchase sheet exists.
     */
    override fun showLoading() = showProgress()

    private fun showProgress() {
        getCachedView(R.id.layout_progress)!!.visibility = View.VISIBLE
    }

    override fun hideLoading() = hideProgress()

    private fun hideProgress() {
        getCachedView(R.id.layout_progress)!!.visibility = View.GONE
    }

    /**
     * Renders a loaded voucher. It fills the info rows, title, image and code. It chooses the
     * pricing, button text, background and visibility by voucherType and availabilityStatus. It
     * hides the shimmer, reveals the content with staggered animations and rebuilds the menu. For
     * the same voucher, the later steps can override visibility set by earlier ones.
     */
    override fun updateView(response: VoucherBatchResponse) {
        val voucherInfo = getCachedView(R.id.layout_voucher_info) as IconTextRow
        // Only back-to-back "\r\n\r\n" pairs are removed here, so single line breaks stay; the
        // terms below drop every "\r\n".
        voucherInfo.setTitleDescription("About this voucher", response.description.replace("\r\n\r\n", ""))
        voucherInfo.setIconRes(R.drawable.ic_info_details)
        val howToUse = getCachedView(R.id.layout_how_to_use) as IconTextRow
        // Only the first step is shown; a null or empty list gives an empty description.
        val howToUseSteps = detailPresenter.terms.steps
        howToUse.setTitleDescription("How to use this voucher",
                if (howToUseSteps != null && !howToUseSteps.isEmpty()) howToUseSteps[0] else "")
        howToUse.setIconRes(R.drawable.ic_how_to_use_details)
        val voucherTnc = getCachedView(R.id.layout_voucher_tnc) as IconTextRow
        voucherTnc.setTitleDescription("Terms and conditions", response.termsAndConditions.replace("\r\n", ""))
        voucherTnc.setIconRes(R.drawable.ic_tnc_details)
        // Missing wallet balance is reported as -1.
        if (source?.equals("Shuffle", true) == true) {
            eventTracker.trackVoucherSelected(FoodApi.VoucherOrderInfo(voucherPosition, "",
                    rewardsApi.getPointsBalance(),
                    goPaySdk.getBalance() ?: -1L,
                    "Voucher Details",
                    response.sponsorName,
                    response.title,
                    response.points,
                    response.goPayPrice,
                    getVoucherId(response),
                    getServiceType(response.configs),
                    response.distributedBy
            ))
        }
        (getCachedView(R.id.txt_voucher_title) as TextView).text = response.title
        (getCachedView(R.id.txt_sponsor_name) as TextView).text = response.sponsorName
        loadVoucherIcon(response) {
            loadVoucherImage(it)
        }
        (getCachedView(R.id.text_title_toolbar) as TextView).text = response.sponsorName
        (getCachedView(R.id.layout_voucher_code) as VoucherCodeView).setVoucherCode(response.voucerCode)
        // The presenter may hide the pricing widget from this callback, before routeByType below
        // decides which pricing to show.
        detailPresenter.checkVoucherCost(response) {
            hidePricing()
        }
        // Status 3 reads "Available at"; otherwise types 1010 and 1040 read "Available Until" and
        // every other type reads "Valid until".
        val availabilityStatusText = if (response.availabilityStatus == 3) {
            "Available at"
        } else {
            if (voucherType == 1010 || voucherType == 1040) "Available Until" else "Valid until"
        }
        (getCachedView(R.id.txt_available) as TextView).text = availabilityStatusText
        // The redemption timer starts only for a voucher whose status is exactly "REDEEMED".
        if ("REDEEMED" == response.voucherStatus) {
            updateTimerViews(response.redeemptionMins)
        }

        // The shimmer and its container are hidden before the real content is shown.
        getCachedView(R.id.sv_voucher_cost)!!.visibility = View.GONE
        getCachedView(R.id.layout_shimmer_details)!!.visibility = View.GONE

        getCachedView(R.id.layout_scroll_content)!!.visibility = View.VISIBLE
        // Rows animate in with delays of 0, 50 and 80 ms, and the action area uses its own delayed
        // animation.
        animateViewWithOffset(getCachedView(R.id.layout_voucher_tnc)!!, this@VoucherDetailsV2Activity, R.anim.fade_in_slide_up, 0L)
        animateViewWithOffset(getCachedView(R.id.layout_voucher_info)!!, this@VoucherDetailsV2Activity, R.anim.fade_in_slide_up, 50L)
        animateViewWithOffset(getCachedView(R.id.layout_how_to_use)!!, this@VoucherDetailsV2Activity, R.anim.fade_in_slide_up, 80L)
        getCachedView(R.id.layout_cta)!!.visibility = View.VISIBLE
        animateViewWithOffset(getCachedView(R.id.layout_cta)!!, this@VoucherDetailsV2Activity, R.anim.fade_in_slide_up_cta_delay, 0L)

        getCachedView(R.id.group_date)!!.visibility = View.VISIBLE
        // Calls one of the three pricing lambdas for this response and type; the trailing lambda
        // hides the progress view.
        VoucherDetailPresenter.routeByType(response, voucherType, {
            showPointsPricing(it)
        }, {
            showGoPayPricing(it)
        }, {
            hidePricing()
        }) {
            hideProgress()
        }

        val buyButton = getCachedView(R.id.btn_buy_voucher) as AsphaltButton
        val voucherDetail = detailPresenter.voucherDetail
        val isRedeemed = detailPresenter.isRedeemed()
        // The first matching branch wins. Type 1010 says "I Want This Voucher" only when
        // distributedBy is not 1 and points are 0: distributedBy 2 with 0 points gives that text,
        // and distributedBy 1 with 0 points gives "Buy Voucher". Among other types, a redeemable
        // but not enabled voucher shows its code as the label once redeemed, or "Slide To Use"
        // before that.
        buyButton.text =
                when {
                    voucherDetail == null -> ""
                    voucherType == 1010 -> {
                        showBuyButton()
                        if (voucherDetail.response.distributedBy != 1 && voucherDetail.response.points == 0L) {
                            "I Want This Voucher"
                        } else {
                            "Buy Voucher"
                        }
                    }
                    voucherType == 1040 -> "I Want This Voucher"
                    voucherDetail.response.canRedeem && !voucherDetail.enabled -> {
                        if (isRedeemed) {
                            showGetCodeButton()
                            voucherDetail.response.voucerCode
                        } else {
                            showBuyButton()
                            "Slide To Use"
                        }
                    }
                    else -> {
                        showBuyButton()
                        "Use Voucher"
                    }
                }
        // Runs after the text is chosen, so the buttons it shows replace the visibility set inside
        // the when above.
        VoucherDetailPresenter.handleRedeemStatus(response.voucherStatus, {
            showGetCodeButton()
        }) {
            showReservedAllocationButton()
        }

        // Keeps the chosen label as the button's normal text in the formatter.
        detailViewModel.normalState = buyButton.text
        // Type 1020 is grey when it cannot be redeemed; any other type is grey only at status 2.
        buyButton.background = when {
            voucherType == 1020 -> if (!response.canRedeem) ContextCompat.getDrawable(detailViewModel.context, R.drawable.go_points_button_buy_grey)
            else ContextCompat.getDrawable(detailViewModel.context, R.drawable.go_points_button_buy)
            response.availabilityStatus == 2 -> ContextCompat.getDrawable(detailViewModel.context, R.drawable.go_points_button_buy_grey)
            else -> ContextCompat.getDrawable(detailViewModel.context, R.drawable.go_points_button_buy)
        }
        // Only types 1010 and 1040 set enablement here; other types keep the state left by the
        // steps above.
        if (voucherType == 1010) {
            when (response.availabilityStatus) {
                1 -> {
                    buyButton.visibility = View.VISIBLE
                    buyButton.isEnabled = true
                    showAvailableDate()
                }
                2 -> { // sold out
                    buyButton.isEnabled = false
                    buyButton.visibility = View.GONE
                    getCachedView(R.id.layout_sold_out)!!.visibility = View.VISIBLE
                    getCachedView(R.id.layout_available_date)!!.visibility = View.GONE
                    getCachedView(R.id.widget_pricing)!!.visibility = View.GONE
                }

                // Status 3 hides buying, pricing and the code and shows the badge; badgeView uses
                // a safe call because it may be absent.
                3 -> {
                    buyButton.visibility = View.GONE
                    buyButton.isEnabled = false
                    getCachedView(R.id.widget_pricing)!!.visibility = View.GONE
                    getCachedView(R.id.layout_voucher_code)!!.visibility = View.GONE
                    getCachedView(R.id.badgeView)?.visibility = View.VISIBLE
                    showAvailableDate()
                }
                else -> {
                    buyButton.isEnabled = true
                    buyButton.visibility = View.VISIBLE
                    showAvailableDate()
                }
            }
        } else if (voucherType == 1040) {
            buyButton.isEnabled = true
            buyButton.visibility = View.VISIBLE
            showAvailableDate()
        }

        getCachedView(R.id.group_voucher)!!.visibility = View.VISIBLE
        getCachedView(R.id.divider_tab)!!.visibility = View.VISIBLE
        // The share item depends on voucherDetail, which is set by now.
        invalidateOptionsMenu()
    }

    /*
    * Shows the redemption time of the voucher code and keeps it refreshed
    * */
    private fun updateTimerViews(mins: Long) {
        (getCachedView(R.id.layout_voucher_code) as VoucherCodeView).setRedeemptionTime(TimeAgoFormatter.formatTimeAgo(detailViewModel, mins))
        detailViewModel.scheduleRefresh {
            (getCachedView(R.id.layout_voucher_code) as VoucherCodeView).setRedeemptionTime(it)
        }
    }

    /**
     * Retry reloads through the same path as the first load; dismissing the card closes the
     * screen.
     */
    override fun unableToLoadDetails() {
        val card = SingleActionDialogCard(this,
                "Something went wrong",
                "It's taking a little while to load. But it's OK! Tap retry and we'll fix it.",
                KilatR.drawable.server_error_illustration,
                "Retry") { loadVoucherDataFromIntent() }
        card.userDismissListener = { finish() }
        card.show()
    }

    /**
     * Shows the cost placeholder and shimmer while prices load.
     */
    override fun showPriceShimmer() {
        getCachedView(R.id.sv_voucher_cost)!!.visibility = View.VISIBLE
        getCachedView(R.id.layout_shimmer_details)!!.visibility = View.VISIBLE
    }

    /**
     * Removes the placeholders only; no dialog is shown here.
     */
    override fun showNetworkError() {
        getCachedView(R.id.sv_voucher_cost)!!.visibility = View.GONE
        getCachedView(R.id.layout_shimmer_details)!!.visibility = View.GONE
    }

    /**
     * Generic one-button error dialog whose button runs the given action.
     */
    internal fun showServerErrorDialog(title: String, message: String, buttonText: String, action: () -> Unit) {
        SingleActionDialogCard(this, title, message,
                KilatR.drawable.server_error_illustration, buttonText) { action() }.show()
    }

    /**
     * Same retry-or-close behaviour as unableToLoadDetails, with the presenter's title and
     * message.
     */
    override fun showVoucherError(message: String, messageTitle: String) {
        val card = SingleActionDialogCard(this,
                messageTitle,
                message,
                KilatR.drawable.server_error_illustration,
                "Retry") { loadVoucherDataFromIntent() }
        card.userDismissListener = { finish() }
        card.show()
    }

    /**
     * Informational only: the button carries no action.
     */
    override fun showVoucherMessage(message: String, messageTitle: String) {
        SingleActionDialogCard(this, messageTitle, message,
                KilatR.drawable.server_error_illustration, "OK").show()
    }

    /**
     * Closes the allocation sheet. It then opens the service screen for the lowercased service
     * type with request code 121, so the result lands in onActivityResult. When no intent
     * resolves, nothing starts. The cast holds because the formatter was built with this activity.
     */
    override fun showVoucherPrompt(voucherId: String?, voucherTitle: String?, serviceType: String) {
        unassignedVoucherBottomSheet.dismiss()
        val context = detailViewModel.context
        router.resolveServiceIntent(context, serviceType.toLowerCase())?.let {
            it.putExtra("GO_POINTS_VOUCHER_ID", voucherId)
            it.putExtra("voucher_id", voucherId)
            it.putExtra("voucher_title", voucherTitle)
            (context as AppCompatActivity).startActivityForResult(it, 121)
        }
    }

    /**
     * A null or empty title or message switches both texts to the default busy message.
     */
    override fun showVoucherDialog(messageTitle: String, message: String) {
        if (!messageTitle.isNullOrEmpty() && !message.isNullOrEmpty()) unassignedVoucherBottomSheet.showError(messageTitle, message)
        else unassignedVoucherBottomSheet.showError("Oops, server busy", "No worries, you can try again")
    }

    override fun onFailed() {
        unassignedVoucherBottomSheet.dismiss()
    }

    /**
     * The batch id is ignored; allocation is retried for the current voucherId.
     */
    override fun onResult(voucherBatchId: String) {
        detailPresenter.allocateVoucher(voucherId)
    }

    /**
     * A new picker is built on every call, with the large layout chosen by the remote flag, and
     * its adapter is attached before the card shows.
     */
    override fun showVoucherSheetCar() {
        carBottomSheet = ProductPicker(this, remoteConfig.provider.getBoolean("feature_go_car_large_enabled", false))
        carBottomSheet?.let {
            it.recyclerView.adapter = it.adapter
            it.card.show()
        }
    }

    override fun showVoucherCodeNotAvailable() {
        showVoucherMessage("Let\u2019s see the voucher details and available hours you can use this voucher.",
                "Voucher code not available at the moment")
    }

    /**
     * Each call builds a fresh sheet and replaces the previous reference. The error is hidden and
     * the loading view shows until a prompt, error or failure callback arrives.
     */
    internal fun showUnassignedVoucherSheet() {
        val view = layoutInflater.inflate(2131494133, null)
        unassignedVoucherBottomSheet = VoucherBottomSheet(this, "", this)
        unassignedVoucherBottomSheet.setOnCancelListener(null)
        unassignedVoucherBottomSheet.setCanceledOnTouchOutside(true)
        unassignedVoucherBottomSheet.setContentView(view)
        unassignedVoucherBottomSheet.hideError()
        unassignedVoucherBottomSheet.view.findViewById<View>(R.id.loading_view).visibility = View.VISIBLE
        unassignedVoucherBottomSheet.show()
    }

    /**
     * The fallback texts are used when either the title or the message is null.
     */
    internal fun showAvailabilitySheet(title: String?, message: String?) {
        val view = layoutInflater.inflate(2131494132, null)
        val sheet = VoucherAvailabilitySheet(this)
        sheet.setCanceledOnTouchOutside(true)
        sheet.setContentView(view)
        if (title != null && message != null) {
            sheet.setMessage(title, message)
        } else {
            sheet.setMessage("Oops, this voucher can\u2019t be used right now\u2026",
                    "See voucher details and try again at the expected time")
        }
        sheet.show()
    }

    /**
     * Switches the screen to the code view of the given voucher. It hides the content and shows
     * the shimmer, sets the type to 1020 and the new id, and reloads. A null id makes the !!
     * throw.
     */
    private fun showVoucherCode(voucherId: String?) {
        getCachedView(R.id.sv_voucher_image)!!.visibility = View.VISIBLE
        getCachedView(R.id.sv_voucher_cost)!!.visibility = View.VISIBLE
        getCachedView(R.id.layout_shimmer_details)!!.visibility = View.VISIBLE
        getCachedView(R.id.widget_pricing)!!.visibility = View.GONE
        getCachedView(R.id.group_voucher)!!.visibility = View.GONE
        getCachedView(R.id.layout_cta)!!.visibility = View.GONE
        getCachedView(R.id.group_date)!!.visibility = View.GONE
        getCachedView(R.id.divider_tab)!!.visibility = View.GONE
        voucherType = 1020
        this.voucherId = voucherId!!
        detailPresenter.loadByType(1020, voucherId)
        getCachedView(R.id.layout_scroll_content)!!.visibility = View.GONE
    }

    /**
     * Loads at the value returned for a zero offset; the callback hides sv_voucher_image.
     */
    internal fun loadVoucherImage(imageUrl: String?) {
        val imageView = getCachedView(R.id.img_voucher) as ImageView
        val width = getWidthMinusDimension(this, 0f).toInt()
        imageView.loadV2VoucherDetailsImage(imageUrl, width) {
            getCachedView(R.id.sv_voucher_image)!!.visibility = View.GONE
        }
    }

    /**
     * The progress view stays visible while the presenter reports Back.INSTANCE and is hidden for
     * any other result.
     */
    internal fun applyVoucher(voucherId: String?) {
        detailPresenter.applyVoucher(voucherId) { result ->
            if (result == VoucherResult.Back.INSTANCE) showLoading() else hideLoading()
        }
    }

    /**
     * Here it is reached from the no-network retry; it hides both action buttons while the redeem
     * runs.
     */
    private fun redeemVoucher() {
        getCachedView(R.id.layout_progress)!!.visibility = View.VISIBLE
        getCachedView(R.id.btn_buy_voucher)!!.visibility = View.GONE
        getCachedView(R.id.btn_reservered_allocation)!!.visibility = View.GONE
        detailPresenter.redeemVoucher()
    }

    internal fun hidePricing() {
        getCachedView(R.id.widget_pricing)!!.visibility = View.GONE
    }

    internal fun showGoPayPricing(voucherCost: Long) {
        getCachedView(R.id.widget_pricing)!!.visibility = View.VISIBLE
        val pricing = getCachedView(R.id.widget_pricing) as PriceRowView
        // The number is grouped by formatNumericString before it is placed into the string
        // resource.
        val priceFormat = getString(2131886631, formatNumericString(voucherCost.toString()))
        val priceText = String.format(priceFormat)
        pricing.setPriceInfo(2131232558, "Buy this voucher with", priceText, 2131232476)
    }

    /**
     * The plural form follows the point count, so 1 and 2500 can pick different forms in languages
     * that distinguish them.
     */
    internal fun showPointsPricing(points: Long) {
        val pointsText = StringBuilder().append(formatNumericString(points.toString())).append(' ')
                .append(resources.getQuantityString(2131755019, points.toInt()))
        val pricing = getCachedView(R.id.widget_pricing) as PriceRowView
        pricing.setPriceInfo(2131232559, "Buy this voucher with", pointsText.toString(), 2131232494)
        getCachedView(R.id.widget_pricing)!!.visibility = View.VISIBLE
    }

    /**
     * Tracks the CTA only when details are loaded, then opens the matching service screen with
     * request code 121 and an empty title. serviceType must not be null because of the cast.
     */
    internal fun useVoucher(voucherId: String, serviceType: String?) {
        detailPresenter.voucherDetail?.let {
            val response = it.response
            eventTracker.trackVoucherCtaSelected(
                    GfRepositoryModule.CtaEvent(
                            "Use", "Voucher Details", "",
                            response.title, response.points,
                            response.goPayPrice,
                            voucherId,
                            response.voucherBatchId,
                            voucherPosition, rewardsApi.getPointsBalance(),
                            goPaySdk.getBalance() ?: -1L,
                            response.canRedeem, userService.customerId))
        }
        val intent = router.resolveServiceIntent(applicationContext, (serviceType as String).toLowerCase())
        if (intent != null) {
            intent.putExtra("GO_POINTS_VOUCHER_ID", voucherId)
            intent.putExtra("voucher_id", voucherId)
            intent.putExtra("voucher_title", "")
            startActivityForResult(intent, 121)
        }
    }

    /**
     * Rebuilds the sheet if it is missing. With no loaded details it does nothing. Otherwise it
     * tracks the CTA and opens the sheet with a request built from the response and the list
     * position.
     */
    internal fun startPurchaseFlow(voucherDetail: VoucherBatchEntry?) {
        if (purchaseSheet == null) initBottomSheetView()
        if (voucherDetail != null) {
            val response = voucherDetail.response
            eventTracker.trackVoucherCtaSelected(
                    GfRepositoryModule.CtaEvent(
                            "Buy", "Voucher Details",
                            response.sponsorName, response.title, response.points,
                            response.goPayPrice,
                            response.voucherId,
                            response.voucherBatchId,
                            voucherPosition, rewardsApi.getPointsBalance(),
                            goPaySdk.getBalance(),
                            response.canRedeem, userService.customerId))
            purchaseSheet?.let { sheet ->
                val request = RewardsPurchaseModels.PurchaseRequest(
                        response.getVoucherCost(),
                        response.isForDeals(),
                        response.isAvailableForPurchase(),
                        response.isMarketingVoucher(),
                        response.maxPurchaseLimit,
                        response.voucherId,
                        response.title,
                        response.sponsorName)
                sheet.showPurchaseSheet(request, voucherPosition)
            }
        }
    }

    /**
     * Closes the topmost layer first: an open info card, then the car picker, then the redeem
     * sheet, whose loader overlay is also detached. While a purchase sheet exists and its card is
     * showing or progress is visible, back is ignored. Only when none of these apply does the
     * activity close.
     */
    override fun onBackPressed() {
        val currentDialog = activeDialog
        if (currentDialog != null && currentDialog.fullScreenCard.isShowing) {
            currentDialog.fullScreenCard.dismiss()
        } else {
            purchaseSheet?.run {
                if (purchaseCard?.isShowing == true) return
                if (getCachedView(R.id.layout_progress)!!.visibility == View.VISIBLE) return
            }
            val carSheet = carBottomSheet
            if (carSheet != null && carSheet.card.isShowing) {
                carSheet.card.dismiss()
            } else {
                val sheet = voucherSheet
                if (sheet != null && (sheet.dialogCard.isShowing || sheet.loaderOverlay.attached)) {
                    sheet.dialogCard.dismiss()
                    val overlay = sheet.loaderOverlay
                    overlay.content.removeView(overlay.view)
                    overlay.attached = false
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's work and the redemption time refresh are disposed with the activity.
        detailPresenter.subscriptions.clear()
        detailViewModel.subscriptions.clear()
    }

    /**
     * Each resume while the presenter is not ready starts another load.
     */
    override fun onResume() {
        super.onResume()
        if (!detailPresenter.ready) {
            loadVoucherDataFromIntent()
        }
    }

    /** A finished redeem or allocation shows the voucher code in place of the pricing. */
    override fun showConfirmation() = showCodeSection()

    /**
     * After a redeem it hides the action buttons, shows the code and starts the timer at 0
     * minutes. When details are loaded it sends a redeem event and a user-attribute event. Missing
     * merchant, id or name are sent as empty strings, and both points fields take event.time.
     */
    override fun refreshVouchers() {
        showPurchaseFlowReset()
        showCodeSection()
        updateTimerViews(0)

        detailPresenter.voucherDetail?.let {
            val response = it.response
            val event = Discovery.VoucherRequest2(
                    GoogleApiConnector.getDeviceId2(this),
                    rewardsApi.getPointsBalance(),
                    response.sponsorName,
                    response.title,
                    response.voucherId,
                    if (serviceType == 25) "Go-Points" else "Go-Deals")
            val redeemAttributes = LinkedHashMap<String, Any?>()
            redeemAttributes["VoucherMerchant"] = event.voucherMerchant ?: ""
            redeemAttributes["IMEI"] = event.imei
            redeemAttributes["VoucherID"] = event.voucherId ?: ""
            redeemAttributes["VoucherName"] = event.voucherName ?: ""
            redeemAttributes["CurrentPoints"] = event.time
            eventTracker.eventTracker.track(AnalyticsEvent2("GPTS: Redeem Voucher Code", redeemAttributes))
            val userAttributes = LinkedHashMap<String, Any?>()
            userAttributes["Current Go-Points Balance"] = event.time
            userAttributes["Last Service Type"] = event.serviceType
            eventTracker.eventTracker.track(MapTrackerEvent(userAttributes))
        }
    }

    /**
     * Hides both buttons and the code, then showCodeSection shows the code again, so the net
     * result is no buttons, no pricing and a visible code.
     */
    internal fun showPurchaseFlowReset() {
        getCachedView(R.id.btn_buy_voucher)!!.visibility = View.GONE
        getCachedView(R.id.btn_reservered_allocation)!!.visibility = View.GONE
        getCachedView(R.id.layout_voucher_code)!!.visibility = View.GONE

        showCodeSection()
    }

    /**
     * The code takes the place of the pricing widget.
     */
    private fun showCodeSection() {
        getCachedView(R.id.widget_pricing)!!.visibility = View.GONE
        getCachedView(R.id.layout_voucher_code)!!.visibility = View.VISIBLE
    }

    /**
     * Shows the available date and hides the sold-out label.
     */
    private fun showAvailableDate() {
        getCachedView(R.id.layout_sold_out)!!.visibility = View.GONE
        getCachedView(R.id.layout_available_date)!!.visibility = View.VISIBLE
    }

    /**
     * The buy and get-code buttons are shown one at a time.
     */
    internal fun showBuyButton() {
        getCachedView(R.id.btn_buy_voucher)!!.visibility = View.VISIBLE
        getCachedView(R.id.btn_get_voucher_code)!!.visibility = View.GONE
    }

    internal fun hideActionButtons() {
        getCachedView(R.id.btn_buy_voucher)!!.visibility = View.GONE
        getCachedView(R.id.btn_get_voucher_code)!!.visibility = View.GONE
        getCachedView(R.id.btn_reservered_allocation)!!.visibility = View.GONE
    }

    /**
     * Leaves only the allocation button, whose click opens the allocation sheet.
     */
    private fun showReservedAllocationButton() {
        getCachedView(R.id.btn_buy_voucher)!!.visibility = View.GONE
        getCachedView(R.id.btn_get_voucher_code)!!.visibility = View.GONE
        getCachedView(R.id.btn_reservered_allocation)!!.visibility = View.VISIBLE
    }

    /**
     * Leaves only the button that leads to the voucher list.
     */
    internal fun showGetCodeButton() {
        getCachedView(R.id.btn_buy_voucher)!!.visibility = View.GONE
        getCachedView(R.id.btn_reservered_allocation)!!.visibility = View.GONE
        getCachedView(R.id.btn_get_voucher_code)!!.visibility = View.VISIBLE
    }

    /** Applying the voucher failed offline; retry applies it again. */
    override fun showOfflineError() {
        showNoNetworkDialog(this,
                {},
                { applyVoucher(voucherId) },
                {})
    }

    /**
     * The second callback retries the redeem; the others do nothing.
     */
    override fun noNetworkRedeemVoucher() {
        showNoNetworkDialog(this,
                {},
                { redeemVoucher() },
                {})
    }

    /**
     * The second callback retries allocation for the current voucherId.
     */
    override fun noNetworkAllocateVoucher() {
        showNoNetworkDialog(this,
                {},
                { detailPresenter.allocateVoucher(voucherId) },
                {})
    }

    /**
     * The second callback retries loading and the third closes the screen.
     */
    override fun noNetworkVoucherDetails() {
        showNoNetworkDialog(this,
                {},
                { loadVoucherDataFromIntent() },
                { finish() })
    }

    /**
     * A parcelled growth_voucher is shown directly with the shimmer removed. Otherwise the
     * presenter loads by the current type and id, so a retry after showVoucherCode reloads type
     * 1020 for the new id.
     */
    internal fun loadVoucherDataFromIntent() {
        if (intent.hasExtra("growth_voucher")) {
            val response = intent.getParcelableExtra<Parcelable>("growth_voucher") as VoucherBatchResponse
            detailPresenter.showVoucher(response, voucherId)
            getCachedView(R.id.sv_voucher_cost)!!.visibility = View.GONE
            getCachedView(R.id.layout_shimmer_details)!!.visibility = View.GONE
        } else {
            detailPresenter.loadByType(voucherType, voucherId)
        }
    }

    /**
     * Created on first lookup and never cleared; views stay cached for the activity's life.
     */
    private var viewIdCache: HashMap<Int, View>? = null

    /*
    * Looks up views by id once and caches them
    * */
    fun getCachedView(viewId: Int): View? {
        if (viewIdCache == null) {
            viewIdCache = HashMap()
        }
        var cachedView = viewIdCache!![viewId]

        if (cachedView == null) {
            cachedView = findViewById(viewId)
            viewIdCache!![viewId] = cachedView
        }
        return cachedView
    }
}
