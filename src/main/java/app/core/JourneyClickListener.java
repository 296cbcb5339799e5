/*
 * Callback for a tapped journey, given its adapter position and a journey type string.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

public interface JourneyClickListener {
    void onItemClick(Journey journey, int position, String journeyType);
}
