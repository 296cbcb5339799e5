// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import java.util.Iterator;

/** Iterator over the bytes of a ByteString that hands them out unboxed. */
public interface ByteCursor extends Iterator {
    byte nextByte();
}
