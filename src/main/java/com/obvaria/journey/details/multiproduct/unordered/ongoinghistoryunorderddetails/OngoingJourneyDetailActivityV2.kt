/*
 * Shows the detail screen for one journey passed in through the launching intent. onCreate reads
 * the journey and source extras, hands them to the injected presenter, then fills each section of
 * the screen through presenter.view, which is this activity itself: header, status banner,
 * description, task grid, step timeline and toolbar branding. Clicks from the banner, description
 * links, step items, rewards and share come back through the listener interfaces the class
 * implements. Most of these callbacks record the event on presenter.tracker, then go to
 * presenter.handleStepCta or back to a view method here. View lookups go through
 * findCachedViewById, which stores each id in a lazily created map.
 */
package com.obvaria.journey.details.multiproduct.unordered.ongoinghistoryunorderddetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.journey.deps.JourneyDepsProvider
import com.obvaria.journey.home.JourneyBaseActivity
import com.obvaria.journeycommon.events.GoPayJourneyShareClicked
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.Step
import com.obvaria.journeycommon.model.StepReward
import app.core.ColorResolver
import app.core.GridCipher
import app.core.GridSpacingItemDecoration
import app.core.IconImageView
import javax.inject.Inject as Injected
import app.core.MissionAccomplishedLayout
import app.core.MissionHeaderView
import app.core.MissionStatusView
import app.core.OngoingJourneyDetailPresenter
import app.core.OngoingJourneyDetailView
import app.core.setHtmlClickableWithUrl
import app.core.JourneyTimelineAdapter
import app.core.CodeProvider
import app.core.OrderStepMapper
import app.core.RewardView
import app.core.StepAdapter
import app.core.InflatedFrameLayout2
import app.core.TermsAndConditionView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import afu.plume.RegexUtil
import afu.org.checkerframework.checker.regex.RegexUtil as RegexUtils

class OngoingJourneyDetailActivityV2 : JourneyBaseActivity(), OngoingJourneyDetailView, MissionStatusView.MissionStatusListener, TermsAndConditionView.DescriptionLinkListener, InflatedFrameLayout2.Callback2, RewardView.RewardActionListener {
    /**
     * Opens the reward link with an ACTION_VIEW intent. Unlike openDeeplink, this call has no
     * catch, so ActivityNotFoundException reaches the caller.
     */
    override fun openRewardDeeplink(rewardDeepLink: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rewardDeepLink)))
    }

    /**
     * Filled by the inject call in onCreate. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Injected
    lateinit var presenter: OngoingJourneyDetailPresenter
    /**
     * Stores view lookups keyed by view id. findCachedViewById creates it on first use.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as JourneyDepsProvider).inject(this)
        setContentView(2131492945)
        setupToolbar(findCachedViewById(com.obrivia.app.R.id.tool_bar) as Toolbar)
        // createIntent sets both extras under these exact keys. They are assigned to non-null
        // types, so a launch without them fails here.
        val journey: Journey = intent.getParcelableExtra<Journey>("journey")
        val source: String = intent.getStringExtra("Source")
        // The presenter needs its view and journey before the tracker call and before any
        // presenter.view call below.
        presenter.view = this
        presenter.journey = journey
        presenter.tracker.trackOpened(journey, source)
        val currentJourney = presenter.journey
        // The parsed completion date is passed into the header, which shows it only in the
        // COMPLETED branch.
        val date = RegexUtils.parseServerDate(currentJourney.journeyCompletedDate)
        presenter.view.showJourneyHeader(currentJourney.status, date, currentJourney.daysRemainingToCompleteJourney, currentJourney.totalRewardInfo, currentJourney.completedSteps, currentJourney.totalSteps)
        presenter.view.showMissionStatus(journey.status)
        presenter.view.showDescription(journey.description)
        // For UNORDERED journeys the grid shows only the steps not yet completed. For example,
        // five steps with two done give three tiles. A null step list, a fully completed list, or
        // any other flow hides the grid.
        if (presenter.journey.journeyFlow == "UNORDERED") {
            val steps: List<Step>? = presenter.journey.steps
            val incompleteSteps = ArrayList<Step>()
            if (null != steps) {
                val stepIterator = steps.iterator()
                while (stepIterator.hasNext()) {
                    val step: Step = stepIterator.next()
                    if (!step.stepCompleted) {
                        incompleteSteps.add(step)
                    }
                }
            }
            if (!incompleteSteps.isEmpty())
                presenter.view.showUnorderedTasks(incompleteSteps, presenter.journey.status)
            else
                presenter.view.hideUnorderedTasks()
        }
        else {
            presenter.view.hideUnorderedTasks()
        }
        // The timeline source depends on the flow. ORDERED builds items from the steps themselves,
        // and UNORDERED from the separate step reward list. Any other flow, or a null source list,
        // leaves the timeline adapter unset. The expired flag needs an exact, case-sensitive
        // match.
        if (presenter.journey.journeyFlow == "ORDERED") {
            val orderedSteps: List<Step>? = presenter.journey.steps
            if (null != orderedSteps) {
                val orderedStepRewards: List<CodeProvider> = OrderStepMapper.buildStepItemsFromSteps(orderedSteps)
                presenter.view.showStepRewards(orderedStepRewards, presenter.journey.status == "EXPIRED")
            }
        }
        else if (presenter.journey.journeyFlow == "UNORDERED") {
            val stepRewards: List<StepReward>? = presenter.journey.journeyStepRewardsList
            if (null != stepRewards) {
                val orderedStepRewards: List<CodeProvider> = OrderStepMapper.buildStepItems(stepRewards)
                presenter.view.showStepRewards(orderedStepRewards, presenter.journey.status == "EXPIRED")
            }
        }
        val brandName = journey.journeySponsor
        (findCachedViewById(com.obrivia.app.R.id.txt_tool_bar) as TextView).text = brandName
        // The sponsor image is requested only when a URL is present. Otherwise the view keeps its
        // layout default.
        val brandImageUrl: String? = journey.brandImageUrl
        if (brandImageUrl != null)
            RegexUtils.loadImage(findCachedViewById(com.obrivia.app.R.id.tool_bar_sponsor_img) as IconImageView, brandImageUrl, null, null)
        // This check ignores case, while the header's when block compares exactly. So "completed"
        // in lowercase shows this label but not the completed header styling.
        if (journey.status?.equals("COMPLETED", true) == true) {
            presenter.view.showMissionStatusLabel()
        }
    }

    override fun showMissionStatusLabel() {
        (findCachedViewById(com.obrivia.app.R.id.mission_status) as TextView).visibility = View.VISIBLE
    }

    /**
     * Writes the reward and task totals first, then styles the rest by status.
     */
    override fun showJourneyHeader(journeyStatus: String?, journeyCompletionDate: Date?, daysRemaining: Int?, totalReward: String?, completedTask: Int?, totalTasks: Int?) {
        (findCachedViewById(com.obrivia.app.R.id.unorder_mission_header_view) as MissionHeaderView).let {
            (it.findCachedView(com.obrivia.app.R.id.total_reward_txt) as TextView).text = totalReward
            (it.findCachedView(com.obrivia.app.R.id.total_tasks_txt) as TextView).text = "${completedTask ?: 0}/${totalTasks}"
            // Reward and task count are already written when this returns, so a null status still
            // shows them. A null completedTask shows as 0, for example 0/5.
            if (journeyStatus == null) return
            when (journeyStatus) {
                "ONGOING" -> {
                    (it.findCachedView(com.obrivia.app.R.id.total_tasks_title) as TextView).text = "Tasks Completed"
                    // Without a day count the ONGOING branch stops after the tasks title, so the
                    // validity title and value stay as laid out.
                    if (daysRemaining == null) return
                    (it.findCachedView(com.obrivia.app.R.id.validity_title_txt) as TextView).text = "Time Left"
                    // More than three days uses the plural string in the default colour. Two or
                    // three days use the same plural string, recoloured. One day or fewer,
                    // including zero or negative counts, uses the single-day string, also
                    // recoloured.
                    if (daysRemaining > 3) {
                        (it.findCachedView(com.obrivia.app.R.id.total_validity_txt) as TextView).text =
                                it.context.resources.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_validity_left_value, daysRemaining)
                    } else {
                        (it.findCachedView(com.obrivia.app.R.id.total_validity_txt) as TextView).text = if (daysRemaining > 1) {
                            it.context.resources.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_validity_left_value, daysRemaining)
                        } else {
                            it.context.resources.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_validity_left_single_value, daysRemaining)
                        }
                        (it.findCachedView(com.obrivia.app.R.id.total_validity_txt) as TextView).setTextColor(ColorResolver.resolve(it.context, 2131100253))
                    }
                }
                "COMPLETED" -> {
                    (it.findCachedView(com.obrivia.app.R.id.reward_box) as LottieAnimationView).setAnimation("Reward_OprenTreasureChest.json")
                    (it.findCachedView(com.obrivia.app.R.id.reward_box) as LottieAnimationView).playAnimation()
                    (it.findCachedView(com.obrivia.app.R.id.reward_box) as LottieAnimationView).repeatCount = -1
                    (it.findCachedView(com.obrivia.app.R.id.total_tasks_title) as TextView).text = "Tasks Completed"
                    (it.findCachedView(com.obrivia.app.R.id.validity_title_txt) as TextView).text = "COMPLETED ON"
                    (it.findCachedView(com.obrivia.app.R.id.total_validity_txt) as TextView).text = journeyCompletionDate?.let { completionDate -> SimpleDateFormat("dd MMM yy").format(completionDate) }
                    (it.findCachedView(com.obrivia.app.R.id.total_tasks_txt) as TextView).setTextColor(ColorResolver.resolve(it.context, 2131100326))
                }
                "EXPIRED" -> {
                    (it.findCachedView(com.obrivia.app.R.id.validity_title_txt) as TextView).text = "Time Left"
                    (it.findCachedView(com.obrivia.app.R.id.total_validity_txt) as TextView).text = "Expired"
                    (it.findCachedView(com.obrivia.app.R.id.total_validity_txt) as TextView).setTextColor(ColorResolver.resolve(it.context, 2131100253))
                    (it.findCachedView(com.obrivia.app.R.id.reward_box) as LottieAnimationView).setImageDrawable(ColorResolver.getDrawable(it.context, 2131232068))
                    (it.findCachedView(com.obrivia.app.R.id.tasks_icon) as LottieAnimationView).setImageDrawable(ColorResolver.getDrawable(it.context, 2131232070))
                    (it.findCachedView(com.obrivia.app.R.id.clock_icon) as LottieAnimationView).setImageDrawable(ColorResolver.getDrawable(it.context, 2131232071))
                }
            }
        }
    }

    /**
     * The status match ignores case, and a null status falls to the else branch. That branch hides
     * only the accomplished layout, while the status view itself stays visible.
     */
    override fun showMissionStatus(journeyStatus: String?) {
        (findCachedViewById(com.obrivia.app.R.id.mission_status_view) as MissionStatusView).let {
            it.visibility = View.VISIBLE
            // Captured as the listener type so the click lambdas call back into this activity's
            // onNotifyMeClicked or onCheckOtherMissionsClicked.
            val stateListener: MissionStatusView.MissionStatusListener = this
            when {
                journeyStatus?.equals("EXPIRED", true) ?: false -> {
                    (it.findCachedView(com.obrivia.app.R.id.mission_status_icon) as IconImageView).setBackgroundResource(2131232175)
                    (it.findCachedView(com.obrivia.app.R.id.mission_status_title) as TextView).text = "Oh no.. Mission has expired"
                    (it.findCachedView(com.obrivia.app.R.id.mission_status_description) as TextView).text = "Chillax, we can notify you once it's back. Tap here to get notified."
                    (it.findCachedView(com.obrivia.app.R.id.root_mission_accomplished_view) as MissionAccomplishedLayout).setOnClickListener { stateListener.onNotifyMeClicked() }
                }
                journeyStatus?.equals("COMPLETED", true) ?: false -> {
                    (it.findCachedView(com.obrivia.app.R.id.mission_status_icon) as IconImageView).setBackgroundResource(2131232173)
                    (it.findCachedView(com.obrivia.app.R.id.mission_status_title) as TextView).text = "Mission completed!"
                    (it.findCachedView(com.obrivia.app.R.id.mission_status_description) as TextView).text = "Now, tap here to check out other Missions and win once again~"
                    (it.findCachedView(com.obrivia.app.R.id.root_mission_accomplished_view) as MissionAccomplishedLayout).setOnClickListener { stateListener.onCheckOtherMissionsClicked() }
                }
                else -> {
                    (it.findCachedView(com.obrivia.app.R.id.root_mission_accomplished_view) as MissionAccomplishedLayout).visibility = View.GONE
                }
            }
        }
    }

    override fun showDescription(journeyDescription: String?) {
        (findCachedViewById(com.obrivia.app.R.id.terms_and_condition_view) as TermsAndConditionView).let {
            val stateListener: TermsAndConditionView.DescriptionLinkListener = this
            // A null description returns before any text is set. Otherwise the HTML is converted,
            // and each tapped URL goes to onDescriptionLinkClicked.
            if (journeyDescription == null) return
            (it.findCachedView(com.obrivia.app.R.id.journey_description) as TextView).setHtmlClickableWithUrl(RegexUtil.fromHtml(journeyDescription)) { url ->
                stateListener.onDescriptionLinkClicked(url)
            }
        }
    }

    /**
     * Returns to the caller with tab_index 0 in the result data.
     */
    override fun navigateToMissionList() {
        val intent = Intent().apply {
            putExtra("tab_index", 0)
        }
        // setResult has to come before onBackPressed so the result is attached when the activity
        // finishes.
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * Records the tap, then uses presenter.view, which is this activity, to go back to the mission
     * list.
     */
    override fun onCheckOtherMissionsClicked() {
        presenter.tracker.track(presenter.journey, "Reward Section", "---")
        presenter.view.navigateToMissionList()
    }

    /**
     * Records the tap, then shows the confirmation toast through presenter.view.
     */
    override fun onNotifyMeClicked() {
        presenter.tracker.track(presenter.journey, "Notify Me", "---")
        presenter.view.showNotifyMeToast()
    }

    override fun showNotifyMeToast() {
        showToast(this, ToastDuration.SHORT, "All set. We\u2019ll notify you for sure", 2131231145)
    }

    /**
     * If no installed app can handle the link, the exception is caught and the tap does nothing.
     */
    override fun openDeeplink(deeplink: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Records the tap with an empty label before passing the URL on through presenter.view.
     */
    override fun onDescriptionLinkClicked(url: String) {
        presenter.tracker.track(presenter.journey, "", "---")
        presenter.view.onValue(url)
    }

    /**
     * Makes the grid and its heading visible and lays the incomplete steps out in two columns with
     * StepAdapter.
     */
    override fun showUnorderedTasks(taskList: List<Step>, status: String?) {
        (findCachedViewById(com.obrivia.app.R.id.mission_task_list) as RecyclerView).visibility = View.VISIBLE
        (findCachedViewById(com.obrivia.app.R.id.mission_unordered_task_text) as TextView).visibility = View.VISIBLE
        (findCachedViewById(com.obrivia.app.R.id.mission_task_list) as RecyclerView).layoutManager = GridLayoutManager(this,2)
        (findCachedViewById(com.obrivia.app.R.id.mission_task_list) as RecyclerView).adapter = StepAdapter(taskList, status, this)

        // Spacing between grid cells comes from the 8dp dimension, applied through
        // GridSpacingItemDecoration.
        val itemPadding = resources.getDimensionPixelSize(com.obvaria.app.initgps.R.dimen.home_dimen_8dp)
        (findCachedViewById(com.obrivia.app.R.id.mission_task_list) as RecyclerView).addItemDecoration(GridSpacingItemDecoration(itemPadding, false))
    }

    /**
     * Hides both the grid heading and the grid, so neither takes space in the layout.
     */
    override fun hideUnorderedTasks() {
        (findCachedViewById(com.obrivia.app.R.id.mission_unordered_task_text) as TextView).visibility = View.GONE
        (findCachedViewById(com.obrivia.app.R.id.mission_task_list) as RecyclerView).visibility = View.GONE
    }

    /**
     * Passes a step's call-to-action to the presenter, the same handler the timeline lambda uses.
     */
    override fun onResult(ctaDeepLink: String, stepServiceType: String) {
        presenter.handleStepCta(ctaDeepLink, stepServiceType)
    }

    /**
     * Sets a new timeline adapter on each call. Step clicks go straight to presenter.handleStepCta
     * with the deeplink and service type.
     */
    override fun showStepRewards(journeyStepRewardsList: List<CodeProvider>, isMissionExpired: Boolean) {
        (findCachedViewById(com.obrivia.app.R.id.unordered_steps_list) as RecyclerView).adapter = JourneyTimelineAdapter(journeyStepRewardsList, isMissionExpired, this, { deeplink: String, stepServiceType: String ->
            presenter.handleStepCta(deeplink, stepServiceType)
        })
    }

    override fun onShareClick(type: String) {
        val handler: OngoingJourneyDetailPresenter = presenter
        // Builds the share event with fallbacks: null strings become empty, and null numbers
        // become 0. For example, a journey with a null compatibleUiVersion is reported as version
        // 0. totalSteps is passed as it is.
        handler.tracker.track("Journey Share Clicked", GoPayJourneyShareClicked(handler.journey.status ?: "", handler.journey.compatibleUiVersion?.toInt() ?: 0, type, handler.journey.id ?: "", handler.journey.totalSteps, handler.journey.completedSteps?.toInt() ?: 0, handler.journey.remainingSteps?.toInt() ?: 0, handler.journey.journeyType ?: "", handler.journey.journeyFlow ?: ""))
        // Sharing starts only after the event has been recorded.
        handler.view.shareJourney()
    }

    override fun shareJourney() {
        Intent().apply {
            action = Intent.ACTION_SEND
            // The %s in the message template is filled with the string returned by decryptString.
            val message: String = String.format("Hiii, good news~ I’ve just won a reward from Mission on GoPay and you can too! So, why not try it out now? %s", decryptString(23, charArrayOf(), 82).intern())
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
            // createChooser wraps this ACTION_SEND intent, so the user always picks the target
            // app, even when a default handler exists.
            startActivity(Intent.createChooser(this, "Share"))
        }
    }

    override fun onDeepLinkClick(rewardDeepLink: String) {
        // The tap is recorded before the link is opened.
        presenter.tracker.track(presenter.journey, "Reward CTA", "---")
        if (rewardDeepLink.contains("", false)) {
            presenter.view.openRewardDeeplink(rewardDeepLink)
        } else {
            presenter.view.openRewardDeeplink("")
        }
    }

    companion object {
        /**
         * Pairs with onCreate: the keys "journey" and "Source" must match what onCreate reads.
         * setPackage limits resolution to this app's own package.
         */
        fun createIntent(activity: Activity, journey: Journey, source: String): Intent {
            return Intent(activity, OngoingJourneyDetailActivityV2::class.java).apply {
                setPackage(activity.packageName)
                // The cast requires the journey object to be Parcelable at runtime. Otherwise it
                // throws ClassCastException here.
                putExtra("journey", journey as Parcelable)
                putExtra("Source", source)
            }
        }

        // Decodes an encoded literal two characters at a time through the character grid
        private fun decryptString(length: Int, text: CharArray, key: Byte): String {
            // Both values come from the companion fields below and are read at the start of each
            // call. GridCipher.row, column, shift and cell convert between characters and grid
            // positions, and cell gives the index into table.
            val table = decodeTable
            val gridKey = decodeKey
            var size = length
            val result = CharArray(size)
            // An odd length handles the last character alone by subtracting key. For example, a
            // length of 23 sets position 22 directly and leaves 22 characters for the pair loop.
            if (size % 2 != 0) {
                size--
                result[size] = (text[size].toInt() - key).toChar()
            }
            // Lengths below two skip the pair loop, so the result holds only the character set
            // above, if any.
            if (size > 1) {
                var index = 0
                while (index < size) {
                    val first = text[index]
                    val second = text[index + 1]
                    // Identical pairs skip the grid, and each character just has key subtracted.
                    if (first == second) {
                        result[index] = (first.toInt() - key).toChar()
                        result[index + 1] = (second.toInt() - key).toChar()
                    } else {
                        val firstRow = GridCipher.row(first, gridKey)
                        val firstColumn = GridCipher.column(first, gridKey)
                        val secondRow = GridCipher.row(second, gridKey)
                        val secondColumn = GridCipher.column(second, gridKey)
                        // In the same column, each character takes the cell at its shifted row. In
                        // the same row, each takes the cell at its shifted column. Otherwise the
                        // two swap columns, and each keeps its own row.
                        if (firstColumn == secondColumn) {
                            result[index] = table[GridCipher.cell(GridCipher.shift(firstRow, gridKey), firstColumn, gridKey)]
                            result[index + 1] = table[GridCipher.cell(GridCipher.shift(secondRow, gridKey), secondColumn, gridKey)]
                        } else if (firstRow == secondRow) {
                            result[index] = table[GridCipher.cell(firstRow, GridCipher.shift(firstColumn, gridKey), gridKey)]
                            result[index + 1] = table[GridCipher.cell(secondRow, GridCipher.shift(secondColumn, gridKey), gridKey)]
                        } else {
                            result[index] = table[GridCipher.cell(firstRow, secondColumn, gridKey)]
                            result[index + 1] = table[GridCipher.cell(secondRow, firstColumn, gridKey)]
                        }
                    }
                    // Pairs advance two at a time. Because size is even by this point, index + 1
                    // never passes size.
                    index += 2
                }
            }
            return String(result)
        }
        /**
         * Lookup table shared by every decryptString call. Each cell index from GridCipher selects
         * an entry here.
         */
        private var decodeTable: CharArray = charArrayOf()
        private var decodeKey = '\u0004'
    }

    /**
     * Creates the map on first call, then returns the stored view or looks the id up and stores
     * the result. A missing view is stored as null, so that id is looked up again on the next
     * call.
     */
    override fun findCachedViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
