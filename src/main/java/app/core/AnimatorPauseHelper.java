/*
 * Forwards pause, resume and pause-listener registration straight to the given Animator, giving
 * RequestManager.AnimatorController callers a direct path to animator pausing.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorPauseHelper
  implements RequestManager.AnimatorController
{
  @Override
  public void addPauseListener(Animator animator, AnimatorListenerAdapter listener)
  {
    animator.addPauseListener(listener);
  }
  
  @Override
  public void pause(Animator animator)
  {
    animator.pause();
  }
  
  @Override
  public void resume(Animator animator)
  {
    animator.resume();
  }
}
