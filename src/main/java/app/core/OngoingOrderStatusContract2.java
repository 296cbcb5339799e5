/*
 * Groups two interfaces: a presenter that builds CollapsibleWidget tabs and inserts several views,
 * and a view that tracks a current index, selects or deselects statuses and reacts to start and
 * stop.
 */
package app.core;

import java.util.List;

public final class OngoingOrderStatusContract2 {
    public interface OngoingOrderContractPresenter {
        List<CollapsibleWidget> createTabs(int i);

        void insertOngoingOrdersContent();

        void insertOngoingOrdersView();

        void insertHelpView();

        void insertMyAccountView();
    }

    public interface OngoingOrderContractView {
        int getCurrentIndex();

        void loadStatuses();

        void selectStatus(int i);

        void deselectStatus(int i);

        void onStart();

        void onStop();
    }
}
