/*
 * Adapts a Kotlin no-argument function to a view click listener; a null function makes taps do
 * nothing.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class CtaClickListener implements View.OnClickListener {
    private Function0 callback;

    public final void onClick(View view) {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    CtaClickListener(Function0 callback) {
        this.callback = callback;
    }
}
