/*
 * A checkbox that can change its checked state without notifying its listener, by keeping its own
 * reference to the listener it was given.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class SilentCheckBox extends AppCompatCheckBox {

    /**
     * Copy of the last listener passed to setOnCheckedChangeListener; a silent change puts it back
     * afterwards.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public SilentCheckBox(Context value) {
        this(value, (AttributeSet) null);
        Intrinsics.checkParameterIsNotNull(value, "context");
    }

    public SilentCheckBox(Context value, AttributeSet attributeSet) {
        super(value, attributeSet);
        Intrinsics.checkParameterIsNotNull(value, "context");
    }

    public void setCheckedWithoutInvokingListener(boolean value) {
        // The listener must be removed before setChecked, or the change would reach it. It is put
        // back afterwards so that later user taps still notify it.
        super.setOnCheckedChangeListener(null);
        setChecked(value);
        super.setOnCheckedChangeListener(this.checkedListener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener value) {
        super.setOnCheckedChangeListener(value);
        this.checkedListener = value;
    }
}
