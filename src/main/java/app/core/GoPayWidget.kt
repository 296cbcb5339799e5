package app.core

/**
 * The home screen's GoPay widget. GoPayBarView is handed its [Listener] and keeps it.
 */
interface GoPayWidget {

    /** Receives the widget's events; no event is sent to it yet. */
    interface Listener
}
