/*
 * Callback that receives a selected journey.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

public interface JourneySelectListener {
    void onJourneySelected(Journey journey);

}
