/*
 * Passes an Android Context unchanged to the ContextHolder2 constructor and adds nothing else.
 */
package app.core;

import android.content.Context;

public final class ContextualEventTracker extends ContextHolder2 {

    public ContextualEventTracker(Context context) {
        super(context);
    }
}
