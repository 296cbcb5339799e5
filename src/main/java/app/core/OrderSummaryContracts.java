/*
 * Groups the contracts for the order summary screens. It holds a retry listener and a view
 * contract covering loading, empty, error and content states plus showing the summary, the details
 * and toasts. It also holds a feedback presenter contract that adds rating changes, reason
 * selection, submit and back handling to ErrorCallback.
 */
package app.core;

import java.util.ArrayList;

public final class OrderSummaryContracts {

    public interface RetryListener {
        void onRetry();
    }

    public interface OrderSummaryView2 {

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showErrorMessage(String errorMessage);

        void showContent();

        void showToast(String message);

        AppType getOrderSummary();

        void clearContent();

        void setProgressVisible(boolean flag);

        void showOrderSummary(OrderSummaryHeaderItem header, ArrayList<OrderStepMapper.IntHolder> items, OrderSummaryListeners listeners);

        void dismissDialog();

        void showOrderDetails(String deletionMessage, int serviceType, String orderState, boolean canFavourite, OrderSummaryProvider orderSummaryProvider, OrderSummaryListeners listeners, OrderSummaryHeaderItem headerItem, FeedbackData feedbackData);
    }

    public interface OrderFeedbackPresenter extends ErrorCallback {
        void onBackPressed();

        void onRatingChanged(int rating);

        void onReasonSelected(OrderSummaryController feedbackReasonData, FeedbackData feedbackData);

        void onSubmitClicked();
      }
 }
