package unnamed;

/**
 * Thrown when a result is read from a source that was built from an invalid argument.
 */
public class InvalidArgumentException extends IllegalArgumentException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
