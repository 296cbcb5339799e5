/*
 * Callbacks a journeys screen implements to receive load results, loading and error states, and
 * clicks. updateJourneys delivers the ongoing list, the new list and the combined MissionItem list
 * in one call.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public interface JourneyCallbacks {
    void showNetworkError();

    void clearJourneys();

    void showError();

    void hideLoading();

    void updateJourneys(List<Journey> onGoingList, List<Journey> newJourneysList, List<? extends MissionItem> mixedMissionsList);

    void onRetry();

    void showEmptyState();

    void openJourney(Journey journey, String from);

    void onJourneyClicked(int position, Journey missionData);

    void refresh();
}
