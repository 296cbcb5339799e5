package unnamed;

/**
 * Thrown when a failed response is read.
 */
public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
