/*
 * A WebView with no scroll bars, fading edges or overscroll on a transparent background, whose
 * measured size ignores the parent's constraints. Each axis is sized either in dp or as a
 * percentage of the screen, recomputed on every measure pass into the shared size point.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

@SuppressLint("ViewConstructor") final class FixedSizeWebView extends WebView {
   final Point size = new Point();
   private int widthDp;
   private int heightDp;
   private int widthPercent;
   private int heightPercent;

   @SuppressLint({"ResourceType"}) public FixedSizeWebView(Context context, int widthDp, int heightDp, int widthPercent, int heightPercent) {
      super(context);
      this.widthDp = widthDp;
      this.heightDp = heightDp;
      this.widthPercent = widthPercent;
      this.heightPercent = heightPercent;
      setHorizontalScrollBarEnabled(false);
      setVerticalScrollBarEnabled(false);
      setHorizontalFadingEdgeEnabled(false);
      setVerticalFadingEdgeEnabled(false);
      // 2 is View.OVER_SCROLL_NEVER, and color 0 below is fully transparent.
      setOverScrollMode(2);
      setBackgroundColor(0);
      setId(188293);
   }

   @Override
   protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // super still runs WebView's own measuring, but its result is overwritten by the fixed size.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.updateSize();
      this.setMeasuredDimension(this.size.x, this.size.y);
   }

   // A non-zero dp value wins; otherwise the size is a percentage of the screen.
   final void updateSize() {
      // For example, widthDp 0 and widthPercent 50 on a 1080-pixel-wide screen give 1080 * 50 /
      // 100 = 540 pixels, while widthDp 200 at density 2.0 gives 400 pixels. The int cast
      // truncates toward zero.
      if (this.widthDp != 0) {
         this.size.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.widthDp, this.getResources().getDisplayMetrics());
      } else {
         DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
         this.size.x = (int) ((float) displayMetrics.widthPixels * (float) this.widthPercent / 100.0F);
      }

      if (this.heightDp != 0) {
         this.size.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.heightDp, this.getResources().getDisplayMetrics());
      } else {
         DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
         this.size.y = (int) ((float) displayMetrics.heightPixels * (float) this.heightPercent / 100.0F);
      }

   }

   @Override
   public final boolean performClick() {
      return super.performClick();
   }
}
