/*
 * Declares a keyed bitmap cache contract: save and fetch full bitmaps or thumbnails by string key,
 * remove one bitmap, trim, clear all, and close.
 */
package app.core;

import android.graphics.Bitmap;

public abstract interface BitmapStore {

   public abstract void clearAll();

   public abstract void close();

   public abstract Bitmap getBitmap(String key);

   public abstract Bitmap getThumbnail(String key);

   public abstract void removeBitmap(Bitmap bitmap);

   public abstract void saveBitmap(Bitmap bitmap, String key);

   public abstract void trimToSize();
}
