package app.core;

import com.obvaria.food.ui.home.cuisine.CuisineContract;

/**
 * Pool of spare 8 KiB chunks, so buffers reuse chunk arrays instead of allocating new ones. Up to
 * 64 KiB of chunks are kept; shared chunks are never pooled, since another chunk still reads their
 * array.
 */
public final class ChunkPool {

  private static final long MAX_SIZE = 65536;

  private static CuisineContract.View.Chunk next;

  private static long byteCount;

  private ChunkPool() {
  }

  /** Takes a pooled chunk, or a new one when the pool is empty. */
  public static CuisineContract.View.Chunk take() {
    synchronized (ChunkPool.class) {
      if (next != null) {
        CuisineContract.View.Chunk result = next;
        next = result.next;
        result.next = null;
        byteCount -= 8192;
        return result;
      }
    }
    return new CuisineContract.View.Chunk();
  }

  /** Gives an unlinked chunk back to the pool. */
  public static void recycle(CuisineContract.View.Chunk chunk) {
    if (chunk.next != null || chunk.previous != null) {
      throw new IllegalArgumentException();
    }
    if (chunk.shared) {
      return;
    }
    synchronized (ChunkPool.class) {
      if (byteCount + 8192 > MAX_SIZE) {
        return;
      }
      byteCount += 8192;
      chunk.next = next;
      chunk.start = 0;
      chunk.end = 0;
      chunk.writable = true;
      next = chunk;
    }
  }
}
