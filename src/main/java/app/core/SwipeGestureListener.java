/*
 * Turns horizontal flings on a view into left or right swipe callbacks. It serves as the view's
 * touch listener and feeds each touch event to a GestureDetector that reports back to this object.
 * onFling then sorts the gesture by distance and speed. Setting swipeDisabled stops the callbacks,
 * but touches are still consumed.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
   private GestureDetector gestureDetector;
   public boolean swipeDisabled;
   private SwipeGestureListener.SwipeListener listener;

   private SwipeGestureListener(Context context) {
      this.gestureDetector = null;
      if (this.gestureDetector == null) {
         // The detector is given this object as its listener, so the flings it detects arrive at
         // onFling.
         GestureDetector detector = new GestureDetector(context, this);
         this.gestureDetector = detector;
      }

   }

   public SwipeGestureListener(Context context, SwipeGestureListener.SwipeListener listener) {
      this(context);
      this.listener = listener;
   }

   @Override
   public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      boolean result = false;

      SwipeGestureListener.SwipeListener swipeListener;
      try {
         // Mostly vertical flings are not swipes.
         if (Math.abs(start.getY() - end.getY()) > 250.0F) {
            return result;
         }

         if (this.swipeDisabled) {
            return result;
         }

         // A left swipe needs more than 120 px of leftward travel at over 200 px/s. For example, x
         // from 400 to 250 at velocityX −900 calls onSwipeLeft(900.0), with the sign flipped to
         // give a positive speed.
         if (start.getX() - end.getX() > 120.0F && Math.abs(velocityX) > 200.0F) {
            swipeListener = this.listener;
            swipeListener.onSwipeLeft((double)(-velocityX));
         } else if (end.getX() - start.getX() > 120.0F && Math.abs(velocityX) > 200.0F) {
            swipeListener = this.listener;
            swipeListener.onSwipeRight((double)velocityX);
         }
      } catch (Exception e) {
         Logger.log("SAMPLE_APP", e);
      }

      result = super.onFling(start, end, velocityX, velocityY);
      return result;
   }

   @Override
   @SuppressLint({"ClickableViewAccessibility"})
   public final boolean onTouch(View view, MotionEvent event) {
      this.gestureDetector.onTouchEvent(event);
      // Returning true consumes every touch, so the view's own touch handling does not run.
      return true;
   }

   public interface SwipeListener {
      void onSwipeLeft(double velocity);

      void onSwipeRight(double velocity);
   }
}
