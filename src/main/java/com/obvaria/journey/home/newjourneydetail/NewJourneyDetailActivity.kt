/*
 * Detail screen for a single journey. onCreate reads the extras that start writes, hands the
 * journey to the StepCtaHandler2 presenter and then renders through JourneyStepView methods, which
 * the presenter also calls. In the UNORDERED flow it shows a grid of unfinished steps and a
 * timeline built from the reward list. Any other flow gets a timeline built from the steps. Step
 * taps from both adapters, and from onResult, go to presenter.onStepCtaClicked.
 */
package com.obvaria.journey.home.newjourneydetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import app.core.CodeProvider
import app.core.InflatedFrameLayout2
import app.core.Inject
import app.core.JourneyCardView
import app.core.JourneyStepView
import app.core.JourneyTimelineAdapter
import app.core.OrderStepMapper
import app.core.SpacingItemDecoration2
import afu.plume.RegexUtil
import app.core.StepAdapter
import app.core.StepCtaHandler2
import app.core.setHtmlClickableWithUrl
import app.core.toDate
import com.obvaria.journey.deps.JourneyDepsProvider
import com.obvaria.journey.home.JourneyBaseActivity
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.Step
import com.obrivia.app.R
import kotlinx.android.synthetic.main.activity_journey_detail.*
import java.text.SimpleDateFormat

class NewJourneyDetailActivity : JourneyBaseActivity(), JourneyStepView, InflatedFrameLayout2.Callback2 {


    @Inject
    lateinit var presenter: StepCtaHandler2

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        (application as JourneyDepsProvider).inject(this)
        // Injection has to happen before any use of presenter below it.
        setContentView(R.layout.activity_journey_detail)
        setupToolbar(findViewById<Toolbar>(R.id.journey_toolbar))
        txt_tool_bar.text="Mission overview"


        val journey = intent.getParcelableExtra<Journey>("journey")

        // If the caller passed no index, a random value from 0 to 5 is used, and
        // JourneyCardView.bind receives it.
        val index =
            intent.getIntExtra("index", (0..5).shuffled().first())
        val source = intent.getStringExtra("Source")
        // The view is set before journey, and every later call goes through presenter.view, which
        // is this activity.
        presenter.view = this
        presenter.journey = journey
        presenter.view.showJourneyDetail(journey, index)
        if (presenter.journey.journeyFlow == "UNORDERED") {
            // Only steps with stepCompleted false are listed. For example, 3 steps with 2 finished
            // leave 1 in the grid. If the steps are null or all finished, showLoading hides the
            // grid.
            val tasks = presenter.journey.steps?.filter { !it.stepCompleted }
            if (!tasks.isNullOrEmpty())
                presenter.view.showSteps(tasks, presenter.journey.status)
            else presenter.view.showLoading()

        }
        if (presenter.journey.journeyFlow == "UNORDERED") {
            // If the source list is null, showJourneyList is never called and the timeline stays
            // empty.
            val itemList: List<CodeProvider>? = presenter.journey.journeyStepRewardsList?.let {
                OrderStepMapper.buildStepItems(
                    it
                )
            }
            itemList?.let {
                presenter.view.showJourneyList(
                    it, presenter.journey.status == "EXPIRED"
                )
            }

        } else {
            val itemList: List<CodeProvider>? = presenter.journey.steps?.let { OrderStepMapper.buildStepItemsFromSteps(it) }
            itemList?.let {
                presenter.view.showJourneyList(
                    it, presenter.journey.status == "EXPIRED"
                )
            }
        }
        // source may be null if the launcher did not put the "Source" extra.
        presenter.analytics.trackOpened(journey,source)
    }

    override fun showJourneyDetail(journey: Journey, index: Int) {
        JourneyCardView.bind(journey_card, journey, index)
        sponsor_title_detail.text = journey.journeySponsor
        total_reward_txt.text = journey.totalRewardInfo
        total_tasks_txt.text = journey.totalSteps.toString()
        // The end date is formatted as day, short month and two-digit year in the default locale.
        // If the date or its conversion is null, the text is empty.
        total_validity_txt.text = journey.journeyConfigEndDate?.toDate()?.let {
            SimpleDateFormat("dd MMM yy").format(
                it
            )
        } ?: ""
        journey.description?.let {
            // A link tapped in the HTML description is tracked first and then passed to onValue
            // with its URL.
            journey_description.setHtmlClickableWithUrl(RegexUtil.fromHtml(it)) { url: String ->
                presenter.analytics.track(presenter.journey,"TnC Link", "---")
                presenter.view.onValue(url)
            }
        }

    }

    override fun showSteps(taskList: List<Step>, status: String?) {
        unordered_journey.visibility = View.VISIBLE
        mission_task_list.visibility = View.VISIBLE
        mission_unordered_task_text.visibility = View.VISIBLE
        // Steps are laid out in a two-column grid, with spacing from home_dimen_8dp.
        mission_task_list.layoutManager = GridLayoutManager(this, 2)
        mission_task_list.adapter = StepAdapter(taskList, status,this)
        mission_task_list.addItemDecoration(
            SpacingItemDecoration2(resources.getDimensionPixelSize(R.dimen.home_dimen_8dp))
        )

    }

    override fun showLoading() {
        // Only the step grid and its label are hidden, and the unordered_journey container keeps
        // its visibility.
        mission_task_list.visibility = View.GONE
        mission_unordered_task_text.visibility = View.GONE
    }

    override fun onResult(ctaDeepLink: String, stepServiceType: String) {
        // This follows the same route as timeline taps, so the presenter handles every step CTA.
        presenter.onStepCtaClicked(ctaDeepLink, stepServiceType)
    }

    /**
     * A deeplink that no installed app can open is ignored.
     */
    override fun openDeeplink(deeplink: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun showJourneyList(
        journeyStepRewardsList: List<CodeProvider>,
        journeyExpired: Boolean
    ) {

        // Each call replaces the adapter, and taps on a timeline item go straight to the
        // presenter.
        unordered_steps_list.adapter =
            JourneyTimelineAdapter(journeyStepRewardsList,journeyExpired) { deeplink: String, stepServiceType: String ->   presenter.onStepCtaClicked(deeplink,stepServiceType)}
    }

    companion object {
        /**
         * function to start activity
         *
         * @param activity :  activity that launches this screen
         * @param journey: journey to show
         */

        fun start(
            activity: Activity,
            journey: Journey,
            index: Int,
            source: String
        ) {
            // The extra keys must match the ones onCreate reads, including the capital S in
            // "Source". setPackage limits resolution to this app's own package.
            val intent = Intent(activity, NewJourneyDetailActivity::class.java).apply {
                setPackage(activity.packageName)
                putExtra("journey", journey)
                putExtra("index", index)
                putExtra("Source", source)
            }
            activity.startActivity(intent)
        }
    }
}
