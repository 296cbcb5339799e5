/*
 * Caches up to ten drawables under any key, evicting the least recently used entry.
 */
package com.google.android.gms.internal.base;

import com.bumptech.glide.util.LruCache;

import android.graphics.drawable.Drawable;


public final class zak extends LruCache<Object, Drawable> {
  public zak() {
    super(10);
  }
}
