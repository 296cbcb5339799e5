/*
 * A frame layout that sets its own background, dp padding and inflated content when created, and
 * can change its elevation on demand.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewCompat;
import android.widget.FrameLayout;

public final class ElevatedFrameLayout extends FrameLayout {
    public ElevatedFrameLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public ElevatedFrameLayout(Context context, AttributeSet attributeSet) {
        // Passes flags 4, and 4 & 2 = 0, so the given attribute set is kept; the one-argument
        // constructor passes 6, where 6 & 2 = 2 drops it.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Bit 2 of the flags drops the attribute set; the style attribute is always 0.
    private ElevatedFrameLayout(Context context, AttributeSet attributeSet, int flags, byte b) {
        this(context, (flags & 2) != 0 ? null : attributeSet, 0);
    }

    public final void setupElevation(float elevation) {
        // Skips the call when the elevation already matches.
        if(ViewCompat.getElevation(((View)this)) != elevation) {
            ViewCompat.setElevation(((View)this), elevation);
        }
    }

    public ElevatedFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.setBackgroundColor(-1);
        ViewUtils.setPaddingInDp(((View)this), 16, 8, 16, 4);
        // Inflates the layout resource and attaches it as children of this view, after padding and
        // background are set.
        inflate(((Context)context), 2131493351, ((ViewGroup)this));
    }

}
