package app.core;

/**
 * Process-wide pool of segments, each counted as 8192 bytes, capped at 65536 bytes, so at most 8
 * are held.
 */
public final class SegmentPool {
    private static long byteCount;
    private static ViewChildrenSequence head;

    private SegmentPool() {
    }

    public static ViewChildrenSequence take() {
        synchronized (SegmentPool.class) {
            if (head != null) {
                ViewChildrenSequence segment = head;
                head = segment.next;
                segment.next = null;
                byteCount -= 8192;
                return segment;
            }
        }
        // When the pool is empty, a new segment is allocated outside the lock.
        return new ViewChildrenSequence();
    }

    // Returns an unlinked, unshared segment to the pool while it holds at most 64 KiB.
    public static void recycle(ViewChildrenSequence segment) {
        if (segment.next != null || segment.data != null) {
            throw new IllegalArgumentException();
        } else if (!segment.shared) {
            synchronized (SegmentPool.class) {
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
