/*
 * Pushes a HoldersButtonViewHolder row toward the bottom of the activity's content area. It does
 * this with a top offset equal to the space left below the row before it.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private Activity activity;
    private int itemHeight;
    public TopSpacingDecoration(Activity activity,Drawable divider) {
        itemHeight=0;
        this.divider=divider;
        this.activity=activity;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(parent.getChildViewHolder(view) instanceof HoldersButtonViewHolder ) {
            int itemCount=state.getItemCount();
            // With one item or fewer, or when the row above is not laid out, no offset is added.
            if(itemCount>1) {
                int contentHeight=activity.getWindow().findViewById(android.R.id.content).getHeight();
                int prevPosition=parent.getChildLayoutPosition(view);
                // The row just above the button, looked up by its layout position.
                prevPosition-=1;
                View prevView=parent.getLayoutManager().findViewByPosition(prevPosition);
                if(prevView!=null) {
                    RecyclerView.LayoutParams prevlp=(RecyclerView.LayoutParams)prevView.getLayoutParams();
                    // Uses the height set in the layout params, not the measured height.
                    itemHeight=view.getLayoutParams().height;
                    // Example: content 1600, previous bottom 1000, margin 10, divider 2 and item
                    // 150 leave 438; a negative result adds no offset.
                    if((contentHeight-prevView.getBottom()-prevlp.bottomMargin-divider.getMinimumHeight()-itemHeight)>=0)
                        outRect.top =  contentHeight-prevView.getBottom()-prevlp.bottomMargin-divider.getMinimumHeight()-itemHeight;
                }
            }
        }
    }
}
