/*
 * Display contract for a journey step screen: items with an end-reached flag, messages, retry,
 * error and empty states, hiding content and loading, step lists, journey details, a title, and
 * deeplink navigation. It also inherits StringCallback's one string callback.
 */
package app.core;

import com.obvaria.journeycommon.model.Step;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;

public interface StepView extends StringCallback {
    void showItems(@NotNull List<? extends CodeProvider> items, boolean endReached);

    void clearItems();

    void showMessage(@NotNull String message);

    void showRetry();

    void showError(@NotNull String message);

    void showEmpty();

    void hideContent();

    void hideLoading();

    void showSteps(@NotNull List<Step> steps, @NotNull String currentStatus);

    void showJourneyDetails(@NotNull String type, @NotNull Date bookingTime, @Nullable Integer fare, @NotNull String status, Integer orderNumber, Integer step);

    void showTitle(@NotNull String title);

    void navigateTo(@NotNull String deepLink);
}
