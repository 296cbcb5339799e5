/*
 * Process-wide cache, created eagerly at class load, that maps string keys to image bitmaps.
 */
package app.core;

import app.core.u43a;

public final class ImageCache {

  private static final ImageCache instance = new ImageCache();

  public final u43a<String, ImageBitmap> cache;

  public static ImageCache getInstance() {
    return instance;
  }

  ImageCache() {
    // The size argument is 10 * 1024 * 1024 = 10,485,760.
    this.cache = new u43a<>(10 * 1024 * 1024);
  }
}
