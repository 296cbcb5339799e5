/*
 * Draws a horizontal divider drawable below every visible row of a RecyclerView, on top of the row
 * content. The constructor picks the drawable once, by orientation. No dividers are drawn in any
 * frame where an item animation is running.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public static int verticalOrientation=0;
    public static int horizontalOrientation=1;
    private Drawable divider;
    private boolean enabled=false;
    public DividerDecoration(Context context,int orientation) {
        // Orientation 0 selects the first drawable; 1 or any other value selects the second.
        divider = orientation==0?
                ColorResolver.resolveDrawable(context, 2131231376):
                ColorResolver.resolveDrawable(context, 2131231377);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Rows move during an item animation, so dividers are drawn only when there is no animator
        // or it is not running.
        if(parent.getItemAnimator()==null || !parent.getItemAnimator().isRunning()) {
            int dividerLeft = parent.getPaddingLeft();
            int dividerRight = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a child whose bottom is 200, with a bottom margin of 8 and a 2-pixel
                // drawable, gets a divider from 208 to 210.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + divider.getIntrinsicHeight();

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
        }
    }
}
