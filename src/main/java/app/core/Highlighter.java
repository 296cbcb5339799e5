package app.core;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Settings of the moving highlight that HighlightView paints: gradient colours and stops, size of
 * the highlight area, direction, tilt and animation timing. Built with one of the builders, which
 * can read the values from a TypedArray of AppResources.StyleableAttrs.highlightViewAttrs.
 */
public final class Highlighter {
    // Indexes into AppResources.StyleableAttrs.highlightViewAttrs.
    private static final int ATTR_AUTO_START = AppResources.StyleableAttrs.AttrSet2130968949_index0;
    private static final int ATTR_BASE_ALPHA = AppResources.StyleableAttrs.AttrSet2130968949_index1;
    private static final int ATTR_BASE_COLOR = AppResources.StyleableAttrs.AttrSet2130968949_index2;
    private static final int ATTR_CLIP_TO_CHILDREN = AppResources.StyleableAttrs.AttrSet2130968949_index3;
    private static final int ATTR_DIRECTION = AppResources.StyleableAttrs.AttrSet2130968949_index5;
    private static final int ATTR_DROPOFF = AppResources.StyleableAttrs.AttrSet2130968949_index6;
    private static final int ATTR_DURATION = AppResources.StyleableAttrs.AttrSet2130968949_index7;
    private static final int ATTR_FIXED_HEIGHT = AppResources.StyleableAttrs.AttrSet2130968949_index8;
    private static final int ATTR_FIXED_WIDTH = AppResources.StyleableAttrs.AttrSet2130968949_index9;
    private static final int ATTR_HEIGHT_RATIO = AppResources.StyleableAttrs.AttrSet2130968949_index10;
    private static final int ATTR_HIGHLIGHT_ALPHA = AppResources.StyleableAttrs.AttrSet2130968949_index11;
    private static final int ATTR_HIGHLIGHT_COLOR = AppResources.StyleableAttrs.AttrSet2130968949_index12;
    private static final int ATTR_INTENSITY = AppResources.StyleableAttrs.AttrSet2130968949_index13;
    private static final int ATTR_REPEAT_COUNT = AppResources.StyleableAttrs.AttrSet2130968949_index14;
    private static final int ATTR_REPEAT_DELAY = AppResources.StyleableAttrs.AttrSet2130968949_index15;
    private static final int ATTR_REPEAT_MODE = AppResources.StyleableAttrs.AttrSet2130968949_index16;
    private static final int ATTR_SHAPE = AppResources.StyleableAttrs.AttrSet2130968949_index17;
    private static final int ATTR_TILT = AppResources.StyleableAttrs.AttrSet2130968949_index18;
    private static final int ATTR_WIDTH_RATIO = AppResources.StyleableAttrs.AttrSet2130968949_index19;

    final float[] positions = new float[4];
    final int[] colors = new int[4];
    final RectF area = new RectF();
    /** 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    int direction = 0;
    int highlightColor = Color.WHITE;
    int baseColor = 0x4cffffff;
    /** 0 linear gradient, 1 radial gradient. */
    int shape = 0;
    int fixedWidth = 0;
    int fixedHeight = 0;
    float widthRatio = 1f;
    float heightRatio = 1f;
    float intensity = 0f;
    float dropoff = 0.5f;
    float angle = 20f;
    boolean useLayer = true;
    boolean autoStart = true;
    boolean dstIn = true;
    int repeatCount = ValueAnimator.INFINITE;
    int repeatMode = ValueAnimator.RESTART;
    long cycleDuration = 1000L;
    long delay;

    Highlighter() {
    }

    private void updateColors() {
        if (shape == 1) {
            colors[0] = highlightColor;
            colors[1] = highlightColor;
            colors[2] = baseColor;
            colors[3] = baseColor;
        } else {
            colors[0] = baseColor;
            colors[1] = highlightColor;
            colors[2] = highlightColor;
            colors[3] = baseColor;
        }
    }

    private void updatePositions() {
        if (shape == 1) {
            positions[0] = 0f;
            positions[1] = Math.min(intensity, 1f);
            positions[2] = Math.min(intensity + dropoff, 1f);
            positions[3] = 1f;
        } else {
            positions[0] = Math.max((1f - intensity - dropoff) / 2f, 0f);
            positions[1] = Math.max((1f - intensity - 0.001f) / 2f, 0f);
            positions[2] = Math.min((1f + intensity + 0.001f) / 2f, 1f);
            positions[3] = Math.min((1f + intensity + dropoff) / 2f, 1f);
        }
    }

    private static float clamp(float value) {
        return Math.min(1f, Math.max(0f, value));
    }

    /** Collects the settings; build() fixes the gradient colours and stops. */
    public abstract static class HighlighterBuilder {
        final Highlighter highlighter = new Highlighter();

        /** Reads every attribute present in the array; absent ones keep their current value. */
        public HighlighterBuilder readAttributes(TypedArray a) {
            Highlighter h = highlighter;
            if (a.hasValue(ATTR_CLIP_TO_CHILDREN)) {
                h.useLayer = a.getBoolean(ATTR_CLIP_TO_CHILDREN, h.useLayer);
            }
            if (a.hasValue(ATTR_AUTO_START)) {
                h.autoStart = a.getBoolean(ATTR_AUTO_START, h.autoStart);
            }
            if (a.hasValue(ATTR_BASE_ALPHA)) {
                h.baseColor = ((int) (clamp(a.getFloat(ATTR_BASE_ALPHA, 0.3f)) * 255f)) << 24 | (h.baseColor & 0x00FFFFFF);
            }
            if (a.hasValue(ATTR_HIGHLIGHT_ALPHA)) {
                h.highlightColor = ((int) (clamp(a.getFloat(ATTR_HIGHLIGHT_ALPHA, 1f)) * 255f)) << 24 | (h.highlightColor & 0x00FFFFFF);
            }
            if (a.hasValue(ATTR_DURATION)) {
                h.cycleDuration = a.getInt(ATTR_DURATION, (int) h.cycleDuration);
            }
            if (a.hasValue(ATTR_REPEAT_COUNT)) {
                h.repeatCount = a.getInt(ATTR_REPEAT_COUNT, h.repeatCount);
            }
            if (a.hasValue(ATTR_REPEAT_DELAY)) {
                h.delay = a.getInt(ATTR_REPEAT_DELAY, (int) h.delay);
            }
            if (a.hasValue(ATTR_REPEAT_MODE)) {
                h.repeatMode = a.getInt(ATTR_REPEAT_MODE, h.repeatMode);
            }
            if (a.hasValue(ATTR_DIRECTION)) {
                h.direction = a.getInt(ATTR_DIRECTION, h.direction);
            }
            if (a.hasValue(ATTR_SHAPE)) {
                h.shape = a.getInt(ATTR_SHAPE, h.shape);
            }
            if (a.hasValue(ATTR_DROPOFF)) {
                h.dropoff = a.getFloat(ATTR_DROPOFF, h.dropoff);
            }
            if (a.hasValue(ATTR_FIXED_WIDTH)) {
                h.fixedWidth = a.getDimensionPixelSize(ATTR_FIXED_WIDTH, h.fixedWidth);
            }
            if (a.hasValue(ATTR_FIXED_HEIGHT)) {
                h.fixedHeight = a.getDimensionPixelSize(ATTR_FIXED_HEIGHT, h.fixedHeight);
            }
            if (a.hasValue(ATTR_INTENSITY)) {
                h.intensity = a.getFloat(ATTR_INTENSITY, h.intensity);
            }
            if (a.hasValue(ATTR_WIDTH_RATIO)) {
                h.widthRatio = a.getFloat(ATTR_WIDTH_RATIO, h.widthRatio);
            }
            if (a.hasValue(ATTR_HEIGHT_RATIO)) {
                h.heightRatio = a.getFloat(ATTR_HEIGHT_RATIO, h.heightRatio);
            }
            if (a.hasValue(ATTR_TILT)) {
                h.angle = a.getFloat(ATTR_TILT, h.angle);
            }
            return this;
        }

        public Highlighter build() {
            highlighter.updateColors();
            highlighter.updatePositions();
            return highlighter;
        }
    }

    /** Highlight made by masking the children's alpha (DST_IN). */
    public static final class DefaultHighlighterBuilder extends HighlighterBuilder {
        public DefaultHighlighterBuilder() {
            highlighter.dstIn = true;
        }
    }

    /** Highlight painted in colour over the children (SRC_IN); also reads the two colours. */
    public static final class AttributeHighlighterBuilder extends HighlighterBuilder {
        public AttributeHighlighterBuilder() {
            highlighter.dstIn = false;
        }

        @Override
        public HighlighterBuilder readAttributes(TypedArray a) {
            super.readAttributes(a);
            Highlighter h = highlighter;
            if (a.hasValue(ATTR_BASE_COLOR)) {
                int color = a.getColor(ATTR_BASE_COLOR, h.baseColor);
                h.baseColor = (h.baseColor & 0xFF000000) | (color & 0x00FFFFFF);
            }
            if (a.hasValue(ATTR_HIGHLIGHT_COLOR)) {
                h.highlightColor = a.getColor(ATTR_HIGHLIGHT_COLOR, h.highlightColor);
            }
            return this;
        }
    }
}
