/*
 * An image button that keeps its own checked flag and implements Checkable. The flag is visible to
 * drawables and to accessibility services. setChecked and toggle change the flag, and only a real
 * change rebuilds the drawable state and sends an accessibility event. onCreateDrawableState
 * appends CHECKED_STATE_SET while checked, and the delegate installed in the constructor reads
 * isChecked each time node info or an event is built.
 */
package app.core;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.AppCompatImageButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

public class CheckableImageButton extends AppCompatImageButton implements Checkable {
    /**
     * The one state entry merged into the drawable state, and only while the button is checked.
     */
    private static final int[] CHECKED_STATE_SET = {16842912};
    private boolean checked;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    /**
     * Supplies a default style attribute, so buttons built from code or from XML without a style
     * resolve the same attribute.
     */
    public CheckableImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, com.zendesk.sdk.R.attr.imageButtonStyle);
    }

    public CheckableImageButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Reports the checked state to accessibility services
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // The node is always marked checkable, and its checked value is read fresh from
                // isChecked at each initialization rather than stored.
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setChecked(CheckableImageButton.this.isChecked());
            }

            @Override
            public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(CheckableImageButton.this.isChecked());
            }
        });
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        // Setting the value it already holds changes nothing: no drawable refresh and no
        // accessibility event.
        if (this.checked != checked) {
            this.checked = checked;
            // This leads to onCreateDrawableState, which reads the flag just assigned, so the
            // assignment must come first.
            refreshDrawableState();
            sendAccessibilityEvent(2048);
        }
    }

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.Checkable
    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // When checked, it asks the superclass for one extra slot, which is exactly the room
        // mergeDrawableStates needs for the single CHECKED_STATE_SET entry. When unchecked, the
        // superclass state is returned as is.
        return this.checked ? mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), CHECKED_STATE_SET) : super.onCreateDrawableState(extraSpace);
    }
}
