/*
 * Separates RecyclerView rows with a divider drawable. getItemOffsets opens a gap the height of
 * the divider above every row except adapter position 0. onDraw paints the divider into that gap
 * under rows held by EmptyViewHolder, FilePickerViewHolder or ActionViewHolder.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public SectionDividerDecoration(Drawable divider) {
        this.divider=divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder  pos=null;

        if(view!=null) {
            RecyclerView.LayoutParams lm=(RecyclerView.LayoutParams)view.getLayoutParams();
            pos=parent.getChildViewHolder(view);
        }
        // A missing view, or a holder with no adapter position, yields -1; that is not 0, so the
        // row still gets the gap.
        int p= pos!=null?pos.getAdapterPosition():-1;
        if(p!=0) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {


        int itemCount=state.getItemCount();
        if(itemCount>1) {
            // The last two attached children never get a divider here.
            for (int i = 0; i < parent.getChildCount()-2; i++) {

                View child = parent.getChildAt(i);

                if(parent.getChildViewHolder(child) instanceof EmptyViewHolder || parent.getChildViewHolder(child) instanceof FilePickerViewHolder || parent.getChildViewHolder(child) instanceof ActionViewHolder) {

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    int dividerTop = child.getBottom() + params.bottomMargin;
                    int dividerBottom = child.getBottom() + params.bottomMargin + divider.getIntrinsicHeight();
                    int parentWidth = parent.getWidth();
                    parent.getChildViewHolder(child);
                    // The divider's left edge is the parent width minus the child width: a
                    // 1000-wide child in a 1080-wide parent starts it at 80.
                    int dividerLeft = parentWidth - child.getWidth();
                    int dividerRight = parent.getWidth() - parent.getPaddingRight();

                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);

                    divider.draw(c);

                }
            }
        }
    }
}
