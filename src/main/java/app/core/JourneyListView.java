/*
 * Contract the subscribers call to switch the list between journeys, loading and empty states.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public interface JourneyListView {
    void showJourneys(List<Journey> list) ;

    void showLoading();

    void showEmpty();

    void onJourneyClicked(int pos, Journey journey, String str);

    void hideLoading();
}
