/*
 * ClearableEditText that can take focus from touch and carries a public flag recording a focus
 * request; setPendingFocusRequest only raises the flag and does not request focus itself.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import com.obvaria.widgets.edittext.ClearableEditText;

public final class PendingFocusEditText extends ClearableEditText {
    public boolean pendingFocusRequested;

    public PendingFocusEditText(Context context) {
        // Each constructor chains down to the three-argument one, with null attributes and style 0
        // as defaults, so every path enables touch focus.
        this(context, (AttributeSet)null);
    }

    public PendingFocusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PendingFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFocusableInTouchMode(true);
    }

    public final void setPendingFocusRequest() {
        this.pendingFocusRequested = true;
    }
}
