// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Iterator;

import app.core.ByteCursor;
import app.core.ByteIterator;
import app.core.ByteWriter;

/**
 * Immutable sequence of bytes. Leaves hold the bytes; RopeByteString joins two strings without
 * copying them.
 */
public abstract class ByteString implements Iterable<Byte>, Serializable {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    /** Cached hash; 0 means not computed yet. */
    private int hash = 0;

    ByteString() {
    }

    public static ByteString wrap(byte[] bytes) {
        return new LiteralByteString(bytes);
    }

    /** The byte as an unsigned value 0..255. */
    public static int toInt(byte b) {
        return b & 0xFF;
    }

    public abstract byte byteAt(int index);

    abstract byte internalByteAt(int index);

    public abstract int size();

    public final boolean isEmpty() {
        return size() == 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator iterator() {
        return iterator2();
    }

    public ByteCursor iterator2() {
        return new ByteIterator(this);
    }

    protected abstract int depth();

    protected abstract boolean isBalanced();

    /** Whether the tree under this string is balanced; leaves always are. */
    public final boolean h() {
        return isBalanced();
    }

    public abstract ByteString substring(int beginIndex, int endIndex);

    public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        checkRange(sourceOffset, sourceOffset + numberToCopy, size());
        checkRange(targetOffset, targetOffset + numberToCopy, target.length);
        if (numberToCopy > 0) {
            copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
        }
    }

    protected abstract void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public final byte[] toByteArray() {
        int size = size();
        byte[] result = new byte[size];
        if (size > 0) {
            copyToInternal(result, 0, 0, size);
        }
        return result;
    }

    abstract void writeTo(ByteWriter writer) throws IOException;

    public final String toString(Charset charset) {
        return size() == 0 ? "" : toStringInternal(charset);
    }

    protected abstract String toStringInternal(Charset charset);

    public abstract boolean isValidUtf8();

    /** Continues a UTF-8 check: state 0 is complete, -1 malformed, n > 0 means n bytes still due. */
    protected abstract int partialIsValidUtf8(int state, int offset, int length);

    protected abstract int partialHash(int h, int offset, int length);

    protected final int peekCachedHashCode() {
        return hash;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }

    @Override
    public final String toString() {
        return "<ByteString@" + Integer.toHexString(System.identityHashCode(this)) + " size=" + size() + ">";
    }

    static void checkIndex(int index, int size) {
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    static int checkRange(int startIndex, int endIndex, int size) {
        int length = endIndex - startIndex;
        if ((startIndex | endIndex | length | (size - endIndex)) < 0) {
            if (startIndex < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + startIndex + " < 0");
            }
            if (endIndex < startIndex) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + startIndex + ", " + endIndex);
            }
            throw new IndexOutOfBoundsException("End index: " + endIndex + " >= " + size);
        }
        return length;
    }

    private static final long serialVersionUID = 1L;
}
