package app.core;

/**
 * A slice of a byte array, linked into a circular list with other segments. Several segments may
 * share the same byte array.
 */
public final class Segment {

  /**
   * The size of all segments in bytes.
   */
  static final int SIZE = 8192;

  public Segment next;
  public Segment prev;

  public Segment() {
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }

  /**
   * Afterwards both segments are shared and the copy is not an owner. The copy cannot receive
   * pushes, and the original can append but no longer shift.
   */
  public Segment(Segment shareFrom) {
    this(shareFrom.data, shareFrom.pos, shareFrom.limit);
    shareFrom.shared = true;
  }

  /**
   * Wraps an array it does not own, so a push into this segment always throws.
   */
  public Segment(byte[] data, int pos, int limit) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.owner = false;
    this.shared = true;
  }

  /**
   * Removes this segment of a circularly-linked list and returns its successor. Returns null if
   * this was the only segment in the list.
   */
  public final Segment pop() {
    // A lone segment links to itself, so the result is null. Its links are cleared either way.
    Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code byteCount} bytes from this segment to {@code sink}.
   */
  public final void push(Segment sink, int byteCount) {
    if (!sink.owner) throw new IllegalArgumentException();

    // Example: sink pos 5000, limit 8000, byteCount 1000 would end at 9000. After shifting 3000
    // bytes to 0 it fits, ending at limit 4000.
    if (sink.limit + byteCount > SIZE) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) throw new IllegalArgumentException();
      if (sink.limit + byteCount - sink.pos > SIZE) {
        // We can't fit byteCount bytes into the sink's array even if we shift.
        throw new IllegalArgumentException();
      }
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    // Only the sink side is bounds-checked. The caller keeps byteCount within this segment's limit
    // - pos.
    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }

  public static final class SegmentAttrs {

    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int NONE = 0;
    public static final int[] ATTRIBUTE_IDS = new int[] {2130968940, 2130968941, 2130968942};
  }

  public final byte[] data;

  /**
   * The next byte of application data byte to read in this segment.
   */
  public int pos;

  /**
   * The first byte of available data ready to be written to.
   */
  public int limit;

  /**
   * True if other segments or byte strings use the same byte array.
   */
  public boolean shared;

  /**
   * True if this segment owns the byte array and can append to it, extending {@code limit}.
   */
  public boolean owner;
}
