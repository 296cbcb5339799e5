/*
 * Draws fading vertical and horizontal scrollbars over a RecyclerView and lets the user drag their
 * thumbs to scroll. The scroll listener recomputes thumb size and position and moves the state to
 * visible, and onDrawOver paints from those fields and the cached view size. Touch callbacks enter
 * the dragging state on a press over a thumb and turn each move into a proportional scrollBy. The
 * class is its own hide Runnable: setState posts it after a delay, and together with the fade
 * listeners it drives one ValueAnimator through the out, fading-in, in and fading-out phases.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener, Runnable {
    /**
     * View states: hidden, visible and dragging. Only setState writes the state field.
     */
    static final int STATE_DRAGGING = 2;
    static final int STATE_HIDDEN = 0;
    static final int STATE_VISIBLE = 1;
    /**
     * Which thumb a drag holds: none, horizontal (X) or vertical (Y).
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;
    private static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE_SET = {};
    /**
     * Fade phases of fadeAnimator. They change only in startShowAnimation, run and FadeListener.
     */
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_IN = 2;
    private static final int ANIMATION_STATE_FADING_OUT = 3;
    /**
     * Times in milliseconds: the fade length, the idle time before hiding, and a shorter hide
     * delay after a drag ends.
     */
    private static final int SCROLLBAR_FADE_DURATION = 500;
    private static final int SCROLLBAR_HIDE_DELAY = 1500;
    private static final int SCROLLBAR_HIDE_DELAY_FOR_DRAGGING = 1200;
    final StateListDrawable verticalThumb;
    final Drawable verticalTrack;
    /**
     * Thumb centers and lengths in pixels along their axis. The scroll listener sets them, and
     * drawing and hit tests read them.
     */
    int horizontalThumbCenter;
    int verticalThumbLength;
    int verticalThumbCenter;
    int horizontalThumbLength;
    private final StateListDrawable horizontalThumb;
    private final Drawable horizontalTrack;
    /**
     * Each is the larger of the constructor's defaultWidth and the drawable's intrinsic width.
     */
    private final int verticalThumbWidth;
    private final int verticalTrackWidth;
    private final int horizontalThumbHeight;
    private final int horizontalTrackHeight;
    /**
     * Pixels kept free at both ends of the drag range. Touches outside that range are clamped
     * inward.
     */
    private final int edgeInset;
    /**
     * RecyclerView size as last seen by onDrawOver. Both stay zero until the first draw.
     */
    int lastWidth = 0;
    int lastHeight = 0;
    /**
     * A bar applies when the content is longer than the view and the view is at least
     * scrollThreshold pixels along that axis.
     */
    boolean verticalVisible = false;
    boolean horizontalVisible = false;
    RecyclerView recyclerView;
    /**
     * Smallest view size, in pixels, for which a bar is shown.
     */
    final int scrollThreshold;
    int state = STATE_HIDDEN;
    private float dragStartY;
    private float dragStartX;
    private int dragDirection = DRAG_NONE;
    /**
     * Reused [start, end] drag bounds that are refilled on each move and passed to
     * computeScrollDelta.
     */
    private final int[] verticalRange = new int[2];
    private final int[] horizontalRange = new int[2];
    /**
     * One animator serves both fades. Each new fade starts from the animator's current value, so a
     * reversal continues from the present opacity.
     */
    final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0, 1);
    int animationState = ANIMATION_STATE_OUT;
    /**
     * This object's run() is the hide action. Keeping it in one field lets removeCallbacks cancel
     * exactly what postDelayed queued.
     */
    private final Runnable hideRunnable = this;
    /**
     * Runs on every scroll. It recomputes visibility and thumb geometry from the view's scroll
     * metrics, hides everything when neither bar applies, and otherwise refreshes the visible
     * state.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            int hOffset = view.computeHorizontalScrollOffset();
            int vOffset = view.computeVerticalScrollOffset();
            int vRange = recyclerView.computeVerticalScrollRange();
            int hRange = recyclerView.computeHorizontalScrollRange();
            verticalVisible = vRange - lastHeight > 0 && lastHeight >= scrollThreshold;
            horizontalVisible = hRange - lastWidth > 0 && lastWidth >= scrollThreshold;
            if (!verticalVisible && !horizontalVisible) {
                if (state != STATE_HIDDEN) {
                    setState(STATE_HIDDEN);
                }
                return;
            }
            if (verticalVisible) {
                // The thumb center maps the screen midpoint onto the view. Example: height 1000,
                // range 4000 and offset 1000 give midpoint 1500 and center 1500*1000/4000 = 375.
                // The length is min(1000, 1000*1000/4000) = 250, the visible fraction of the bar.
                float middleScreenPos = vOffset + lastHeight / 2.0f;
                verticalThumbCenter = (int) (middleScreenPos * lastHeight / vRange);
                verticalThumbLength = Math.min(lastHeight, (lastHeight * lastHeight) / vRange);
            }
            if (horizontalVisible) {
                float middleScreenPos = hOffset + lastWidth / 2.0f;
                horizontalThumbCenter = (int) (middleScreenPos * lastWidth / hRange);
                horizontalThumbLength = Math.min(lastWidth, (lastWidth * lastWidth) / hRange);
            }
            // During a drag the state stays dragging. Otherwise setState(VISIBLE) pushes the hide
            // timer back by the full delay.
            if (state == STATE_HIDDEN || state == STATE_VISIBLE) {
                setState(STATE_VISIBLE);
            }
        }
    };

    /**
     * Sizes come from the drawables and defaultWidth, and both vertical drawables start fully
     * opaque. Attaching comes last, so the decoration, touch and scroll hooks are registered only
     * once every field is set.
     */
    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int scrollThreshold, int edgeInset) {
        this.verticalThumb = verticalThumbDrawable;
        this.verticalTrack = verticalTrackDrawable;
        this.horizontalThumb = horizontalThumbDrawable;
        this.horizontalTrack = horizontalTrackDrawable;
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollThreshold = scrollThreshold;
        this.edgeInset = edgeInset;
        this.verticalThumb.setAlpha(255);
        this.verticalTrack.setAlpha(255);
        fadeAnimator.addListener(new FadeListener());
        fadeAnimator.addUpdateListener(new FadeUpdateListener());
        attachToRecyclerView(recyclerView);
    }

    /**
     * Does nothing when already attached to the same view; otherwise it unhooks the old view
     * first. A null argument only detaches.
     */
    private void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            detachFromRecyclerView();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            setupCallbacks();
        }
    }

    private void setupCallbacks() {
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Also drops a pending hide, so run() cannot fire for a view this scroller has left.
     */
    private void detachFromRecyclerView() {
        recyclerView.removeItemDecoration(this);
        recyclerView.removeOnItemTouchListener(this);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeCallbacks(hideRunnable);
    }

    /**
     * The checks compare the new state with the old one still held in this.state, so the field is
     * written last. Entering dragging presses the vertical thumb and stops the hide timer. Leaving
     * dragging unpresses it and schedules hiding after 1200 ms. Becoming visible reschedules
     * hiding after 1500 ms.
     */
    void setState(int state) {
        if (state == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            verticalThumb.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
        }
        // Hidden only requests a repaint and starts no fade.
        if (state == STATE_HIDDEN) {
            recyclerView.invalidate();
        } else {
            startShowAnimation();
        }
        if (this.state == STATE_DRAGGING && state != STATE_DRAGGING) {
            verticalThumb.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, SCROLLBAR_HIDE_DELAY_FOR_DRAGGING);
        } else if (state == STATE_VISIBLE) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, SCROLLBAR_HIDE_DELAY);
        }
        this.state = state;
    }

    /**
     * The fall-through means a running fade-out is cancelled and then handled like the out phase,
     * fading in from the current value to 1. When the bar is already fading in or fully in,
     * nothing happens.
     */
    private void startShowAnimation() {
        switch (animationState) {
            case ANIMATION_STATE_FADING_OUT:
                // cancel() fires FadeListener's cancel callback and then its end callback; the
                // canceled flag turns that end into a no-op.
                fadeAnimator.cancel();
            case ANIMATION_STATE_OUT:
                animationState = ANIMATION_STATE_FADING_IN;
                fadeAnimator.setFloatValues((Float) fadeAnimator.getAnimatedValue(), 1);
                fadeAnimator.setDuration(SCROLLBAR_FADE_DURATION);
                fadeAnimator.setStartDelay(0);
                fadeAnimator.start();
            default:
        }
    }

    /**
     * A size change only records the new size and hides, skipping this frame; the next scroll
     * recomputes the thumbs against the new size. Nothing is drawn while the fade phase is out.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (lastWidth != recyclerView.getWidth() || lastHeight != recyclerView.getHeight()) {
            lastWidth = recyclerView.getWidth();
            lastHeight = recyclerView.getHeight();
            setState(STATE_HIDDEN);
            return;
        }
        if (animationState == ANIMATION_STATE_OUT) {
            return;
        }
        if (verticalVisible) {
            // In LTR, the track and thumb sit at the right edge, with the thumb top at its center
            // minus half its length.
            int thumbX = lastWidth - verticalThumbWidth;
            int thumbY = verticalThumbCenter - verticalThumbLength / 2;
            verticalThumb.setBounds(0, 0, verticalThumbWidth, verticalThumbLength);
            verticalTrack.setBounds(0, 0, verticalTrackWidth, lastHeight);
            // A layout direction of 1 is RTL.
            boolean isLayoutRtl = android.support.v4.view.ViewCompat.getLayoutDirection(recyclerView) == 1;
            // In RTL, the track stays at x = 0 and the thumb is drawn mirrored by translating by
            // its width and scaling x by -1. Each transform is then undone in reverse order, so
            // the horizontal bar draws from the untouched origin.
            if (isLayoutRtl) {
                verticalTrack.draw(canvas);
                canvas.translate(verticalThumbWidth, thumbY);
                canvas.scale(-1, 1);
                verticalThumb.draw(canvas);
                canvas.scale(-1, 1);
                canvas.translate(-verticalThumbWidth, -thumbY);
            } else {
                canvas.translate(thumbX, 0);
                verticalTrack.draw(canvas);
                canvas.translate(0, thumbY);
                verticalThumb.draw(canvas);
                canvas.translate(-thumbX, -thumbY);
            }
        }
        if (horizontalVisible) {
            // The horizontal bar runs along the bottom edge, with the thumb's left side at its
            // center minus half its length. The final translate restores the canvas.
            int thumbY = lastHeight - horizontalThumbHeight;
            int thumbX = horizontalThumbCenter - horizontalThumbLength / 2;
            horizontalThumb.setBounds(0, 0, horizontalThumbLength, horizontalThumbHeight);
            horizontalTrack.setBounds(0, 0, lastWidth, horizontalTrackHeight);
            canvas.translate(0, thumbY);
            horizontalTrack.draw(canvas);
            canvas.translate(thumbX, 0);
            horizontalThumb.draw(canvas);
            canvas.translate(-thumbX, -thumbY);
        }
    }

    /**
     * Takes the gesture only when the bar is visible and the press lands on a thumb, with
     * horizontal winning if both are hit. It also takes every event of an ongoing drag, so
     * onTouchEvent receives each move.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        boolean interceptEvent = false;
        if (state == STATE_VISIBLE) {
            boolean verticalHit = isOverVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean horizontalHit = isOverHorizontalThumb(motionEvent.getX(), motionEvent.getY());

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && (verticalHit || horizontalHit)) {
                if (horizontalHit) {
                    dragDirection = DRAG_X;
                    dragStartX = (int) motionEvent.getX();
                } else if (verticalHit) {
                    dragDirection = DRAG_Y;
                    dragStartY = (int) motionEvent.getY();
                }
                setState(STATE_DRAGGING);
                interceptEvent = true;
            }
        } else if (state == STATE_DRAGGING) {
            interceptEvent = true;
        }
        return interceptEvent;
    }

    /**
     * A press on a thumb starts a drag, and release returns to visible, which schedules the
     * shorter hide. Each move re-shows the bar and scrolls by the thumb's displacement.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (state == STATE_HIDDEN) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            boolean verticalHit = isOverVerticalThumb(e.getX(), e.getY());
            boolean horizontalHit = isOverHorizontalThumb(e.getX(), e.getY());
            if (verticalHit || horizontalHit) {
                if (horizontalHit) {
                    dragDirection = DRAG_X;
                    dragStartX = (int) e.getX();
                } else if (verticalHit) {
                    dragDirection = DRAG_Y;
                    dragStartY = (int) e.getY();
                }
                setState(STATE_DRAGGING);
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP && state == STATE_DRAGGING) {
            dragStartY = DRAG_NONE;
            dragStartX = DRAG_NONE;
            setState(STATE_VISIBLE);
            dragDirection = DRAG_NONE;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && state == STATE_DRAGGING) {
            startShowAnimation();
            if (dragDirection == DRAG_X) {
                float x = e.getX();
                horizontalRange[0] = edgeInset;
                horizontalRange[1] = lastWidth - edgeInset;
                // Clamps the finger into [edgeInset, width - edgeInset]. Moves within 2 px of the
                // thumb center are dropped without moving the start point.
                float targetX = Math.max(horizontalRange[0], Math.min(horizontalRange[1], x));
                if (Math.abs(horizontalThumbCenter - targetX) < 2) {
                    return;
                }
                int scrollX = computeScrollDelta(dragStartX, targetX, horizontalRange,
                        recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollOffset(), lastWidth);
                if (scrollX != 0) {
                    recyclerView.scrollBy(scrollX, 0);
                }
                // The start point advances even when the scroll was refused, so the next move
                // measures from here.
                dragStartX = targetX;
            }
            if (dragDirection == DRAG_Y) {
                float y = e.getY();
                verticalRange[0] = edgeInset;
                verticalRange[1] = lastHeight - edgeInset;
                // Applies the same clamping and 2 px dead zone on the vertical axis.
                float targetY = Math.max(verticalRange[0], Math.min(verticalRange[1], y));
                if (Math.abs(verticalThumbCenter - targetY) < 2) {
                    return;
                }
                int scrollY = computeScrollDelta(dragStartY, targetY, verticalRange,
                        recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollOffset(), lastHeight);
                if (scrollY != 0) {
                    recyclerView.scrollBy(0, scrollY);
                }
                dragStartY = targetY;
            }
        }
    }

    /**
     * Scales thumb travel to content travel as dragDiff / dragRange * (scrollRange - viewSize),
     * truncated toward zero. Example: inset 10 and height 1000 give range [10, 990] of 980; a
     * range of 4000 leaves 3000 of content, and a 98 px drag yields 98/980*3000 = 300. A zero drag
     * range returns 0 before any division.
     */
    private static int computeScrollDelta(float startThumbPos, float endThumbPos, int[] allowedRange, int scrollRange, int scrollOffset, int scrollAmount) {
        int scrollDiff = 0;
        int dragRange = allowedRange[1] - allowedRange[0];
        if (dragRange == 0) {
            return scrollDiff;
        }
        int contentRange = scrollRange - scrollAmount;
        float dragDiff = endThumbPos - startThumbPos;
        scrollDiff = (int) (dragDiff / dragRange * contentRange);
        // The end check uses >=, so a scroll landing exactly on contentRange is refused as well.
        int absoluteScroll = scrollOffset + scrollDiff;
        // ignore deltas that would scroll past either end of the content
        if (absoluteScroll >= contentRange || absoluteScroll < 0) {
            return 0;
        }
        return scrollDiff;
    }

    /**
     * RTL tests only half the thumb width from the left edge, while LTR tests the full thumb width
     * at the right edge. Vertically, both ends of the thumb count as hits.
     */
    private boolean isOverVerticalThumb(float x, float y) {
        boolean isLayoutRtl = android.support.v4.view.ViewCompat.getLayoutDirection(recyclerView) == 1;
        return (isLayoutRtl ? x <= verticalThumbWidth / 2 : x >= lastWidth - verticalThumbWidth)
                && y >= verticalThumbCenter - verticalThumbLength / 2
                && y <= verticalThumbCenter + verticalThumbLength / 2;
    }

    /**
     * Matches any x within the thumb's span on the bottom strip, which is horizontalThumbHeight
     * pixels tall.
     */
    private boolean isOverHorizontalThumb(float x, float y) {
        return y >= lastHeight - horizontalThumbHeight
                && x >= horizontalThumbCenter - horizontalThumbLength / 2
                && x <= horizontalThumbCenter + horizontalThumbLength / 2;
    }

    /**
     * Requests to disallow interception are ignored.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Hide action posted by setState, with the same fall-through as startShowAnimation. A fade-in
     * is cancelled, then a fading-in or fully shown bar fades from its current value to 0. When
     * the bar is out or already fading out, nothing happens.
     */
    @Override
    public void run() {
        switch (animationState) {
            case ANIMATION_STATE_FADING_IN:
                fadeAnimator.cancel();
            case ANIMATION_STATE_IN:
                animationState = ANIMATION_STATE_FADING_OUT;
                fadeAnimator.setFloatValues((Float) fadeAnimator.getAnimatedValue(), 0);
                fadeAnimator.setDuration(SCROLLBAR_FADE_DURATION);
                fadeAnimator.start();
        }
    }

    /**
     * Maps the animator value to alpha on the vertical thumb and track, so 0.5 gives 127, and
     * repaints on every frame.
     */
    final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            int alpha = (int) (255 * ((Float) valueAnimator.getAnimatedValue()));
            verticalThumb.setAlpha(alpha);
            verticalTrack.setAlpha(alpha);
            recyclerView.invalidate();
        }
    }

    /**
     * Settles the fade phase when an animation finishes on its own. An end that follows cancel()
     * is swallowed through the canceled flag, because the caller has already set the new phase.
     */
    final class FadeListener extends AnimatorListenerAdapter {
        private boolean canceled = false;

        @Override
        public void onAnimationEnd(Animator animator) {
            if (canceled) {
                canceled = false;
                return;
            }
            // An end value of 0 means fully faded out, so the phase becomes out and the state
            // hidden. Any other end value means fully shown.
            if (((Float) fadeAnimator.getAnimatedValue()) == 0) {
                animationState = ANIMATION_STATE_OUT;
                setState(STATE_HIDDEN);
            } else {
                animationState = ANIMATION_STATE_IN;
                recyclerView.invalidate();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }
    }
}
