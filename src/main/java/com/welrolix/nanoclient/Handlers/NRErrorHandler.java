/*
 * A lazily created shared handler turns numeric error codes into calls on one registered listener:
 * handleError asks it to show a connection error, and reset asks it to dismiss one. Until
 * setListener is called, both methods do nothing.
 */
package com.welrolix.nanoclient.Handlers;

public class NRErrorHandler {

    private static NRErrorHandler instance;

    public interface Listener {
        void showConnectionError(ErrorType type);
        void dismissConnectionError();
    }

    public enum ErrorType {
        TIMEOUT_UPPER_LINE
    }

    public static NRErrorHandler getInstance() {
        if (instance == null) {
            synchronized (NRErrorHandler.class) {
                if (instance == null) {
                    instance = new NRErrorHandler();
                }
            }
        }

        return instance;
    }

    public void handleError(int errorCode) {

        if (listener != null) {

            // Codes 1 and 2000 both map to TIMEOUT_UPPER_LINE; any other code, such as 404,
            // reaches default and shows nothing.
            switch (errorCode) {
                case 1:
                case 2000:
                    listener.showConnectionError(ErrorType.TIMEOUT_UPPER_LINE);
                    break;
                default:
                    break;
            }
        }
    }

    public void reset() {

        if (listener != null) {
            listener.dismissConnectionError();
        }
    }

    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
