package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Cross-fades from the target's current drawable to the new one. When there is no current
 * drawable, it hands off to the delegate.
 */
public final class CrossFadeTransition<T extends Drawable> implements Transition3 {
  private final Transition3<T> delegate;
  private final int duration;

  @Override
  public final boolean transition(Object paramObject, Transition3.Target2 paramTarget) {
    Drawable localNewDrawable = (Drawable) paramObject;
    Drawable localDrawable = paramTarget.getDrawable();
    boolean bool2;
    // TransitionDrawable needs both layers, so it is used only when there is something to fade
    // from.
    if (localDrawable != null) {
      TransitionDrawable localTransitionDrawable = new TransitionDrawable(new Drawable[]{localDrawable, localNewDrawable});
      // With cross-fade enabled, the old layer fades out while the new one fades in, instead of
      // the new one drawing over the old.
      localTransitionDrawable.setCrossFadeEnabled(true);
      localTransitionDrawable.startTransition(this.duration);
      paramTarget.setDrawable(localTransitionDrawable);
      bool2 = true;
    } else {
      ((Transition3) this.delegate).transition(localNewDrawable, paramTarget);
      // Returns false even though the delegate ran, so its result is dropped.
      bool2 = false;
    }
    return bool2;
  }

  public CrossFadeTransition(Transition3<T> paramTransition3, int paramInt) {
    this.delegate = paramTransition3;
    this.duration = paramInt;
  }
}
