/*
 * Clickable text span that runs a Kotlin callback when tapped and is drawn without an underline.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableCallbackSpan extends ClickableSpan
{
    private Function0 callback;
    
    public ClickableCallbackSpan(final Function0 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onClick(final View view) {
        // The view must be non-null even though it is not used; the callback takes no arguments
        // and its result is ignored.
        Intrinsics.checkParameterIsNotNull(view, "textView");
        this.callback.invoke();
    }
    
    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "");
        // The superclass call applies the default link styling first, so only the underline is
        // then switched off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
