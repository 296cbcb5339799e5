package app.core;

import java.util.List;

/**
 * Groups the presenter and view contracts used for the ongoing order status screen.
 */
public final class OngoingOrderStatusContract2 {
    public interface OngoingOrderContractPresenter {
        List<CollapsibleWidget> loadPage(int i);

        void onComplete();

        void onError();

        void onStart();

        void onStop();
    }

    public interface OngoingOrderContractView {
        int getStatus();

        void reset();

        void setError(int i);

        void setProgress(int i);

        void show();

        void dismiss();
    }
}
