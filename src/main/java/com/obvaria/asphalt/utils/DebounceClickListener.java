/*
 * Debounces view clicks and map marker clicks with one shared 500 ms lockout. The first click in a
 * window goes to the matching doClick overload, and later clicks are dropped until ENABLE_AGAIN
 * runs. Subclasses override doClick, because the defaults throw NotImplementedError. The state is
 * static, so an accepted click on any instance blocks every instance.
 */
package com.obvaria.asphalt.utils;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kotlin.NotImplementedError;

public abstract class DebounceClickListener implements GoogleMap.OnMarkerClickListener, View.OnClickListener {

  private static boolean enabled = true;
  private static final Runnable ENABLE_AGAIN = new Runnable() {
    public final void run() {
      enabled = true;
    }
  };
  private static final Handler handler = new Handler();

  public void onClick(View v) {
    if (enabled) {
      enabled = false;
      handler.postDelayed(ENABLE_AGAIN, 500L);
      doClick(v);
    }
  }

  /**
   * Returns true only for an accepted click, and the boolean from doClick is ignored. A dropped
   * click returns false, letting the map apply its default marker handling.
   */
  public boolean onMarkerClick(Marker marker) {
    boolean handled = false;
    if (enabled) {
      enabled = false;
      handler.postDelayed(ENABLE_AGAIN, 500L);
      doClick(marker);
      handled = true;
    }

    return handled;
  }

  public void doClick(View v) {
    throw new NotImplementedError("not implemented");
  }

  public boolean doClick(Marker marker) {
    throw new NotImplementedError("not implemented");
  }

  public static final class Companion {
    private Companion() {
    }
  }


  public static final Companion Companion = new Companion();
}
