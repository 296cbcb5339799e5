package app.core;

import android.widget.Button;

import java.util.Objects;

/**
 * One error-screen button: label resource and click action.
 */
public final class ErrorStubButtonModel {
    final Invocable<Button, NoValue> buttonClick;
    final int textRes;

    public ErrorStubButtonModel(int textRes, Invocable<? super Button, NoValue> buttonClick) {
        super();
        this.textRes = textRes;
        this.buttonClick = (Invocable)buttonClick;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this != obj) {
            if (!(obj instanceof ErrorStubButtonModel)) {
                return result;
            }

            ErrorStubButtonModel that = (ErrorStubButtonModel)obj;
            // The click actions compare with their own equals, so two separate but identical
            // lambdas usually make models unequal.
            if (!(this.textRes == that.textRes) || !Objects.equals(this.buttonClick, that.buttonClick)) {
                return result;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: textRes 5 with a null action hashes to 155.
        int result = this.textRes;
        Invocable hash;
        return result * 31
                + ((hash = this.buttonClick) != null ? hash.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ErrorStubButtonModel(textRes=" + this.textRes + ", buttonClick=" + this.buttonClick + ")";
    }
}
