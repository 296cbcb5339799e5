/*
 * A RelativeLayout that serves as a card with nothing to show: bind ignores the position and
 * returns Observable.never(), which neither emits a user action nor completes. Every constructor
 * funnels into the three-argument one, so the view is always built with a default style attribute
 * of 0.
 */
package app.core;


import rx.Observable;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class EmptyCardView extends RelativeLayout implements CardViewFactory {
   @Override
   public final Observable<? extends ShuffleUserAction> bind(int position, ShuffleModel.AnalyticsTracker2 baseShuffleModel) {
      Intrinsics.checkParameterIsNotNull(baseShuffleModel, "baseShuffleModel");
      Observable never = Observable.never();
      Intrinsics.checkExpressionValueIsNotNull(never, "Observable.never()");
      return never;
   }

   public EmptyCardView(Context context) {
      // Mask 6 has bit 2 set (6 & 2 = 2), so the bridge replaces the null attribute set with null
      // again.
      this(context, (AttributeSet)null, 6, (byte)0);
   }

   public EmptyCardView(Context context, AttributeSet attrs) {
      // Mask 4 leaves bit 2 clear (4 & 2 = 0), so the caller's attrs are kept.
      this(context, attrs, 4, (byte)0);
   }

   // Default-argument bridge: bit 2 of the mask drops the attribute set.
   public EmptyCardView(Context context, AttributeSet attrs, int defaultsMask, byte marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
   }

   public EmptyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }
}
