/*
 * Shows a leaderboard screen, gated by a remote boolean flag. onCreate reads token and point
 * counts from the launching intent, builds the presenter and list adapter, shows a placeholder
 * shimmer list and asks the presenter's service for leaderboard details. The presenter then calls
 * back through the view methods here, which switch between the placeholder and content lists and
 * fill the adapter. For ranked users they also render the user's own card into a PNG file. Sharing
 * sends that file by URI, or plain text when the user is unranked or no image exists, and posts a
 * share event on the event bus.
 */
package com.obvaria.app.points.leaderboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import app.core.GojekPreference
import app.core.CurrencyFormatter3
import android.support.v4.content.FileProvider
import app.core.GoPointService
import app.core.DepsProvider
import app.core.Inject
import app.core.InsetDividerDecoration
import rx.schedulers.Schedulers
import app.core.LeaderBoardAdapter
import app.core.LeaderBoardDataModel
import app.core.LeaderBoardPresenter
import app.core.Logger
import rx.Observable
import app.core.PlaceholderAdapter
import app.core.PointsEvents
import app.core.ProductPicker
import app.core.PointsDynamicMessageCache
import app.core.LocalizedStringProvider
import app.core.SearchStateDisplays
import app.core.ShareClickedEvent
import app.core.StatusListener
import app.core.UserDataModelV2
import app.core.LanguageResolver
import app.core.createServerErrorDialog

import com.obvaria.app.points.GoPointsBaseActivity
import com.obvaria.app.points.game.GameActivity
import com.obvaria.app.points.info.MoreInfoActivity
import com.obvaria.asphalt.dialog.DialogCard
import com.obrivia.app.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * The activity implements three interfaces so that three objects can call back into it: the
 * presenter, the adapter (which gets this as its earn-points listener) and the product picker
 * (which gets this as its callback).
 */
class LeaderBoardActivity : GoPointsBaseActivity(), LeaderBoardPresenter.LeaderBoardView, StatusListener, ProductPicker.Callback2 {
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var firebaseRemoteConfig: LocalizedStringProvider
    @Inject
    lateinit var gojekPreference: GojekPreference
    @Inject
    lateinit var pointsNetworkService: GoPointService
    @Inject
    lateinit var pointsRemoteConfig: PointsDynamicMessageCache
    @Inject
    lateinit var remoteConfig: PointsDynamicMessageCache
    @Inject
    lateinit var userService: LanguageResolver
    /**
     * Set to true by showEmpty and to false by showContent, so it tracks whether the placeholder
     * state is the one on screen.
     */
    private var errorShown: Boolean = false
    lateinit var presenter: LeaderBoardPresenter
    private lateinit var leaderBoardItemDecoration: InsetDividerDecoration
    /**
     * Stays null until saveScreenshot succeeds; while it is null, the share menu item falls back
     * to a text message.
     */
    private var imageFile: File? = null
    private val leaderBoardUsers: List<UserDataModelV2> = ArrayList()
    private lateinit var adapter: LeaderBoardAdapter
    /**
     * Taken from the intent extra (0 when absent) and handed to the adapter at construction.
     */
    private var tokens: Long = 0
    private var largeCarDialog: ProductPicker? = null
    private var showShimmer = true
    /**
     * Starts at -1, but onCreate overwrites it with the intent extra, or with 0 when the extra is
     * missing.
     */
    private var points = -1L

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492935)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        (getApplicationContext() as DepsProvider).pointsActivityInjector().injectLeaderBoardActivity(this)
        // When the flag is off, the activity finishes and onCreate returns before any further
        // setup or network request.
        if (!firebaseRemoteConfig.provider.getBoolean("points_leaderboard_flag", false)) {
            finish()
            return
        }
        setUpToolbar(findViewById<View>(R.id.tool_bar) as Toolbar)
        // A missing extra yields 0 for both values rather than failing.
        this.tokens = getIntent().getLongExtra("LeaderBoardActivity.TOKENS", 0L)
        this.points = getIntent().getLongExtra("LeaderBoardActivity.POINTS", 0L)
        // Must come after injection because it uses the injected service and language resolver.
        this.presenter = LeaderBoardPresenter(this.pointsNetworkService, this.userService, this)
        val shimmerRv = findViewById<View>(R.id.shimmer_recycler_view) as RecyclerView
        shimmerRv.setLayoutManager(LinearLayoutManager(this))
        (findViewById<View>(R.id.shimmer_recycler_view) as RecyclerView).setAdapter(PlaceholderAdapter())
        var leaderRv = findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView
        leaderRv.setLayoutManager(LinearLayoutManager(this))
        // Pick a random configured message in the user's language, if there is any
        val response = this.pointsRemoteConfig.readDynamicMessage()
        val messageData = response?.data
        val dynamicMessage: SearchStateDisplays? = if (messageData != null && messageData.isNotEmpty()) {
            // Only the first entry of the configured data list is ever consulted.
            val data = messageData[0]
            // The language code "id" selects the bahasa list; every other code selects the English
            // list.
            if (this.presenter.userService.getLanguageCode() == "id") {
                val bahasaText = data.bahasaText
                if (bahasaText != null && bahasaText.isNotEmpty()) {
                    // nextInt(size) gives an index from 0 to size-1, so a list of 3 yields 0, 1 or
                    // 2. Empty lists were already routed to null, which matters because nextInt(0)
                    // throws IllegalArgumentException.
                    val index = Random().nextInt(bahasaText.size)
                    SearchStateDisplays(bahasaText[index].title, bahasaText[index].message)
                } else {
                    null
                }
            } else {
                val englishText = data.englishText
                if (englishText != null && englishText.isNotEmpty()) {
                    val index = Random().nextInt(englishText.size)
                    SearchStateDisplays(englishText[index].title, englishText[index].message)
                } else {
                    null
                }
            }
        } else {
            null
        }
        // The adapter receives the presenter's unranked flag as it stands now; showUnranked
        // refreshes it later.
        this.adapter = LeaderBoardAdapter(this.leaderBoardUsers, this.tokens, this.presenter.isUnranked, this.userService, dynamicMessage, this)
        this.adapter.setEarnPointsListener(this)
        leaderRv = findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView
        leaderRv.setAdapter(this.adapter)
        // The placeholder is shown before the request, so the shimmer stays up until the presenter
        // reports content. onActivityResult repeats this same pair of calls.
        this.presenter.leaderBoardView.showEmpty()
        // The listener is created from this presenter instance, so responses are handled by the
        // same presenter that owns the view.
        this.presenter.goPointService.getLeaderBoardDetails(this.presenter.LeaderBoardResponseListener())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(2131558415, menu)
        var buttonMenuItem: MenuItem?
        if ((findViewById<View>(R.id.shimmer_recycler_view) as RecyclerView).getVisibility() == View.VISIBLE) {
            menu?.getItem(1)?.setVisible(false)
            buttonMenuItem = menu?.getItem(0)
            buttonMenuItem?.setVisible(true)
        } else if ((findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView).getVisibility() == View.VISIBLE) {
            menu?.getItem(1)?.setVisible(true)
            buttonMenuItem = menu?.getItem(0)
            buttonMenuItem?.setVisible(true)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            val i: Intent
            when (item.getItemId()) {
                R.id.menu_share -> {
                    this.postShareEvent()
                    // The text message is used when the user is unranked or no card capture has
                    // been saved yet.
                    if (this.presenter.isUnranked || this.imageFile == null) {
                        i = Intent("android.intent.action.SEND")
                        i.setType("text/html")
                        i.putExtra("android.intent.extra.TEXT", "I accept the challenge to get on GoPoints leaderboard by collecting more points than others! #GoPointsHallOfFame")
                        startActivity(i)
                    } else {
                        // shareImage does nothing if the saved file no longer exists on disk.
                        this.shareImage()
                    }
                }
                R.id.menu_info -> {
                    i = Intent(this, MoreInfoActivity::class.java)
                    i.putExtra("TermsAndConditionsActivity.URL", "https://www.rewards.example/app/points")
                    startActivity(i)
                }
                16908332 -> onBackPressed()
                else -> {
                }
            }
        }
        // Every selection, handled or not, still goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun showEmpty() {
        this.errorShown = true
        (findViewById<View>(R.id.text_error_date) as TextView).setVisibility(View.VISIBLE)
        (findViewById<View>(R.id.layout_date) as LinearLayout).setVisibility(View.GONE)
        (findViewById<View>(R.id.shimmer_recycler_view) as RecyclerView).setVisibility(View.VISIBLE)
        (findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView).setVisibility(View.GONE)
        // Rebuilding the menu hides item 1 while only the placeholder list is shown.
        invalidateOptionsMenu()
    }

    override fun showContent() {
        (findViewById<View>(R.id.text_error_date) as TextView).setVisibility(View.GONE)
        (findViewById<View>(R.id.layout_date) as LinearLayout).setVisibility(View.VISIBLE)
        (findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView).setVisibility(View.VISIBLE)
        (findViewById<View>(R.id.shimmer_recycler_view) as RecyclerView).setVisibility(View.GONE)
        this.errorShown = false
        invalidateOptionsMenu()
    }

    override fun showDate(date: String) {
        (findViewById<View>(R.id.text_date) as TextView).setText(date)
    }

    override fun showLeaderBoard(dataModel: LeaderBoardDataModel) {
        // An empty user list leaves the adapter, the decoration and the list views untouched.
        if (!dataModel.userList.isEmpty()) {
            // The divider decoration is built with the presenter's unranked flag, so its insets
            // follow the ranking state.
            this.leaderBoardItemDecoration = InsetDividerDecoration(this, this.presenter.isUnranked)
            (findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView).addItemDecoration(this.leaderBoardItemDecoration)
            this.adapter.tokenBalance = this.presenter.tokenBalance
            val dataSet = dataModel.userList
            // The adapter's existing list is cleared and refilled in place instead of being
            // replaced.
            this.adapter.users.clear()
            this.adapter.users.addAll(dataSet)
            this.adapter.notifyDataSetChanged()
            // Capture the user's own card shortly after the list has been laid out
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Action1<Long> {
                override fun call(delay: Long?) {
                    // Unranked users get no capture, so imageFile stays null for them. Position 0
                    // is expected to hold the profile card, and the 200 ms delay gives the list
                    // time to bind it.
                    if (!this@LeaderBoardActivity.presenter.isUnranked) {
                        saveScreenshot((this@LeaderBoardActivity.findViewById<View>(R.id.leader_board_recycler_view) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.profile_card))
                    }
                }
            }, object : Action1<Throwable> {
                override fun call(throwable: Throwable?) {
                    Logger.error(throwable)
                }
            })
        }
    }

    override fun hideLoading() {
        // Along with the loading flag, the adapter receives the presenter's current user, which it
        // needs to render the user's own row.
        this.adapter.loading = true
        this.adapter.currentUser = this.presenter.currentUser
    }

    override fun showUnranked() {
        // Copies the presenter's latest unranked flag into the adapter.
        this.adapter.isUnranked = this.presenter.isUnranked
    }

    override fun onReset() {
        // The "source" extra tells the game screen that it was opened from the leaderboard.
        val i = Intent(this, GameActivity::class.java)
        i.putExtra("source", "LeaderBoard")
        startActivity(i)
    }

    override fun showCount(count: Int) {
        this.adapter.count = count
    }

    override fun showNetworkRetry(function: () -> Unit) {
        // Request code 102 ties this dialog to onActivityResult, which repeats the request. The
        // second callback closes the screen.
        CurrencyFormatter3.showNoNetworkDialogWithRequestCode(this, 102, function, object: () -> Unit {
            override fun invoke(): Unit {
                finish()
            }
        })
    }

    override fun showGenericRetry(function: () -> Unit) {
        // The presenter supplies the retry action; declining it finishes the activity.
        createServerErrorDialog(this, function, object : () -> Unit {
            override fun invoke() {
                this@LeaderBoardActivity.finish()
            }
        }).show()
    }

    override fun showError(title: String, message: String) {
        val f = object: () -> Unit {
            override fun invoke() {
                this@LeaderBoardActivity.finish()
            }
        }
        val errorView = LayoutInflater.from(this).inflate(2131493733, null)
        (errorView.findViewById<View>(R.id.imgError) as ImageView).setImageResource(com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration)
        (errorView.findViewById<View>(R.id.txtTitle) as TextView).setText(title)
        (errorView.findViewById<View>(R.id.txtMessage) as TextView).setText(message)
        val dialogCard = DialogCard(this, errorView)
        // Both user dismissal and the dialog's own show callback finish the activity, so any path
        // out of the error dialog closes the screen.
        dialogCard.userDismissListener = { f() }
        dialogCard.show(f)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Whatever the result code, a return for request 102 reruns the placeholder-then-request
        // sequence from onCreate.
        if (requestCode == 102) {
            this.presenter.leaderBoardView.showEmpty()
            this.presenter.goPointService.getLeaderBoardDetails(this.presenter.LeaderBoardResponseListener())
        }
    }

    override fun onBackPressed() {
        val dialog = this.largeCarDialog
        // While the picker card is showing, Back only dismisses it; the next Back leaves the
        // screen.
        if (dialog == null || !dialog.card.isShowing) {
            super.onBackPressed()
            return
        }
        dialog.card.dismiss()
    }

    override fun onShow() {
        // Each call builds a new picker, with the large-car option read from remote config
        // (default false).
        this.largeCarDialog = ProductPicker(this, this.firebaseRemoteConfig.provider.getBoolean("feature_go_car_large_enabled", false), this)
        this.largeCarDialog?.recyclerView?.adapter = this.largeCarDialog?.adapter
        this.largeCarDialog?.card?.show()
    }

    private fun saveScreenshot(view: View) {
        // The bitmap matches the view's size, and RGB_565 drops alpha at 2 bytes per pixel, so a
        // 400×200 card takes 160,000 bytes.
        val b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565)
        view.draw(Canvas(b))
        // createTempFile inserts random characters between the customer name prefix and ".png". It
        // uses the default temp directory if getExternalFilesDir returns null, and throws
        // IOException on failure.
        this.imageFile = File.createTempFile(this.userService.getCurrentCustomerName() + '_' + System.currentTimeMillis(), ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        val fOut = FileOutputStream(this.imageFile)
        // PNG is lossless, so the quality value 90 is ignored.
        b.compress(Bitmap.CompressFormat.PNG, 90, fOut)
        fOut.flush()
        fOut.close()
    }

    private fun shareImage() {
        val file = this.imageFile
        if (file != null && file.exists()) {
            val imageUri: Uri
            // Above API level M, a FileProvider content URI with authority "<package>.provider" is
            // used. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val authorities = getApplicationContext().getPackageName() + ".provider"
                imageUri = FileProvider.getUriForFile(getApplicationContext(), authorities, file)
            } else {
                imageUri = Uri.fromFile(this.imageFile)
            }
            // The absolute path of the shared file is stored in preferences; onShareClick clears
            // it to an empty string on failure.
            this.gojekPreference.store.putString("LeaderBoardActivity.IMAGE", file.getAbsolutePath())
            val i = Intent("android.intent.action.SEND")
            i.putExtra("android.intent.extra.TEXT", "Open GoPoints leaderboard and find my name there! #GoPointsHallOfFame")
            i.setType("image/*")
            i.putExtra("android.intent.extra.STREAM", imageUri)
            // This flag grants the receiving app read access to the content URI.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(i, "Share"))
        }
    }

    private fun postShareEvent() {
        val currentUser = this.presenter.currentUser
        // With a current user, the event carries the user's rank; otherwise a generic event is
        // posted.
        if (currentUser != null) {
            this.eventBus.post(ShareClickedEvent("Leaderboard winner", currentUser.rank))
        } else {
            this.eventBus.post(ShareClickedEvent("Generic"))
        }
    }

    override fun onHide() {
        // The section event includes the presenter's balance and token balance along with the
        // customer id.
        this.eventBus.post(PointsEvents.SectionInfo("All Vouchers", "LeaderBoard", presenter.balance, userService.getCustomerId(), presenter.tokenBalance))
    }

    /**
     * The click captures the given view first, so shareImage sends a fresh file. Any exception
     * clears the stored image path and logs the error, which skips the share event. A null view
     * does nothing.
     */
    fun onShareClick(view: View?) {
        if (view != null) {
            try {
                this.saveScreenshot(view)
                this.shareImage()
                this.postShareEvent()
            } catch (e: IOException) {
                e.printStackTrace()
                this.gojekPreference.store.putString("LeaderBoardActivity.IMAGE", "")
                Logger.error(e, "POINTS_APP")
            } catch (ex: Exception) {
                ex.printStackTrace()
                this.gojekPreference.store.putString("LeaderBoardActivity.IMAGE", "")
                Logger.error(ex, "POINTS_APP")
            }

        }
    }
}
