package app.core

import com.obvaria.journeycommon.model.Step
import java.util.Date

/**
 * Screen contract of the ongoing (unordered) journey details; onValue opens a link on the terms
 * page.
 */
interface OngoingJourneyDetailView : StringCallback {
    fun showJourneyHeader(journeyStatus: String?, journeyCompletionDate: Date?, daysRemaining: Int?, totalReward: String?, completedTask: Int?, totalTasks: Int?)

    fun showMissionStatus(journeyStatus: String?)

    fun showMissionStatusLabel()

    fun showDescription(journeyDescription: String?)

    fun showUnorderedTasks(taskList: List<Step>, status: String?)

    fun hideUnorderedTasks()

    fun showStepRewards(journeyStepRewardsList: List<CodeProvider>, isMissionExpired: Boolean)

    fun showNotifyMeToast()

    fun navigateToMissionList()

    fun openDeeplink(deeplink: String)

    fun openRewardDeeplink(rewardDeepLink: String)

    fun shareJourney()
}
