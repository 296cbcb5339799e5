/*
 * Holds a label, a text and a float value as public fields, and nests the cuisine screen contract.
 * The View interface carries Chunk, a segment of a circular doubly linked byte buffer whose split,
 * writeTo and compact move bytes between neighbours, borrowing and returning segments through
 * ChunkPool. CuisineListPresenter ends subscriptions through clearSubscriptions. CuisineViewModel
 * wraps a list of Cuisine values, and both compare by their fields.
 */
package com.obvaria.food.ui.home.cuisine;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.arch.BaseView;

import java.util.List;

import app.core.BasePresenter;
import app.core.ChunkPool;
public final class CuisineContract {

  public String label;
  public String text;
  public float value;

  public CuisineContract() {
  }

  public CuisineContract(String label, String text, float value) {
    this.label = label;
    this.text = text;
    this.value = value;
  }

  public interface View extends BaseView<CuisineContract.CuisineViewModel> {

    void refresh();

    void dismiss();

    /**
     * Byte buffer node of a circular doubly linked list; holds up to 8192 bytes
     * between {@code start} and {@code end}.
     */
    final class Chunk {

      /**
       * The links form a ring; a chunk alone in its ring points to itself, which pop tests with
       * next != this.
       */
      public Chunk next;
      public Chunk previous;
      public final byte[] data;
      /**
       * writable allows appending into data; shared marks an array also referenced by another
       * chunk, whose bytes before start may not be shifted.
       */
      public boolean writable;
      public boolean shared;
      public int start;
      public int end;

      /**
       * A fresh chunk owns a new array and starts empty, with start and end both 0.
       */
      public Chunk() {
        data = new byte[8192];
        writable = true;
        shared = false;
      }

      public Chunk(byte[] data, int start, int end, boolean shared, boolean writable) {
        this.data = data;
        this.start = start;
        this.end = end;
        this.shared = shared;
        this.writable = writable;
      }

      /**
       * Clones the whole array, so the copy is unshared and writable whatever this chunk's flags
       * are.
       */
      public final Chunk deepCopy() {
        return new Chunk(data.clone(), start, end, false, true);
      }

      // Unlinks this chunk and returns the following one, or null if it was the only one.
      public final Chunk pop() {
        // The result is taken before relinking; for a chunk alone in its ring it is null, and
        // relinking just points the chunk at itself.
        Chunk result = next != this ? next : null;
        previous.next = next;
        next.previous = previous;
        next = null;
        previous = null;
        return result;
      }

      // Moves the first byteCount bytes into a new chunk linked in before this one.
      // Large splits share the array instead of copying it.
      public final Chunk split(int byteCount) {
        // byteCount must be between 1 and the readable bytes; with start 100 and end 300, that is
        // 1 to 200.
        if (byteCount <= 0 || byteCount > end - start) {
          throw new IllegalArgumentException();
        }
        Chunk prefix;
        // Splits of 1024 bytes or more share the array: this chunk becomes shared and the prefix
        // is read-only. Smaller splits copy into a pooled chunk. For example, split(2000) on
        // 0..5000 gives a prefix viewing 0..2000 of the same array and leaves this chunk at
        // 2000..5000.
        if (byteCount >= 1024) {
          shared = true;
          prefix = new Chunk(data, start, end, true, false);
        } else {
          prefix = ChunkPool.take();
          System.arraycopy(data, start, prefix.data, 0, byteCount);
        }
        // prefix.start is this chunk's old start in the shared case, so end is set relative to it,
        // not to 0.
        prefix.end = prefix.start + byteCount;
        start += byteCount;
        // The prefix is inserted between previous and this chunk, so the chunk must already be
        // linked; in a ring of one, the prefix becomes both its previous and its next.
        Chunk before = previous;
        prefix.previous = before;
        prefix.next = before.next;
        before.next.previous = prefix;
        before.next = prefix;
        return prefix;
      }

      // Merges this chunk into the previous one when it fits there, then recycles it.
      public final void compact() {
        // Compacting needs a different neighbour; a chunk alone in its ring throws.
        if (previous == this) {
          throw new IllegalStateException();
        }
        if (previous.writable) {
          int byteCount = end - start;
          int available = 8192 - previous.end;
          // The space counted is the free tail plus, for an unshared chunk, its leading gap, which
          // writeTo can reclaim by shifting. For example, previous at 1000..8000 unshared has 192
          // + 1000 = 1192 bytes, so 1100 bytes fit; if it were shared, only 192 would.
          if (byteCount <= (previous.shared ? 0 : previous.start) + available) {
            writeTo(previous, byteCount);
            // Only after the bytes have moved is this chunk unlinked and recycled; if they don't
            // fit, nothing changes.
            pop();
            ChunkPool.recycle(this);
          }
        }
      }

      /**
       * Appends byteCount bytes from this chunk to sink and advances this.start; callers must keep
       * byteCount within end - start.
       */
      public final void writeTo(Chunk sink, int byteCount) {
        if (!sink.writable) {
          throw new IllegalArgumentException();
        }
        if (sink.end + byteCount > 8192) {
          // A shared sink can't shift its bytes to the front, because another chunk reads the same
          // array positions.
          if (sink.shared) {
            throw new IllegalArgumentException();
          }
          if (sink.end + byteCount - sink.start > 8192) {
            throw new IllegalArgumentException();
          }
          // Shifts the sink's content to index 0. For example, sink 3000..8000 receiving 1000
          // bytes needs 9000 > 8192, but 6000 fits after shifting, so the content moves to 0..5000
          // and the write ends at 6000.
          System.arraycopy(sink.data, sink.start, sink.data, 0, sink.end - sink.start);
          sink.end -= sink.start;
          sink.start = 0;
        }
        System.arraycopy(data, start, sink.data, sink.end, byteCount);
        sink.end += byteCount;
        start += byteCount;
      }
    }
  }

  /**
   * Abstract presenter for the cuisine list; unsubscribe is routed to clearSubscriptions so
   * subclasses implement only that.
   */
  public abstract static class CuisineListPresenter extends
      BasePresenter<CuisineContract.CuisineViewModel, CuisineContract.View> {

    public abstract void loadCuisines();

    public abstract void clearSubscriptions();

    @Override
    public void unsubscribe() {
      clearSubscriptions();
    }
  }

  /**
   * Immutable wrapper whose equality and hash follow the cuisine list alone.
   */
  public static final class CuisineViewModel {

    final List<Cuisine> cuisines;

    public CuisineViewModel(List<Cuisine> cuisines) {
      Intrinsics.checkParameterIsNotNull(cuisines, "cuisines");
      this.cuisines = cuisines;
    }

    public final boolean equals(Object obj) {
      if (this != obj) {
        if ((obj instanceof CuisineViewModel)) {
          if (Intrinsics.areEqual(this.cuisines, ((CuisineViewModel) obj).cuisines)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final int hashCode() {
      List<Cuisine> list = this.cuisines;
      return list != null ? list.hashCode() : 0;
    }

    public final String toString() {
      return "CuisineViewModel(cuisines=" + this.cuisines + ")";
    }
  }

  /**
   * Immutable cuisine entry; all three strings are null-checked on construction, and equality
   * covers every one.
   */
  public static final class Cuisine {

    public final String name;
    public final String imageUrl;
    public final String categoryCode;

    public Cuisine(String name, String imageUrl, String categoryCode) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
      Intrinsics.checkParameterIsNotNull(categoryCode, "categoryCode");
      this.name = name;
      this.imageUrl = imageUrl;
      this.categoryCode = categoryCode;
    }

    public final boolean equals(Object obj) {
      if (this != obj) {
        if ((obj instanceof Cuisine)) {
          Cuisine cuisine = (Cuisine) obj;
          if (Intrinsics.areEqual(this.name, cuisine.name) && Intrinsics
              .areEqual(this.imageUrl, cuisine.imageUrl) && Intrinsics
              .areEqual(this.categoryCode, cuisine.categoryCode)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * Folds name, imageUrl and categoryCode with multiplier 31; a null field contributes 0.
     */
    public final int hashCode() {
      String str = this.name;
      int hashCode = (str != null ? str.hashCode() : 0) * 31;
      str = this.imageUrl;
      hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
      str = this.categoryCode;
      return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
      return "Cuisine(name=" + this.name + ", imageUrl=" + this.imageUrl + ", categoryCode=" + this.categoryCode + ")";
    }
  }
}
