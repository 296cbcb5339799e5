/*
 * Declares one method through which an implementer hands back a Bitmap.
 */
package app.core;

import android.graphics.Bitmap;

public abstract interface BitmapProvider
{
  public abstract Bitmap getBitmap();
}
