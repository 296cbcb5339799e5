/*
 * Loads journeys from a repository, hands each response to the view and registered callbacks on
 * the Android main thread, and keeps the last response for later lookups. The lateinit fields
 * view, journeyRepository, subscriptions and listeners must be set before any load or lookup.
 * requestJourneys uses requestInFlight and the stored subscription to keep loads from overlapping.
 * trackTabViewed and showJourneyById read only the cached journeyResponse, so before a response
 * arrives the first tracks nothing and the second dismisses the view.
 */
package app.core

import android.os.Bundle
import com.obvaria.journeycommon.events.GoPayJourneyHomeViewed
import com.obvaria.journeycommon.model.Data
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.JourneyException
import com.obvaria.journeycommon.model.JourneyResponse
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import rx.exceptions.CompositeException
import rx.subscriptions.CompositeSubscription

class JourneyHomePresenter(private val analytics: JourneyTracker) {

  companion object {
    /**
     * Bundle.getBoolean yields false when the key is absent, so a bundle without the flag counts
     * as not a deep link.
     */
    fun isDeepLink(bundle: Bundle): Boolean =
        bundle.getBoolean("is_deep_link_flag")
  }

  lateinit var view: JourneyViewCallbacks

  lateinit var journeyRepository: JourneyRepository

  lateinit var subscriptions: CompositeSubscription

  /**
   * Holds only the current request's callback; each new request overwrites it, with null when none
   * is passed.
   */
  var onComplete: (() -> Unit)? = null

  var journeyResponse: JourneyResponse? = null

  private var requestInFlight: Boolean = false

  private var inFlightSubscription: Subscription? = null

  lateinit var listeners: ArrayList<JourneyResponseCallback>

  lateinit var journeyConfig: KycUploadProgressStore

  fun loadJourneys() {
    view.showErrorCode(0)
    requestJourneys()
  }

  /** Loads the journeys without changing the selected tab; onComplete runs after a response. */
  fun fetchJourneys(onComplete: (() -> Unit)? = null) {
    requestJourneys(onComplete)
  }

  @Synchronized private fun requestJourneys(
    onComplete: (() -> Unit)? = null,
    onError: (Throwable) -> Unit = { throwable -> handleError(throwable) }
  ) {
    // A pending load whose subscription was unsubscribed will never reset requestInFlight from its
    // callbacks, so that case is allowed to start a fresh load.
    if (!requestInFlight || inFlightSubscription?.isUnsubscribed == true) {
      this.requestInFlight = true
      this.onComplete = onComplete

      val subscription = journeyRepository.loadJourneys()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ journeyResponse ->
            requestInFlight = false

            this.journeyResponse = journeyResponse
            view.showResponse(journeyResponse)
            // Runs after the view has the new response and before listeners are notified.
            this.onComplete?.invoke()

            notifyListeners()
          }, { throwable ->
            requestInFlight = false
            onError(throwable)
          })
      inFlightSubscription = subscription
      // Adding it to the shared composite means clearing that composite also cancels this request.
      subscriptions.add(subscription)
    }
  }

  private fun handleError(e: Throwable) {
    (e as? CompositeException)?.exceptions?.forEach {
      if (it is JourneyException) {
        if (it.isDueToFlakyNetworkConnection()) {
          view.hideLoading()
        } else {
          view.showError()
        }
      }
    }
  }

  private fun notifyListeners() {
    journeyResponse?.apply {
      listeners.forEach { it.onResponse(this) }
    }
  }

  fun trackTabViewed(position: Int) {
    val journeyState: String
    var count = 0
    val journeyData: Data? = journeyResponse?.data
    if (journeyData != null) {
      // Positions map to tabs 0 new, 1 ongoing, 2 past, and a null list counts as 0; position 3,
      // for example, tracks an empty state with count 0.
      when (position) {
        0 -> {
          journeyState = "New"
          count = journeyData.newJourneys?.size ?: 0
        }
        1 -> {
          journeyState = "Ongoing"
          count = journeyData.ongoingJourneys?.size ?: 0
        }
        2 -> {
          journeyState = "Past"
          count = journeyData.historyJourneys?.size ?: 0
        }
        else -> {
          // `journeyState` won't reach unassigned
          journeyState = ""
        }
      }

      val event = GoPayJourneyHomeViewed(journeyState, count, journeyRepository.label)
      analytics.track("Journey Home Viewed", event)
    }
  }

  fun showJourneyById(journeyId: String) {
    val journey = findJourneyById(journeyId)

    if (journey != null) {
      val (journeyItem, type) = journey
      // Only journeys with a known UI version up to 6 can be shown
      val compatibleUiVersion = journeyItem.compatibleUiVersion
      // A null version counts as incompatible, so null or 7 shows the reward title instead of the
      // journey.
      if (compatibleUiVersion != null && 6 >= compatibleUiVersion) {
        when (type) {
          0 -> {
            view.showErrorCode(0)
            val data = journeyResponse?.data
            // Index within the new list, or -1 when the data or the list is missing.
            val index = data?.newJourneys?.indexOf(journeyItem) ?: -1
            view.showJourneyAt(journeyItem, index, journeyRepository.label)
          }
          else -> {
            // Ongoing and history journeys pass their list code to showErrorCode before
            // showJourney; any other code skips that call.
            when (type) {
              1 -> {
                view.showErrorCode(1)
              }
              2 -> {
                view.showErrorCode(2)
              }
              else -> {
              }
            }

            view.showJourney(journeyItem, journeyRepository.label)
          }
        }
      } else {
        view.showTitle(journeyItem.totalRewardInfo)
      }
    } else {
      // An unknown id, or no response yet, dismisses the view.
      view.dismiss()
    }
  }

  // Returns the journey together with its list: 0 new, 1 ongoing, 2 history
  private fun findJourneyById(journeyId: String): Pair<Journey, Int>? {
    // Lists are searched in the order new, ongoing, history, so an id found in several lists
    // resolves to the first match.
    val data = journeyResponse?.data ?: return null

    val newJourneyList = data.newJourneys
    val newJourney = newJourneyList?.find { it.id == journeyId }

    if (newJourney != null) {
      return Pair(newJourney, 0)
    }

    val milestoneList = data.ongoingJourneys
    val milestone = milestoneList?.find { it.id == journeyId }

    if (milestone != null) {
      return Pair(milestone, 1)
    }

    val historyList = data.historyJourneys
    val history = historyList?.find { it.id == journeyId }

    if (history != null) {
      return Pair(history, 2)
    }
    return null
  }
}
