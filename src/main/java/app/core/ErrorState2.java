package app.core;

import android.content.res.Resources;
import android.databinding.BaseObservable;

/**
 * Assigning these fields sends no change notification, so bound views update only after
 * notifyChange or a rebind.
 */
public final class ErrorState2 extends BaseObservable {

  public Resources resources;

  public boolean isVisible;

  public String title;

  public String message;

  public ErrorState2(Resources resources) {
    this.resources = resources;
  }
}
