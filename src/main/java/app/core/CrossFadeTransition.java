/*
 * Cross-fades a newly loaded drawable over the drawable the target already shows, and hands the
 * work to a delegate transition when the target has none.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public final class CrossFadeTransition<T extends Drawable> implements Transition3 {
  private final Transition3<T> delegate;
  private final int duration;

  @Override
  public final boolean transition(Object current, Transition3.Target2 target) {
    Drawable newDrawable = (Drawable) current;
    Drawable oldDrawable = target.getDrawable();
    boolean bool2;
    // With an old drawable present, both go into a TransitionDrawable fading over duration
    // milliseconds and true is returned; otherwise the delegate runs and false is returned
    // regardless of its result.
    if (oldDrawable != null) {
      TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
      transitionDrawable.setCrossFadeEnabled(true);
      transitionDrawable.startTransition(this.duration);
      target.setDrawable(transitionDrawable);
      bool2 = true;
    } else {
      ((Transition3) this.delegate).transition(newDrawable, target);
      bool2 = false;
    }
    return bool2;
  }

  public CrossFadeTransition(Transition3<T> delegate, int duration) {
    this.delegate = delegate;
    this.duration = duration;
  }
}
