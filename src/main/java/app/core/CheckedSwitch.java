/*
 * Switch that keeps its own copy of the checked-change listener, so
 * setCheckedWithoutInvokingListener can detach it, change the state and reattach it, letting code
 * set the state without firing the callback.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CheckedSwitch extends SwitchCompat {
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public CheckedSwitch(Context context) {
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CheckedSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final void setCheckedWithoutInvokingListener(boolean checked) {
        // Calls super directly, since this class's override would also overwrite the stored
        // listener with null and the reattach would then restore nothing.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(this.checkedListener);
    }

    @Override
    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super.setOnCheckedChangeListener(onCheckedChangeListener);
        this.checkedListener = onCheckedChangeListener;
    }
}
