// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package unnamed;

/** A ByteString that holds its own bytes rather than joining others. */
public abstract class LeafByteString extends ByteString {
    @Override
    protected final int depth() {
        return 0;
    }

    @Override
    protected final boolean isBalanced() {
        return true;
    }

    /** Whether this string's first length bytes equal other's bytes from offset on. */
    public abstract boolean equalsRange(ByteString other, int offset, int length);
}
