/*
 * Accepts one back press, then ignores further presses for 1000 ms, handing accepted ones to
 * doBackPress. Subclasses override doBackPress, because the default throws NotImplementedError.
 * The flag and Handler are static, so all instances share one lockout.
 */
package com.obvaria.asphalt.utils;

import android.os.Handler;

import kotlin.NotImplementedError;

public abstract class DebounceBackPressListener {

  private static boolean enabled = true;
  private static final Runnable ENABLE_AGAIN = new Runnable() {
    public final void run() {
      enabled = true;
    }
  };
  private static final Handler handler = new Handler();

  public static final class Companion {
    private Companion() {
    }
  }


  public final void onBackPress() {
    if (enabled) {
      enabled = false;
      // The Handler is built without an explicit looper, so ENABLE_AGAIN runs on the looper of the
      // thread that loaded this class.
      handler.postDelayed(ENABLE_AGAIN, 1000L);
      doBackPress();
    }
  }

  public void doBackPress() {
    throw new NotImplementedError("not implemented");
  }


  public static final Companion Companion = new Companion();
}
