/*
 * Base iterator over a segmented map. It walks the segments from last to first, the buckets of
 * each segment from last to first, and each bucket's chain of nodes. It keeps one snapshot entry
 * prepared ahead of the caller: hasNext only checks that entry, advanceSegment refills it, and
 * remove deletes the key of lastReturned, which is set outside this class.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import unnamed.Segment;
import unnamed.SegmentedMap;

abstract class EntryIterator<T> implements Iterator<T> {
  private int segmentIndex;
  private Segment currentSegment;
  private AtomicReferenceArray bucketArray;
  private int bucketIndex;
  private Node currentNode;
  SnapshotEntry nextEntry;
  SnapshotEntry lastReturned;
  private final SegmentedMap table;

  EntryIterator(SegmentedMap map) {
    this.table = map;
    // Starting with bucketIndex at -1 and no current node makes the first advanceSegment skip
    // straight to scanning segments.
    segmentIndex = this.table.segments.length - 1;
    bucketIndex = -1;
    advanceSegment();
  }

  final void advanceSegment() {
    // Cleared first, so hasNext turns false once every segment is exhausted.
    nextEntry = null;
    // The order of resumption matters: first the rest of the current chain, then the remaining
    // buckets of the current segment, and only then earlier segments. Segments whose count is 0
    // are skipped without reading their tables.
    if (!advanceInChain() && !advanceInSegment()) {
      while(this.segmentIndex >= 0) {
        this.currentSegment = this.table.segments[this.segmentIndex--];
        if (this.currentSegment.count != 0) {
          this.bucketArray = this.currentSegment.table;
          this.bucketIndex = this.bucketArray.length() - 1;
          if (advanceInSegment()) {
            return;
          }
        }
      }

    }
  }

    private final boolean advanceInChain() {
        if (currentNode != null) {
            currentNode = currentNode.next();
            while (currentNode != null) {
                if (computeNext(currentNode)) {
                    return true;
                }

                currentNode = currentNode.next();
            }
        }

        return false;
    }

  private final boolean advanceInSegment() {
      boolean found = false;
      while (this.bucketIndex >= 0) {
          this.currentNode = (Node)this.bucketArray.get(this.bucketIndex--);
          if (this.currentNode != null && (computeNext(this.currentNode) || advanceInChain())) {
              found = true;
              break;
          }
      }

      return found;
  }

  /**
   * The key and value are read under the segment lock. A node whose value reads as null is skipped
   * rather than returned.
   */
  private final boolean computeNext(Node node) {
    currentSegment.lock();
    try {
      Object key = node.getKey();
      Object value = SegmentedMap.readValue(node);
      if (value == null) {
        return false;
      } else {
        nextEntry = new SnapshotEntry(table, key, value);

          return true;
      }
    } finally {
      currentSegment.unlock();
    }

  }

  @Override
  public boolean hasNext() {
    return nextEntry != null;
  }

  @Override
  public void remove() {
    // Removal goes through the map by key. Clearing lastReturned makes a second remove without a
    // new next throw.
    if (lastReturned != null) {
      this.table.remove(this.lastReturned.getKey());
      this.lastReturned = null;
    } else {
        Object message = "no calls to next() since the last call to remove()";
        throw new IllegalStateException(String.valueOf(message));
    }
  }
}
