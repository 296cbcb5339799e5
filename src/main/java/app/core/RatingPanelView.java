/*
 * View callbacks for loading, empty, retry and dismiss states, list display, and theme names by
 * index.
 */
package app.core;

import java.util.List;

public interface RatingPanelView {
    void dismiss();

    String getThemeName(int index);

    void hideLoading();

    void onRetry();

    void showEmptyState();

    void showLoading();

    void showRecentItems(List<SelectedUsersListModel> list);

    void showThemes(List<SelectedUsersListModel> list);
}
