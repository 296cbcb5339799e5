/*
 * Snaps a RecyclerView so that the child whose center is nearest the container's center lines up
 * with it, and picks a fling target position from the fling velocity. findSnapView picks that
 * nearest child along the vertical axis when the layout scrolls vertically, and along the
 * horizontal axis otherwise. calculateDistance then gives the pixel offset between that child's
 * center and the container's center on each axis that can scroll. findTargetSnapPosition turns
 * velocity into an item count using the average per-item span of the laid-out children, adds it to
 * the snap view's position and clamps the result. One OrientationHelper per axis is cached and
 * rebuilt whenever a different LayoutManager is passed.
 */
package app.core;

import android.graphics.PointF;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Snap a child of the RecyclerView to the center. The child will have its center identical to
 * that of the RecyclerView.
 */
public class CenterSnapHelper2 extends SnapHelper {
    // Orientation helpers are lazily created per LayoutManager.
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    /**
     * Returns {dx, dy}, where each entry comes from distanceToCenter on an axis the layout can
     * scroll and is 0 on an axis it cannot, so a single-axis list never moves sideways.
     */
    @Override
    public int[] calculateDistance(
            RecyclerView.LayoutManager layoutManager,
            View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Returns -1 to leave the fling to the default behavior in several cases: the LayoutManager
     * cannot report scroll vectors, the adapter is missing or empty, no child is found near the
     * center, that child has no layout position, or the fling rounds to zero items. Otherwise it
     * returns a position within [0, itemCount - 1].
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }

        RecyclerView.Adapter adapter;
        if (layoutManager.mRecyclerView != null) {
            adapter = layoutManager.mRecyclerView.mAdapter;
        } else {
            adapter = null;
        }

        int itemCount;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        else {
            itemCount = 0;
        }
        if (itemCount == 0) {
            return -1;
        }

        final View snapView=this.findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }

        final int placePosition=((RecyclerView.LayoutParams)snapView.getLayoutParams()).mViewHolder.getLayoutPosition();
        if (placePosition==-1){
            return -1;
        }

        final RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider= (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item gives the direction in which positions grow. In a
        // reversed layout its component is negative, so the item count estimated from velocity is
        // negated below to still move toward the right positions.
        final PointF vectorForEnd=vectorProvider.computeScrollVectorForPosition(itemCount-1);
        if (vectorForEnd==null){
            return -1;
        }


        int hDeltaJump;
        if (layoutManager.canScrollHorizontally()) {
            final OrientationHelper horizontal=getHorizontalHelper(layoutManager);
            hDeltaJump=estimateDistance(layoutManager,horizontal,velocityX,0);
            if (vectorForEnd.x<0.0F){
                hDeltaJump=-hDeltaJump;
            }
        }else{
            hDeltaJump=0;
        }


        int vDeltaJump;
        if (layoutManager.canScrollVertically()) {
            final OrientationHelper vertical = this.getVerticalHelper(layoutManager);
            vDeltaJump = this.estimateDistance(layoutManager, vertical, 0, velocityY);
            if (vectorForEnd.y < 0.0f) {
                vDeltaJump = -vDeltaJump;
            }
        } else {
            vDeltaJump = 0;
        }

        // Only one axis decides the jump, and vertical wins when both can scroll, matching the
        // axis choice in findSnapView.
        int deltaJump;
        if (layoutManager.canScrollVertically()) {
            deltaJump = vDeltaJump;
        } else {
            deltaJump = hDeltaJump;
        }
        if (deltaJump == 0) {
            return -1;
        }


        // Example: snap view at position 5 with deltaJump 3 and 20 items gives 8, while deltaJump
        // -9 gives -4, which is clamped to 0.
        int targetPosition= placePosition+deltaJump;
        if (targetPosition<0){
            targetPosition=0;
        }
        if (targetPosition>=itemCount){
            targetPosition=itemCount-1;
        }
        return targetPosition;
    }

    /**
     * Vertical takes precedence over horizontal, and null is returned when neither axis scrolls,
     * which findTargetSnapPosition treats as no target.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Estimate how many scroll "steps" it would take to fly up to the given `velocityX,Y`.
     * `steps` is defined to be one target-snap distance apart.
     */
    private int estimateDistance(RecyclerView.LayoutManager layoutManager,
                                 OrientationHelper orientationHelper, int velocityX, int velocityY) {
        // calculateScrollDistance, inherited from SnapHelper, converts the fling velocity into the
        // pixel distance the fling would cover on each axis.
        final int[] distances = calculateScrollDistance(velocityX, velocityY);
        final float step = this.computeDistancePerChild(layoutManager, orientationHelper);
        // A non-positive step cannot divide a distance into items, so no jump is estimated.
        if (step<=0){
            return 0;
        }
        // Keeps the signed component with the larger magnitude, taking the vertical one on a tie.
        // Callers pass 0 for the other axis, so this is the distance along the scrolling axis.
        // Example: 900 px with a 300 px step rounds to 3 items.
        final int maxDistance=(Math.abs(distances[0])>Math.abs(distances[1]))? distances[0] : distances[1];
        return Math.round(maxDistance/step);
    }

    /**
     * Returns the visible child whose decorated center is closest to the container center. The
     * first child wins a tie, and null is returned when no visible children exist.
     */
    private static View findCenterView(RecyclerView.LayoutManager layoutManager,
                                       OrientationHelper helper) {
        int childCount;
        if (layoutManager.mChildHelper != null) {
            final ChildHelper childHelper = layoutManager.mChildHelper;
            // Hidden views are subtracted from the raw count, and getOffset below maps each
            // visible index past them to the real child index.
            childCount = childHelper.mCallback.getChildCount() - childHelper.mHiddenViews.size();
        } else {
            childCount = 0;
        }
        if (childCount==0){
            return null;
        }

        View closestChild=null;
        final int center;
        // With clipToPadding, the center lies inside the padded area: start padding 16 and total
        // space 400 give 216. Otherwise it is half of the helper's end coordinate. This rule must
        // stay the same as in distanceToCenter so the chosen child and the scroll distance agree.
        if (layoutManager.mRecyclerView != null && layoutManager.mRecyclerView.mClipToPadding) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;
        for (int index=0;index<childCount;index++){
            final View child;
            if (layoutManager.mChildHelper != null) {
                final ChildHelper childHelper = layoutManager.mChildHelper;
                child = childHelper.mCallback.getChildAt(childHelper.getOffset(index));
            } else {
                child = null;
            }
            final int childCenter=helper.getDecoratedStart(child)+(helper.getDecoratedMeasurement(child)/2);
            final int absDistance=Math.abs(childCenter-center);
            if (absDistance<absClosest){
                absClosest=absDistance;
                closestChild=child;
            }
        }
        return closestChild;
    }

    /**
     * Return the average number of px between successive items, including offset gaps between items,
     * as measured from the child's start edge to start edge.
     * Returns 1f if there are no laid out children or they span no distance.
     */
    private static float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                                 OrientationHelper helper) {
        int childCount;
        if (layoutManager.mChildHelper != null) {
            final ChildHelper childHelper = layoutManager.mChildHelper;
            childCount = childHelper.mCallback.getChildCount() - childHelper.mHiddenViews.size();
        } else {
            childCount = 0;
        }
        if (childCount == 0) {
            return 1f;
        }

        int minPos=Integer.MAX_VALUE;
        int maxPos=Integer.MIN_VALUE;
        View recordChild=null,debugRecordChildInView=null;

        for (int index=0;index<childCount;index++){
            final View view;
            if (layoutManager.mChildHelper != null) {
                final ChildHelper childHelper = layoutManager.mChildHelper;
                view = childHelper.mCallback.getChildAt(childHelper.getOffset(index));
            } else {
                view = null;
            }
            final int layoutPosition=((RecyclerView.LayoutParams)view.getLayoutParams()).mViewHolder.getLayoutPosition();

            // Children with no layout position (-1) are skipped, so they affect neither the
            // position range nor the pixel span.
            if (layoutPosition==-1){
                continue;
            }
            if (layoutPosition<minPos){
                minPos=layoutPosition;
                recordChild=view;
            }

            if (layoutPosition>maxPos){
                maxPos=layoutPosition;
                debugRecordChildInView=view;
            }
        }

        if (recordChild==null || debugRecordChildInView==null){
            return 1f;
        }

        // The pixel span runs from edge to edge of the lowest-position and highest-position
        // children. min and max are used because, in a reversed layout, the lowest position can
        // sit at the far end.
        final int minBound=Math.min(helper.getDecoratedStart(recordChild),helper.getDecoratedStart(debugRecordChildInView));
        final int maxBound=Math.max(helper.getDecoratedEnd(recordChild),helper.getDecoratedEnd(debugRecordChildInView));

        final int spanInView=maxBound-minBound;
        if (spanInView==0){
            return 1f;
        }else{
            // Example: positions 4 through 7 spanning 800 px give 800 / 4 = 200 px per item.
            final int span=maxPos-minPos+1;
            return spanInView*1f/span;
        }
    }

    /**
     * Distance from the center of the target view to the center of the container.
     */
    private static int distanceToCenter(RecyclerView.LayoutManager layoutManager,
                                        View targetView, OrientationHelper helper) {
        // Decorated start and measurement include margins and item decorations in the child's
        // extent, and integer halving rounds the center down. The result is child center minus
        // container center, so it is positive when the child lies past the center and negative
        // when it lies before it.
        final int childCenter=helper.getDecoratedStart(targetView)+(helper.getDecoratedMeasurement(targetView)/2);
        final int containerCenter;
        if (layoutManager.mRecyclerView != null && layoutManager.mRecyclerView.mClipToPadding) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    /**
     * @return Vertical OrientationHelper for the given LayoutManager. And create a new one if needed.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper reads its measurements from one LayoutManager, so it is rebuilt when a
        // different manager is passed in.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new OrientationHelper$4(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * @return Horizontal OrientationHelper for the given LayoutManager. Create a new one if needed.
     */
    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // Rebuilt for the same reason as the vertical helper, when the cached one is bound to
        // another LayoutManager.
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new OrientationHelper$1(layoutManager);
        }
        return horizontalHelper;
    }
}
