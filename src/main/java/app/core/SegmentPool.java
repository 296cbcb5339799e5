/*
 * Keeps spare Segment objects in a synchronized, singly linked free list: take pops one or
 * allocates a new one, and recycle pushes one back.
 */
package app.core;

public final class SegmentPool {
    private static long byteCount;
    private static Segment head;

    private SegmentPool() {
    }

    public static Segment take() {
        synchronized (SegmentPool.class) {
            if (head != null) {
                Segment segment = head;
                head = segment.next;
                segment.next = null;
                byteCount -= 8192;
                return segment;
            }
        }
        // When the pool is empty, allocation happens outside the lock.
        return new Segment();
    }

    // Returns an unlinked, unshared segment to the pool while it holds at most 64 KiB.
    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        } else if (!segment.shared) {
            synchronized (SegmentPool.class) {
                // The cap of 65536 bytes allows eight segments of 8192 bytes; a segment offered
                // when the pool is full is simply dropped, and so is any shared segment.
                if (byteCount + 8192 <= 65536) {
                    byteCount += 8192;
                    segment.next = head;
                    segment.pos = 0;
                    segment.limit = 0;
                    head = segment;
                }
            }
        }
    }
}
