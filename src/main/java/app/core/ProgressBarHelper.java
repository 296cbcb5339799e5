/*
 * Rebuilds a ProgressBar's styled indeterminate and progress drawables so that bitmap images
 * become horizontally repeating, rounded shape drawables. applyStyle reads both drawables from the
 * attributes and hands them to wrapIndeterminate and wrapTiled, which recurse through wrappers,
 * layer lists and animation frames. The first bitmap met during that walk is kept as a sample tile
 * for getSampleTile.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

class ProgressBarHelper {
    /**
     * The order matters: applyStyle reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    private static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    private final ProgressBar progressBar;
    /**
     * This is set once, from the first bitmap that wrapTiled converts; it stays null if the styled
     * drawables held no bitmap.
     */
    private Bitmap sampleTile;

    private Shape createShape() {
        // The eight radii give each corner an x and a y radius of 5, with no inner cut-out.
        return new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null);
    }

    ProgressBarHelper(ProgressBar bar) {
        this.progressBar = bar;
    }

    void applyStyle(AttributeSet attrs, int defStyleAttr) {
        Context context = this.progressBar.getContext();
        TypedArrayWrapper typedArrayWrapper = new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, TINT_ATTRS, defStyleAttr, 0));
        Drawable indeterminate = typedArrayWrapper.getDrawable(0);
        if (indeterminate != null) {
            this.progressBar.setIndeterminateDrawable(wrapIndeterminate(indeterminate));
        }
        Drawable drawable = typedArrayWrapper.getDrawable(1);
        if (drawable != null) {
            this.progressBar.setProgressDrawable(wrapTiled(drawable, false));
        }
        // The TypedArray is recycled only after both drawables have been read.
        typedArrayWrapper.typedArray.recycle();
    }

    // Replaces bitmap drawables (also inside wrappers and layers) with repeating, rounded shape drawables.
    private Drawable wrapTiled(Drawable drawable, boolean clip) {
        if (drawable instanceof DrawableWrapper) {
            Drawable wrappedDrawable = ((DrawableWrapper) drawable).getWrappedDrawable();
            if (wrappedDrawable != null) {
                ((DrawableWrapper) drawable).setWrappedDrawable(wrapTiled(wrappedDrawable, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] layers = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only the progress and secondaryProgress layers are clipped, so they fill with
                // the bar's level while other layers, such as a background, are drawn whole.
                layers[i] = wrapTiled(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable result = new LayerDrawable(layers);
            for (int i = 0; i < numberOfLayers; i++) {
                // Layer ids are copied to the new LayerDrawable so the bar can still find its
                // progress layers by id.
                result.setId(i, layerDrawable.getId(i));
            }
            return result;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.sampleTile == null) {
                this.sampleTile = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(createShape());
            // The tile repeats along x, and its edge pixels stretch along y.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Keeps any colour filter the bitmap had.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // With clip set, a ClipDrawable wraps the shape so that only the part matching the
            // current level is shown.
            return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        return drawable;
    }

    private Drawable wrapIndeterminate(Drawable drawable) {
        if (!(drawable instanceof AnimationDrawable)) {
            return drawable;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        AnimationDrawable newAnimation = new AnimationDrawable();
        newAnimation.setOneShot(animationDrawable.isOneShot());
        for (int i = 0; i < numberOfFrames; i++) {
            Drawable frame = wrapTiled(animationDrawable.getFrame(i), true);
            // Level 10000 is the maximum drawable level, so clipped frames are shown in full.
            frame.setLevel(10000);
            newAnimation.addFrame(frame, animationDrawable.getDuration(i));
        }
        newAnimation.setLevel(10000);
        return newAnimation;
    }

    Bitmap getSampleTile() {
        return this.sampleTile;
    }
}
