/*
 * Value holder pairing a string resource id for a button label with a click callback that receives
 * the clicked Button; ErrorStubView reads both fields when it binds a button.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.widget.Button;

import java.util.Objects;

public final class ErrorStubButtonModel {
    final Function1<Button, Unit> buttonClick;
    final int textRes;

    public ErrorStubButtonModel(int textRes, Function1<? super Button, Unit> buttonClick) {
        super();
        this.textRes = textRes;
        this.buttonClick = (Function1)buttonClick;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this != obj) {
            if (!(obj instanceof ErrorStubButtonModel)) {
                return result;
            }

            ErrorStubButtonModel that = (ErrorStubButtonModel)obj;
            // Equal only when the resource ids match and Objects.equals holds for the callbacks,
            // so two null callbacks also count as equal.
            if (!(this.textRes == that.textRes) || !Objects.equals(this.buttonClick, that.buttonClick)) {
                return result;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.textRes;
        Function1 hash;
        // Example: textRes 5 with a null callback hashes to 5 * 31 + 0 = 155.
        return result * 31
                + ((hash = this.buttonClick) != null ? hash.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ErrorStubButtonModel(textRes=" + this.textRes + ", buttonClick=" + this.buttonClick + ")";
    }
}
