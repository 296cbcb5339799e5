package app.core

import android.app.Activity

class OtwFlowHandler(private val activity: Activity,
        private val otwMapper: OtwMapper2,
        private val cardAndDialogDisplayer: OtwCardDisplayer2,
        private val waveDisplayer: RideWavePresenter,
        private val orderStatusPoller: OrderStatusPoller2,
        private val analyticsTracker: AnalyticsTracker2,
        val otwCommunicationHandler: OtwCommunicationHandler) {

    var listener: Listener? = null

    /**
     * Callbacks the flow raises for user actions on the on-the-way screen.
     */
    interface Listener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onOrderAction(orderNumber: String)
    }
}
