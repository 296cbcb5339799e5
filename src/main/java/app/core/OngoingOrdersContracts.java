/*
 * Contracts between the ongoing orders screen, which navigates to history and dials a driver, and
 * the presenter that handles history and call taps.
 */
package app.core;

public final class OngoingOrdersContracts {

    public interface OngoingOrdersScreen extends ListenerContracts.SyncListener {

        void navigateToHistory();

        void callDriver(String driverNumber);

    }

    public interface OngoingOrdersActions extends ListenerContracts.ItemListener {

        void onHistoryClicked();

        void onCallClicked(OrderDataItem orderDataItem);

    }
}
