/*
 * Abstract base holding an error code and message. Subclasses can reach only the no-argument
 * constructor, which sets both to empty strings.
 */
package app.core;

public abstract class ErrorType {
    private final String code;
    private final String message;

    private ErrorType(String code, String message) {
        this.code = code;
        this.message = message;
    }

    ErrorType() {
        this("", "");
    }
}
