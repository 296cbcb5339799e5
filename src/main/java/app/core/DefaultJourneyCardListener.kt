package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.journeycommon.events.GoPayJourneyCardClicked
import com.obvaria.journeycommon.model.Journey
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

open class DefaultJourneyCardListener : JourneyClickListener {

  lateinit var view: JourneyListener
  lateinit var analytics: JourneyTracker
  internal lateinit var navigator: JourneyCallbacks2

  /**
   * The click is always tracked, with null text fields sent as "" and null counts as 0, before
   * any navigation happens.
   */
  final override fun onItemClick(journey: Journey, position: Int, sourceScreen: String) {
    analytics.track(
        "Journey Card Clicked", GoPayJourneyCardClicked(journey.name ?: "",
        journey.id ?: "",
        journey.journeySponsor ?: "",
        journey.journeyType ?: "",
        journey.status ?: "",
        sourceScreen,
        position,
        journey.manualOptIn ?: false,
        journey.totalRewardInfo,
        journey.journeyConfigCompleteInDays?.toInt() ?: 0,
        journey.daysRemainingToCompleteJourney?.toInt() ?: 0,
        journey.totalSteps,
        journey.completedSteps?.toInt() ?: 0,
        journey.remainingSteps?.toInt() ?: 0,
        journey.compatibleUiVersion?.toInt() ?: 0,
        journey.journeyFlow ?: "---",
        RegexUtil.serviceTypesText(journey))
    )

    // When compatibleUiVersion is null, the click is tracked but nothing on the view is called.
    journey.compatibleUiVersion?.let {
      // Versions above 6 take precedence over the status check.
      if (it > 6) {
        view.onCodeChanged(journey.totalRewardInfo ?: "", journey.remainingSteps)
      } else if ("NEW" == journey.status) {
        view.onStepChanged(journey, position, sourceScreen)
      } else {
        view.onJourneyStatus(journey, sourceScreen)
      }
    }
  }
}
