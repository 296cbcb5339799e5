package com.obvaria.app.chat.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;


/**
 * A floating action button that can display a counter badge.
 *
 * To set the counter value use {@link #setCount(int)}.
 */
public class CounterFAB extends FloatingActionButton {
    private static final Interpolator overshootInterpolator = new OvershootInterpolator();
    private static final int whiteColor = Color.parseColor("#FFFFFF");
    private final int animationDuration;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final Paint textPaint;
    private final float textSize;
    private final Rect badgeBounds;
    private final Rect anchorBounds;
    /**
     * Sets badgeScale and redraws. get() always returns 0; the animator is given both endpoints,
     * so it does not read the current value.
     */
    private final Property<CounterFAB, Float> animationProperty = new Property<CounterFAB, Float>(Float.class, "animation") {
        @Override
        public Float get(CounterFAB object) {
            return 0f;
        }

        @Override
        public void set(CounterFAB object, Float value) {
            badgeScale = value;
            postInvalidateOnAnimation();
        }
    };
    private String countText;
    private int count;
    private ObjectAnimator countAnimator;
    private float badgeScale;
    private float textHeight;

    public CounterFAB(Context context) {
        this(context, null, 0);
    }

    public CounterFAB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The badge is sized once, for the widest label "9+". At density 2, padding is 4 px and text
     * is 22 px. If "9+" measures 24 px wide, the radius is 4 + 12 = 16, giving a 32x32 badge.
     */
    public CounterFAB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUseCompatPadding(true);
        final float density = getResources().getDisplayMetrics().density;
        final float padding = 2 * density;
        textSize = 11 * density;
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        badgeScale = 1.0f;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#ff0004"));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(4.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(whiteColor);
        // Calculate badge bounds.
        Rect bounds = new Rect();
        textPaint.getTextBounds("9+", 0, 2, bounds);
        textHeight = bounds.height();
        final float width = Math.max(textPaint.measureText("9+"), textHeight);
        final float radius = padding + width / 2.0f;
        badgeBounds = new Rect(0, 0, (int) (2.0f * radius), (int) (2.0f * radius));
        anchorBounds = new Rect();
        updateCountText();
    }


    /**
     * Negative counts clamp to 0. The scale animation runs only once laid out; before that only
     * the text changes.
     */
    public void setCount(int newCount) {
        if (newCount == count) return;
        count = newCount > 0 ? newCount : 0;
        updateCountText();
        if ((ViewCompat.isLaidOut(this))) {
            final float start;
            final float end;
            if (count == 0) {
                start = 0f;
                end = 1f;
            } else {
                start = 1f;
                end = 0f;
            }
            final boolean isRunning = countAnimator != null && countAnimator.isRunning();
            // Cancelled first so two animators never write badgeScale at once.
            if (isRunning) countAnimator.cancel();
            // Values run end to start. A count of 0 shrinks the badge from 1 to 0; any positive
            // count grows it from 0 to 1. The overshoot briefly passes the target.
            countAnimator = ObjectAnimator.ofObject(this, animationProperty, null, end, start);
            countAnimator.setInterpolator(overshootInterpolator);
            countAnimator.setDuration(animationDuration);
            countAnimator.start();
        }
    }

    /**
     * Over 99 shows "9+", 1 to 99 show the digits, and 0 gives an empty string.
     */
    private void updateCountText() {
        if (count > 99) {
            countText = String.valueOf("9+");
        } else if (count > 0) {
            countText = String.valueOf(count);
        } else {
            countText = "";
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also draws while animating, so a badge shrinking toward count 0 stays visible until the
        // animation ends.
        final boolean toDraw = count > 0 || (countAnimator != null && countAnimator.isRunning());
        if (!toDraw) return;
        // Centres the badge on the content's right edge and puts its top at 1.2 times the content
        // top, in integer math (top 10 gives 12). Without a content rect, the last position stays.
        if (getContentRect(anchorBounds)) {
            badgeBounds.offsetTo(
                    anchorBounds.left + anchorBounds.width() - badgeBounds.width() / 2,
                    12 * anchorBounds.top / 10
            );
        }
        final float cx = badgeBounds.centerX();
        final float cy = badgeBounds.centerY();
        final float radius = (badgeBounds.width() / 2.0f) * badgeScale;
        // The red fill at 90% of the radius leaves a white stroked ring around it.
        canvas.drawCircle(cx, cy, 0.9f * radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, strokePaint);
        // Text scales with the badge. The baseline sits half the text height below the centre,
        // roughly centring it vertically.
        textPaint.setTextSize(textSize * badgeScale);
        canvas.drawText(countText, cx, cy + textHeight / 2.0f, textPaint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.count = this.count;
        return state;
    }

    /**
     * State must be a SavedState or the cast throws. Restoring goes through setCount, so text and
     * animation follow the saved count.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setCount(savedState.count);
        requestLayout();
    }

    static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private int count;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads fields in the same order writeToParcel writes them.
         */
        private SavedState(Parcel source) {
            super(source);
            count = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(count);
        }

        @Override
        public String toString() {
            return CounterFAB.class.getSimpleName() + "." + SavedState.class.getSimpleName()
                    + "{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " count=" + count
                    + "}";
        }
    }

}
