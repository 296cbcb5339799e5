/*
 * Applies a loaded value to a target whose view can be read and whose current drawable can be read
 * and replaced.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract interface Transition3<R>
{
  public abstract boolean transition(R current, Target2 target);

  public static abstract interface Target2
  {
    public abstract Drawable getDrawable();

    public abstract View getView();

    public abstract void setDrawable(Drawable drawable);
  }
}
