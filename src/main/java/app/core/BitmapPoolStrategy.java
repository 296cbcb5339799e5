/*
 * Contract for pooling bitmaps: fetch by dimensions and config, report size and key, store, and
 * remove the last entry.
 */
package app.core;

import android.graphics.Bitmap;

interface BitmapPoolStrategy {
    Bitmap get(int i, int i2, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    String getKeyFor(Bitmap bitmap);

    String makeKey(int i, int i2, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap removeLast();
}
