/*
 * Applies a tint to a CompoundButton's button drawable. loadFromAttributes reads the button
 * drawable, tint list and tint mode from XML attributes and passes them to CompoundButtonCompat.
 * setTintList and setTintMode store a value and a flag, then call applyTint, which wraps and
 * mutates the current drawable and sets it back on the button. addDrawableWidth lets width
 * measurement include the drawable on older platform versions.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.DrawableUtils;

class CompoundButtonTintHelper {
    private final CompoundButton button;
    private PorterDuff.Mode tintMode = null;
    private ColorStateList tintList = null;
    private boolean hasTintMode = false;
    private boolean hasTintList = false;
    private boolean skipNextApply;

    CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    /**
     * Attributes are read by index 0, 1 and 2 of the styleable. A drawable resource id of 0 is
     * skipped, and parseTintMode gets null as its fallback mode. The TypedArray is recycled in
     * finally, even if a read throws.
     */
    void loadFromAttributes(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = this.button.getContext().obtainStyledAttributes(attributeSet, android.support.v7.appcompat.R.styleable.CompoundButton, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), resourceId));
                }
            }
            if (obtainStyledAttributes.hasValue(1)) {
                CompoundButtonCompat.setButtonTintList(this.button, obtainStyledAttributes.getColorStateList(1));
            }
            if (obtainStyledAttributes.hasValue(2)) {
                CompoundButtonCompat.setButtonTintMode(this.button, DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(2, -1), null));
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * The flag, not the value, decides whether applyTint uses a tint, so passing null still
     * applies a null tint list.
     */
    void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        this.hasTintList = true;
        applyTint();
    }

    void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.hasTintMode = true;
        applyTint();
    }

    // Setting the tinted drawable calls back here, so every other call is skipped.
    void applyIfNotSkipped() {
        if (this.skipNextApply) {
            this.skipNextApply = false;
            return;
        }
        this.skipNextApply = true;
        applyTint();
    }

    /**
     * Does nothing when there is no drawable or neither setter has been called. Mutating the
     * wrapped drawable keeps its tint from reaching other drawables that share its state, and
     * copying the button's drawable state makes a stateful tint show the right colour at once.
     */
    void applyTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        if (buttonDrawable == null || !(this.hasTintList || this.hasTintMode)) {
            return;
        }
        Drawable mutate = DrawableCompat.wrap(buttonDrawable).mutate();
        if (this.hasTintList) {
            DrawableCompat.setTintList(mutate, this.tintList);
        }
        if (this.hasTintMode) {
            DrawableCompat.setTintMode(mutate, this.tintMode);
        }
        if (mutate.isStateful()) {
            mutate.setState(this.button.getDrawableState());
        }
        this.button.setButtonDrawable(mutate);
    }

    /**
     * Below JELLY_BEAN_MR1 the drawable's intrinsic width is added, so 100 with a 32-pixel
     * drawable gives 132; on later versions, or with no drawable, i is returned unchanged.
     */
    int addDrawableWidth(int i) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
            if (buttonDrawable != null) {
                return i + buttonDrawable.getIntrinsicWidth();
            }
            return i;
        }
        return i;
    }
}
