// Stand-in for the protobuf runtime's Schema (renamed copy, not served in this form): only the members this app calls.
package app.core;

import java.io.IOException;

public interface Schema {
    /** Writes the message's fields through the given field writer. */
    void writeTo(Message message, Object fieldWriter) throws IOException;
}
