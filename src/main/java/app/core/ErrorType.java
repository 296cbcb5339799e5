package app.core;

public abstract class ErrorType {
    private final String code;
    private final String message;

    private ErrorType(String str, String str2) {
        this.code = str;
        this.message = str2;
    }

    /**
     * Subclasses start with empty code and message.
     */
    ErrorType() {
        this("", "");
    }
}
