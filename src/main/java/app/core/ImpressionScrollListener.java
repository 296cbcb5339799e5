package app.core;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Watches a snapping list and tells the listener each time the snapped item changes, once the
 * list has come to rest.
 */
public final class ImpressionScrollListener extends RecyclerView.OnScrollListener {
   private final SnapHelper snapHelper;
   private final ImpressionListener listener;
   private int snapPosition = RecyclerView.NO_POSITION;

   public ImpressionScrollListener(SnapHelper snapHelper, ImpressionListener listener) {
      this.snapHelper = snapHelper;
      this.listener = listener;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (newState != RecyclerView.SCROLL_STATE_IDLE) {
         return;
      }
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
      int position = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
      if (position != snapPosition) {
         snapPosition = position;
         listener.onSnapPositionChanged(position);
      }
   }
}
