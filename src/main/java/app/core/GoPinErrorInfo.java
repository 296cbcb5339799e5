/*
 * Mutable holder that pairs an error message and title with the GoPinNetworkError behind them. The
 * fields are public and non-final, so any code holding the object can change them.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.network.GoPinNetworkError;

public class GoPinErrorInfo {
    public GoPinNetworkError goPayNetworkError;
    public String message;
    public String messageTitle;

    public GoPinErrorInfo(String message, String messageTitle, GoPinNetworkError goPinNetworkError) {
        this.message = message;
        this.messageTitle = messageTitle;
        this.goPayNetworkError = goPinNetworkError;
    }

    @Override
    public String toString() {
        // Prints under the GoPayError label, with both strings wrapped in single quotes.
        return "GoPayError{message='" + this.message + '\'' + ", messageTitle='" + this.messageTitle + '\'' + ", goPayNetworkError=" + this.goPayNetworkError + '}';
    }
}
