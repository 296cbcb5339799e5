/*
 * Packs an error's code, title and message into a map under fixed keys, with a constant source
 * value, for callers that need the error as key-value data.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorPayload {
    private final String errorCode;
    private final String errorTitle;
    private final String errorMessage;

    /**
     * Returns a new insertion-ordered map on each call, with any null field replaced by an empty
     * string.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Source", "MPP");
        m.put("ErrorCode", errorCode == null ? "" : errorCode);
        m.put("ErrorTitle", errorTitle == null ? "" : errorTitle);
        m.put("ErrorMessage", errorMessage == null ? "" : errorMessage);
        return m;
    }

    public ErrorPayload(String errorCode, String errorTitle, String errorMessage) {
        this.errorCode = errorCode;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }
}
