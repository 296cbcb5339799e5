/*
 * Container that draws an animated gradient mask over its children so a highlight sweeps across
 * them. A Highlighter built from XML attributes, or from defaults when there are none, sets the
 * colors, shape, angle, direction, size and timing. Layout sizes the gradient area and the
 * oversized mask rectangle; a ValueAnimator posts a redraw on each frame, and dispatchDraw shifts
 * and rotates the mask by the animated fraction before painting it over the already drawn
 * children. The animator starts on attach or layout when autoStart is set and is cancelled on
 * detach.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class HighlightView extends FrameLayout {
    private ValueAnimator animator;
    /**
     * Mask rectangle in view coordinates, set on each layout to six times the view's width and
     * height so it still covers the view after being shifted and rotated.
     */
    private final RectF bounds = new RectF();
    /**
     * Only passed to setLayerType when the highlighter asks for a hardware layer.
     */
    private final Paint layerPaint = new Paint();
    /**
     * Carries both the gradient shader and the Porter-Duff mode used to blend the mask with the
     * children.
     */
    private final Paint maskPaint = new Paint();
    private Highlighter highlighter;
    /**
     * One shared listener, re-added to each animator restartAnimator creates, so every frame
     * triggers a redraw.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener = new updateListenerImpl(this);

    public HighlightView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        applyAttributes(context, (AttributeSet) null);
    }

    public HighlightView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        applyAttributes(context, attributeSet);
    }

    public HighlightView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        applyAttributes(context, attributeSet);
    }

    private final void applyAttributes(Context context, AttributeSet attributeSet) {
        // A FrameLayout is marked as drawing nothing by default; clearing that flag keeps its own
        // drawing from being skipped.
        setWillNotDraw(false);
        this.maskPaint.setAntiAlias(true);
        Highlighter.HighlighterBuilder highlighterBuilder = null;
        // Without attributes the default builder is built directly, without reading anything.
        if (attributeSet == null) {
            setHighlighter(new Highlighter.DefaultHighlighterBuilder().build());
            return;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AppResources.StyleableAttrs.highlightViewAttrs, 0, 0);
        try {
            // The attribute-driven builder is used only when the flag is present and true; a
            // missing or false flag falls back to the default builder, which still reads the same
            // TypedArray.
            if (obtainStyledAttributes.hasValue(AppResources.StyleableAttrs.highlightViewUseAttributeBuilder)) {
                if (obtainStyledAttributes.getBoolean(AppResources.StyleableAttrs.highlightViewUseAttributeBuilder, false)) {
                    highlighterBuilder = new Highlighter.AttributeHighlighterBuilder();
                }
            }
            if (highlighterBuilder == null) {
                highlighterBuilder = new Highlighter.DefaultHighlighterBuilder();
            }
            Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "a");
            setHighlighter(highlighterBuilder.readAttributes(obtainStyledAttributes).build());
        } finally {
            // Recycling in finally returns the TypedArray even if reading or building throws.
            obtainStyledAttributes.recycle();
        }
    }

    private HighlightView setHighlighter(Highlighter newHighlighter) {
        PorterDuff.Mode mode;
        if (newHighlighter != null) {
            // With useLayer the view renders into a hardware layer, so the mask's blend mode acts
            // on this view's pixels only.
            if (newHighlighter.useLayer) {
                setLayerType(View.LAYER_TYPE_HARDWARE, this.layerPaint);
            } else {
                setLayerType(View.LAYER_TYPE_NONE, (Paint) null);
            }
            Paint paint = this.maskPaint;
            // DST_IN keeps the children where the gradient is opaque; SRC_IN paints the gradient
            // only where the children already drew.
            if (newHighlighter.dstIn) {
                mode = PorterDuff.Mode.DST_IN;
            } else {
                mode = PorterDuff.Mode.SRC_IN;
            }
            paint.setXfermode(new PorterDuffXfermode(mode));
            // Assigned before the calls below because updateShader and restartAnimator read
            // this.highlighter.
            this.highlighter = newHighlighter;
            updateShader();
            restartAnimator();
            postInvalidate();
            return this;
        }
        throw new IllegalArgumentException("Given null highlighter");
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int areaWidth;
        int areaHeight;
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        Highlighter current = this.highlighter;
        if (current != null) {
            int max = Math.max(width, height);
            // Grow the area so the rotated highlight still covers the whole view.
            int padding = Math.round(((float) (((double) max) / Math.sin(Math.PI / 2 - Math.toRadians((double) (current.angle % 90.0f))) - ((double) max))) / 2.0f) * 3;
            // A positive fixed size wins; otherwise the ratio scales the view size, e.g.
            // widthRatio 0.5 on a width of 300 gives 150.
            if (current.fixedWidth > 0) {
                areaWidth = current.fixedWidth;
            } else {
                areaWidth = Math.round(current.widthRatio * ((float) width));
            }
            if (current.fixedHeight > 0) {
                areaHeight = current.fixedHeight;
            } else {
                areaHeight = Math.round(current.heightRatio * ((float) height));
            }
            current.area.set(-padding, -padding, areaWidth + padding, areaHeight + padding);
        }
        this.bounds.set((float) (-width * 2), (float) (-height * 2), (float) (width * 4), (float) (height * 4));
        // The shader depends on the size, so it is rebuilt here; before the first layout
        // updateShader does nothing.
        updateShader();
        startAnimatorIfEnabled();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimatorIfEnabled();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update listener from posting redraws for a view that is no longer
        // shown.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && valueAnimator.isStarted()) {
            valueAnimator.cancel();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float fraction;
        float dx;
        float dy;
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Children are drawn first so the mask rectangle drawn afterwards can blend with them.
        super.dispatchDraw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Without an animator the mask stays at its start position.
            fraction = valueAnimator.getAnimatedFraction();
        } else {
            fraction = 0.0f;
        }
        // Horizontal offset of the highlight for the current direction.
        Highlighter current = this.highlighter;
        if (current != null) {
            switch (current.direction) {
                case 1:
                case 3:
                    dx = 0.0f;
                    break;
                case 2:
                    // Direction 2 runs right to left: fraction 0 puts the mask at +width and 1 at
                    // -width; e.g. width 200 at fraction 0.25 gives 100.
                    dx = ((-width) - width) * fraction + width;
                    break;
                case 0:
                default:
                    // Direction 0 and unknown values run left to right, from -width to +width;
                    // e.g. width 200 at fraction 0.25 gives -100.
                    dx = (-width) + (width - (-width)) * fraction;
                    break;
            }
        } else {
            dx = (-width) + (width - (-width)) * fraction;
        }
        // Vertical offset of the highlight for the current direction.
        current = this.highlighter;
        if (current != null) {
            switch (current.direction) {
                case 1:
                    // Direction 1 moves down from -height to +height; direction 3 below moves up
                    // from +height to -height.
                    dy = fraction * (height - (-height)) + (-height);
                    break;
                case 3:
                    dy = fraction * ((-height) - height) + height;
                    break;
                default:
                    dy = 0.0f;
                    break;
            }
        } else {
            dy = 0.0f;
        }
        // Saving and restoring by count keeps the translate and rotate from affecting anything
        // drawn after this view.
        int save = canvas.save();
        canvas.translate(dx, dy);
        current = this.highlighter;
        // Rotation is about the view center, after the translation for the current direction.
        canvas.rotate(current != null ? current.angle : 0.0f, width / 2.0f, height / 2.0f);
        canvas.drawRect(this.bounds, this.maskPaint);
        canvas.restoreToCount(save);
    }

    private final void updateShader() {
        int areaWidth;
        int areaHeight;
        Number shape;
        Shader shader;
        int width = getWidth();
        int height = getHeight();
        // With zero width or height, before the first layout, the old shader is kept and onLayout
        // calls this again once a size exists.
        if (width != 0 && height != 0) {
            Highlighter current = this.highlighter;
            if (current != null) {
                int currentWidth = getWidth();
                if (current.fixedWidth > 0) {
                    areaWidth = current.fixedWidth;
                } else {
                    areaWidth = Math.round(current.widthRatio * ((float) currentWidth));
                }
            } else {
                areaWidth = 0;
            }
            current = this.highlighter;
            if (current != null) {
                int currentHeight = getHeight();
                if (current.fixedHeight > 0) {
                    areaHeight = current.fixedHeight;
                } else {
                    areaHeight = Math.round(current.heightRatio * ((float) currentHeight));
                }
            } else {
                areaHeight = 0;
            }
            current = this.highlighter;
            if (current != null) {
                shape = current.shape;
            } else {
                shape = null;
            }
            // Shape 1 is a radial gradient; any other shape is a linear gradient along the direction.
            if (shape != null && shape.intValue() == 1) {
                // Radius is the larger side over √2, e.g. an area of 100 by 50 gives about 70.7,
                // centered on the area rather than the view.
                shader = new RadialGradient(((float) areaWidth) / 2.0f, ((float) areaHeight) / 2.0f,
                        (float) (((double) Math.max(areaWidth, areaHeight)) / Math.sqrt(2.0d)),
                        current != null ? current.colors : null, current != null ? current.positions : null,
                        Shader.TileMode.CLAMP);
            } else {
                // Directions 1 and 3 move vertically, so the gradient runs from the top down over
                // areaHeight; others run from the left over areaWidth.
                boolean vertical = current != null && (current.direction == 1 || current.direction == 3);
                shader = new LinearGradient(0.0f, 0.0f, vertical ? 0.0f : (float) areaWidth,
                        vertical ? (float) areaHeight : 0.0f,
                        current != null ? current.colors : null, current != null ? current.positions : null,
                        Shader.TileMode.CLAMP);
            }
            this.maskPaint.setShader(shader);
        }
    }

    private final void restartAnimator() {
        long duration;
        boolean isStarted;
        long delayCycles;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // The old animator's running state carries over, so swapping highlighters on a running
            // view keeps it animating.
            isStarted = valueAnimator.isStarted();
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        } else {
            isStarted = false;
        }
        // The delay is played as extra animation fraction beyond 1.
        float[] values = new float[2];
        values[0] = 0.0f;
        Highlighter current = this.highlighter;
        if (current != null) {
            // Integer division counts whole cycles in the delay, e.g. delay 1500 and cycleDuration
            // 1000 give 1, so the end value is 2.
            delayCycles = current.delay / current.cycleDuration;
        } else {
            delayCycles = 0;
        }
        values[1] = ((float) delayCycles) + 1.0f;
        ValueAnimator newAnimator = ValueAnimator.ofFloat(values);
        current = this.highlighter;
        newAnimator.setRepeatMode(current != null ? current.repeatMode : 0);
        current = this.highlighter;
        newAnimator.setRepeatCount(current != null ? current.repeatCount : 0);
        current = this.highlighter;
        if (current != null) {
            // Duration covers the cycle plus the delay; with the numbers above, 2500 in total.
            duration = current.cycleDuration + current.delay;
        } else {
            duration = 0;
        }
        newAnimator.setDuration(duration);
        newAnimator.addUpdateListener(this.updateListener);
        // A new animator that is not started here waits for startAnimatorIfEnabled on attach or
        // layout.
        if (isStarted) {
            newAnimator.start();
        }
        this.animator = newAnimator;
    }

    private final void startAnimatorIfEnabled() {
        Highlighter current;
        ValueAnimator valueAnimator = this.animator;
        // Starts only an existing, idle animator and only when the highlighter's autoStart is set,
        // so repeated layouts do not restart a running sweep.
        if (valueAnimator != null && !valueAnimator.isStarted() && (current = this.highlighter) != null && current.autoStart) {
            valueAnimator.start();
        }
    }

    /**
     * Holds the view and asks it to redraw on each animation frame; postInvalidate also works off
     * the UI thread.
     */
    static final class updateListenerImpl implements ValueAnimator.AnimatorUpdateListener {
        private final HighlightView view;

        updateListenerImpl(HighlightView highlightView) {
            this.view = highlightView;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            this.view.postInvalidate();
        }
    }
}
