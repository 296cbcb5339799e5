/*
 * Display contract for a journey screen. It extends StringCallback with paired show and hide calls
 * for loading, progress, retry, content, details, summary and empty states, and with calls to
 * render a Journey, set the title, selected index and progress, and open a URL.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

public interface JourneyView extends StringCallback {

    void dismiss();

    void hideContent();

    void hideDetails();

    void hideEmptyState();

    void hideLoading();

    void hideProgress();

    void hideRetry();

    void hideSummary();

    void openUrl(String str);

    void refresh();

    void setProgress(Integer progress);

    void setSelectedIndex(Integer selectedIndex);

    void showContent();

    void showDetails();

    void showEmpty();

    void showEmptyState();

    void showError(String message);

    void showJourney(Journey journey, boolean diff);

    void showLoading();

    void showMessage(String message);

    void showProgress();

    void showRetry();

    void showSummary();

    void showWarning(String str);

    void setTitle(String title);
}
