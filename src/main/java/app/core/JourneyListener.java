/*
 * Receives journey events: loading, retry and empty states, a changed booking code, the loaded
 * journeys with the login state, and status and step changes for a journey.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public interface JourneyListener {

    void onLoading();

    void onRetry();

    void onEmpty();

    void onCodeChanged(String bookingCode, Integer selectedJourney);

    void onJourneysLoaded(List<Journey> journeys, boolean loggedIn);

    void onJourneyStatus(Journey journey, String bookingCode);

    void onStepChanged(Journey journey, int step, String bookingCode);

}
