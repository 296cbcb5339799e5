// Stand-in for the byte buffer of the okio copy the app bundles under renamed classes (Sink2, BufferedSink,
// RealBufferedSink, Segment, SegmentPool); okio is served, but not in this form. Only the members this app calls.
package app.core;

import java.nio.charset.StandardCharsets;

/** Bytes held in a circular list of segments; reads take from the head, writes go to the tail. */
public final class Buffer2 {
    Segment head;
    long size;

    /** Moves byteCount bytes from the head of source to the tail of this buffer. */
    public void write(Buffer2 source, long byteCount) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount out of range: " + byteCount);
        }
        while (byteCount > 0) {
            Segment segment = source.head;
            int count = (int) Math.min(byteCount, segment.limit - segment.pos);
            appendBytes(segment.data, segment.pos, count);
            source.skip(count);
            byteCount -= count;
        }
    }

    /** Drops byteCount bytes from the head. */
    public void skip(long byteCount) {
        if (byteCount > size) {
            throw new IllegalArgumentException("byteCount > size: " + byteCount);
        }
        while (byteCount > 0) {
            int count = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += count;
            size -= count;
            byteCount -= count;
            if (head.pos == head.limit) {
                head = head.pop();
            }
        }
    }

    public Buffer2 appendUtf8(String string, int beginIndex, int endIndex) {
        byte[] bytes = string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        return appendBytes(bytes, 0, bytes.length);
    }

    public Buffer2 appendBytes(byte[] source, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > source.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        while (byteCount > 0) {
            Segment tail = writableSegment();
            int count = Math.min(byteCount, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, count);
            tail.limit += count;
            size += count;
            offset += count;
            byteCount -= count;
        }
        return this;
    }

    public Buffer2 appendByte(int b) {
        return appendBytes(new byte[] {(byte) b}, 0, 1);
    }

    public Buffer2 appendShort(int s) {
        return appendBytes(new byte[] {(byte) (s >>> 8), (byte) s}, 0, 2);
    }

    public Buffer2 appendInt(int i) {
        return appendBytes(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i}, 0, 4);
    }

    public Buffer2 appendDecimalLong(long v) {
        String digits = Long.toString(v);
        return appendUtf8(digits, 0, digits.length());
    }

    /** The tail segment when it is owned and has room, else a new one linked in after it. */
    private Segment writableSegment() {
        if (head == null) {
            head = SegmentPool.take();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit == Segment.SIZE || !tail.owner) {
            Segment segment = SegmentPool.take();
            segment.prev = tail;
            segment.next = head;
            tail.next = segment;
            head.prev = segment;
            tail = segment;
        }
        return tail;
    }
}
