/*
 * Contract for compound buttons that accept a tint color list and a tint blend mode for their
 * button drawable.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableCompoundButton {
    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
