// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import app.core.ByteWriter;

/** Leaf backed by a byte array; the array is not copied, so callers must not change it. */
final class LiteralByteString extends LeafByteString {
    private final byte[] bytes;

    LiteralByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        int length = checkRange(beginIndex, endIndex, size());
        if (length == 0) {
            return EMPTY;
        }
        byte[] copy = new byte[length];
        System.arraycopy(bytes, beginIndex, copy, 0, length);
        return new LiteralByteString(copy);
    }

    @Override
    protected void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, numberToCopy);
    }

    @Override
    void writeTo(ByteWriter writer) throws IOException {
        writer.write(bytes, 0, bytes.length);
    }

    @Override
    protected String toStringInternal(Charset charset) {
        return new String(bytes, charset);
    }

    @Override
    public boolean isValidUtf8() {
        return partialIsValidUtf8(0, 0, bytes.length) == 0;
    }

    @Override
    protected int partialIsValidUtf8(int state, int offset, int length) {
        int pending = state;
        if (pending < 0) {
            return -1;
        }
        for (int i = offset; i < offset + length; i++) {
            int b = bytes[i] & 0xFF;
            if (pending > 0) {
                if ((b & 0xC0) != 0x80) {
                    return -1;
                }
                pending--;
            } else if (b < 0x80) {
                // single-byte character
            } else if (b >= 0xC2 && b <= 0xDF) {
                pending = 1;
            } else if ((b & 0xF0) == 0xE0) {
                pending = 2;
            } else if (b >= 0xF0 && b <= 0xF4) {
                pending = 3;
            } else {
                return -1;
            }
        }
        return pending;
    }

    @Override
    protected int partialHash(int h, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    @Override
    public boolean equalsRange(ByteString other, int offset, int length) {
        if (length > other.size() || offset + length > other.size()) {
            throw new IllegalArgumentException("Ran off end of other: " + offset + ", " + length + ", " + other.size());
        }
        for (int i = 0; i < length; i++) {
            if (bytes[i] != other.byteAt(offset + i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString) || size() != ((ByteString) other).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        ByteString that = (ByteString) other;
        int thisHash = peekCachedHashCode();
        int thatHash = that.peekCachedHashCode();
        if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
        }
        return equalsRange(that, 0, size());
    }

    private static final long serialVersionUID = 1L;
}
