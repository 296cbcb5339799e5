/*
 * Single hook that receives a delivered JourneyResponse.
 */
package app.core;

import com.obvaria.journeycommon.model.JourneyResponse;

public interface JourneyResponseCallback {
    void onResponse(JourneyResponse response);
}
