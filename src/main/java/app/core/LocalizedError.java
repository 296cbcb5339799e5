package app.core;

import com.obvaria.network.apierror.Error;

/**
 * A network error's title and message, already localized for display.
 */
public final class LocalizedError {
    public final String title;
    public final String message;

    public LocalizedError(Error error) {
        this.title = error.title;
        this.message = error.message;
    }
}
