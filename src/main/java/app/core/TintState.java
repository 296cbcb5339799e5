/*
 * Mutable holder pairing a tint colour list and blend mode with flags saying whether each was set.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintState
{
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTint;
    public boolean hasTintMode;
}
