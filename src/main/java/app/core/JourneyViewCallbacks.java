/*
 * Declares what a journey screen must render: a journey with its heading (optionally at a
 * position), a title, messages, error codes, a raw response, empty and error states, loading end
 * and dismissal.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;
import com.obvaria.journeycommon.model.JourneyResponse;

public interface JourneyViewCallbacks {
    void showErrorCode(int errorCode);

    void showJourney(Journey journey, String heading);

    void showTitle(String heading);

    void showMessage(String message);

    void hideLoading();

    void showEmpty();

    void showJourneyAt(Journey journey, int position, String heading);

    void showResponse(JourneyResponse journeyResponse);

    void dismiss();

    void showError();
}
