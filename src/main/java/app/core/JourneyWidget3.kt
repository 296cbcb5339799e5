/*
 * Renders one journey card. bind fills the header texts and clears the steps row, then hands off
 * to one status method, which sets the status icon, text and colour and calls addSteps to rebuild
 * the step indicators. addSteps uses the reward-list entries for multi-product unordered journeys
 * and the plain steps otherwise. Both paths feed addRewardView and addStepView, which append to
 * the same steps container, each optionally followed by a stretching connector. Since bind empties
 * that container first, binding the same widget again replaces its indicators instead of adding to
 * them.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.StepReward
import com.obrivia.app.R

class JourneyWidget3(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val maxSteps = 3

    init {
        // Inflates the card layout straight into this FrameLayout, so every findViewById below
        // searches the inflated children.
        inflate(context, R.layout.layout_journey_home_item, this)
    }

    override fun isInEditMode() = true

    fun bind(journey: Journey, position: Int, listener: JourneyClickListener) {
        // A logo is loaded only when the URL is non-null; with a null URL the logo view is left
        // untouched.
        journey.brandImageUrl?.let { ImageLoader.loadImageOrHide(findViewById<AppImageView>(R.id.sponsor_logo), it) }

        journey.subheadingTwo?.let {
            // HTML in the subheading is converted and normalized before display; a null subheading
            // leaves the previous text in place.
            findViewById<TextView>(R.id.sub_heading_one_text).text = StringUtils.normalize(afu.plume.RegexUtil.fromHtml(it))
        }

        findViewById<TextView>(R.id.remain_tasks).text =
                context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_remaining_steps, journey.remainingSteps)

        findViewById<TextView>(R.id.sponsor_title).text = journey.journeySponsor

        // Cleared before the status branch so the addSteps call inside each status method starts
        // from an empty row.
        findViewById<LinearLayout>(R.id.steps).removeAllViews()

        // Default label, kept for any status other than the three handled below; in that case no
        // status method runs and the steps row stays empty.
        var track = "Journey Home - Ongoing"

        when (journey.status) {
            "ONGOING" -> {
                track = "Journey Home - Ongoing"
                showOngoingStatus(journey)
            }
            "EXPIRED" -> {
                track = "Journey Home - Past"
                showExpiredStatus(journey)
            }
            "COMPLETED" -> {
                track = "Journey Home - Past"
                showCompletedStatus(journey)
            }
        }
        // Set after the when so the lambda captures the final label; expired and completed
        // journeys both report the past label.
        findViewById<BaseCardView2>(R.id.layout_ongoing_mission).setOnClickListener { listener.onItemClick(journey, position, track) }
    }

    private fun showOngoingStatus(journey: Journey) {
        findViewById<AppImageView>(R.id.journey_status_icon).setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_mission_ongoing))
        ImageLoader.applyGrayScale(findViewById<AppImageView>(R.id.sponsor_logo), false)
        findViewById<TextView>(R.id.remain_tasks).visibility = View.VISIBLE
        findViewById<View>(R.id.dot).visibility = View.VISIBLE
        val remainingDays = journey.daysRemainingToCompleteJourney
        remainingDays?.let {
            // Values of 1 or less use the singular string, so 0 and 1 read as day and 5 as days.
            // The colour check below uses its own threshold, so 2 days gets the plural text with
            // the avocado colour.
            if (remainingDays <= 1) {
                findViewById<TextView>(R.id.status).text = context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_remaining_day, remainingDays)
            } else {
                findViewById<TextView>(R.id.status).text = context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_remaining_days, remainingDays)
            }

            if (remainingDays < 3) {
                findViewById<TextView>(R.id.status).setTextColor(ColorResolver.getColor(context, R.color.color_avocado_400))
            } else {
                findViewById<TextView>(R.id.status).setTextColor(ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.asphalt_black_100))
            }
        }

        // indexOfFirst gives -1 when steps is null or no step has its flag set to false. -1 never
        // equals a loop index in addSteps, so then no step is highlighted as next.
        val nextStep = journey.steps?.indexOfFirst { it.stepCompleted == false } ?: -1
        addSteps(journey, nextStep)
    }

    private fun showExpiredStatus(journey: Journey) {
        findViewById<TextView>(R.id.remain_tasks).visibility = View.VISIBLE
        findViewById<View>(R.id.dot).visibility = View.VISIBLE
        findViewById<AppImageView>(R.id.journey_status_icon).setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_mission_expired))
        ImageLoader.applyGrayScale(findViewById<AppImageView>(R.id.sponsor_logo), true)
        findViewById<TextView>(R.id.status).setTextColor(ColorResolver.getColor(context, R.color.color_avocado_400))
        findViewById<TextView>(R.id.status).text = "Mission expired"

        // Past journeys pass -1 so no step is marked as next.
        addSteps(journey, -1)
    }

    private fun showCompletedStatus(journey: Journey) {
        // Completed journeys hide the remaining-steps text and its dot. The other two states set
        // them visible again, since visibility persists across binds.
        findViewById<TextView>(R.id.remain_tasks).visibility = View.GONE
        findViewById<View>(R.id.dot).visibility = View.GONE
        ImageLoader.applyGrayScale(findViewById<AppImageView>(R.id.sponsor_logo), false)

        findViewById<AppImageView>(R.id.journey_status_icon).setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_mission_completed))
        findViewById<TextView>(R.id.status).text = "Mission completed"
        findViewById<TextView>(R.id.status).setTextColor(ColorResolver.getColor(context, com.obvaria.asphalt.R.color.asphalt_tundra))

        addSteps(journey, -1)
    }

    private fun addSteps(journey: Journey, nextStep: Int) {
        // Only journeys that are both multi-product and unordered use the reward list; every other
        // combination, including a null type or flow, falls back to the step list.
        if (journey.journeyType == "MULTI_PRODUCT" && journey.journeyFlow == "UNORDERED") {
            // add reward steps
            journey.journeyStepRewardsList?.let { addRewardSteps(journey.status ?: "", it) }

        } else {
            // add action steps
            journey.steps?.let {
                // For each step a reward indicator is added first, then a step indicator only when
                // the step has a reward. The reward indicator gets a connector if more items
                // follow or a step indicator comes next; the step indicator gets one only if it is
                // not last. Example with two steps where only the first has a reward: reward,
                // connector, step, connector, reward, with no connector after the final reward.
                val lastIndex = it.lastIndex
                for ((index, item) in it.withIndex()) {
                    val isNextStep = nextStep == index
                    val showStatusLine = lastIndex != index
                    val isCompleted = item.stepCompleted
                    val showReward = item.hasReward

                    // Add reward view
                    addRewardView(journey.status ?: "", isCompleted, isNextStep, showStatusLine || showReward)

                    // Add action step view
                    if (showReward) {
                        addStepView(journey.status ?: "", isCompleted, showStatusLine, isNextStep)
                    }
                }
            }
        }
    }

    /**
     * Follows the same layout rules as the step loop in addSteps. Here the next item is computed
     * from the reward entries rather than passed in, and an entry counts as having a reward when
     * its list is non-empty.
     */
    private fun addRewardSteps(status: String, stepRewards: List<StepReward>) {
        val lastIndex = stepRewards.lastIndex
        // The first reward entry whose step is missing or not completed is marked as next; when
        // every step is completed, none is.
        val firstIncompleteStep = stepRewards.indexOfFirst { it.step?.stepCompleted != true }

        for ((index, item) in stepRewards.withIndex()) {
            val isNextStep = firstIncompleteStep == index
            val showStatusLine = lastIndex != index // render a line between items
            // A missing step counts as not completed, which matches how firstIncompleteStep treats
            // it.
            val isCompleted = item.step?.stepCompleted ?: false
            val showReward = !item.rewards.isNullOrEmpty()

            // Add reward view
            addRewardView(status, isCompleted, isNextStep, showStatusLine || showReward)

            // Add action step view
            if (showReward) {
                addStepView(status, isCompleted, showStatusLine, isNextStep)
            }
        }
    }

    /**
     * Differs from addRewardView only in the indicator it creates. Each connector gets weight 1,
     * so connectors share the container's spare space equally while indicators keep their own
     * size.
     */
    private fun addStepView(status: String, isCompleted: Boolean, showStatusLine: Boolean, isNextStep: Boolean) {
        val stepView = StepView2(context, null)
        stepView.updateGoalState(status, isCompleted, isNextStep)
        if (showStatusLine) {
            findViewById<LinearLayout>(R.id.steps).addView(stepView)

            val stepConnectorView = StepConnectorView(context, null)
            // The connector takes its completion state from the indicator before it.
            stepConnectorView.updateSeparator(status, isCompleted)
            stepConnectorView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            ).also { it.gravity = Gravity.CENTER_VERTICAL }
            findViewById<LinearLayout>(R.id.steps).addView(stepConnectorView)
        } else {
            findViewById<LinearLayout>(R.id.steps).addView(stepView)
        }
    }

    private fun addRewardView(status: String, isCompleted: Boolean, isNextStep: Boolean, showStatusLine: Boolean) {
        val rewardStepView = RewardStepView(context, null)
        rewardStepView.updateCheckMark(status, isCompleted, isNextStep)
        if (showStatusLine) {
            findViewById<LinearLayout>(R.id.steps).addView(rewardStepView)

            val stepConnectorView = StepConnectorView(context, null)
            stepConnectorView.updateSeparator(status, isCompleted)
            stepConnectorView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            ).also { it.gravity = Gravity.CENTER_VERTICAL }
            findViewById<LinearLayout>(R.id.steps).addView(stepConnectorView)
        } else {
            findViewById<LinearLayout>(R.id.steps).addView(rewardStepView)
        }
    }
}
