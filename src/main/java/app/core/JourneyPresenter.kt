/*
 * Loads journeys from the network service and handles the result on the main thread. A non-null
 * response becomes a list of mission items: an ongoing-missions item if any exist, a fixed item,
 * then one item per new mission or an empty placeholder. That list goes to view.updateJourneys
 * along with both raw lists. A failure is sorted into a network error or an empty state by looking
 * for a JourneyException. The subscription is kept in subscriptions.
 */
package app.core

import com.obvaria.journeycommon.model.JourneyException
import com.obvaria.journeycommon.network.JourneyNetworkService
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.CompositeException
import rx.subscriptions.CompositeSubscription

class JourneyPresenter(val view: JourneyCallbacks, private val networkService: JourneyNetworkService) {

    /**
     * Public, and nothing in this class clears it, so unsubscribing falls to whoever holds the
     * presenter.
     */
    val subscriptions = CompositeSubscription()

    fun loadJourneys() {
        subscriptions.add(
            networkService.getJourneys()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    if (it != null) {
                        view.showError()
                        view.hideLoading()
                        // Null lists in the response count as empty.
                        val newMissions = it.data.newJourneys ?: emptyList()
                        val ongoingMissions = it.data.ongoingJourneys ?: emptyList()
                        // When both lists are empty, no items are built and the view gets refresh
                        // instead of updateJourneys.
                        if(newMissions.isEmpty() && ongoingMissions.isEmpty()) {
                            view.refresh()
                        } else {
                            val items = mutableListOf<MissionItem>()
                            if (ongoingMissions.isNotEmpty()) {
                                items.add(OnGoingMissionItem(ongoingMissions))
                            }
                            // The fixed item always sits after the optional ongoing entry, e.g.
                            // one ongoing group and ids a, b give [OnGoing, Fixed, New(a, 0),
                            // New(b, 1)].
                            items.add(FixedTypeFactory.INSTANCE)
                            if (newMissions.isNotEmpty()) {
                                items.addAll(newMissions.mapIndexed { index, missionId ->
                                    NewMissionItem(
                                        missionId,
                                        index
                                    )
                                })
                            } else {
                                items.add(EmptyMissionItem.INSTANCE)
                            }
                            view.updateJourneys(newMissions, ongoingMissions, items)
                        }
                    }
                },
                    {
                        view.showError()
                        // For a CompositeException only the first JourneyException inside is
                        // checked; if there is none, nothing beyond showError is shown.
                        if (it is CompositeException) {
                            val journeyException = it.exceptions.filterIsInstance<JourneyException>().firstOrNull()
                            journeyException?.let {
                                if (it.isDueToFlakyNetworkConnection()) {
                                    view.showNetworkError()
                                } else {
                                    view.showEmptyState()
                                }

                            }
                        } else {
                            // Any other error is wrapped in a JourneyException so the same
                            // flaky-network check applies.
                            if (JourneyException(it).isDueToFlakyNetworkConnection()) {
                                view.showNetworkError()
                            } else {
                                view.showEmptyState()
                            }
                        }

                    }
                )
        )
    }
}
