// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package unnamed;

import java.io.IOException;

/** Thrown when the bytes read do not make a valid message. */
public class InvalidMessageException extends IOException {
    private static final long serialVersionUID = -1616151763072450476L;

    public InvalidMessageException(String description) {
        super(description);
    }
}
