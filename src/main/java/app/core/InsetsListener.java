/*
 * Records window insets on the collapsing header layout and requests a new layout only when the
 * recorded insets change.
 */
package app.core;

import android.support.v4.util.ObjectsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;

import android.view.View;

public final class InsetsListener implements WindowInsetsListener {
    final CollapsingHeaderLayout collapsingHeaderLayout;

    InsetsListener(CollapsingHeaderLayout collapsingHeaderLayout) {
        this.collapsingHeaderLayout = collapsingHeaderLayout;
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CollapsingHeaderLayout collapsingHeaderLayout = this.collapsingHeaderLayout;
        // Until the layout has been laid out, insets are recorded as null; if null was already
        // stored, no layout is requested.
        WindowInsetsCompat newInsets = ViewCompat.isLaidOut(collapsingHeaderLayout) ? windowInsetsCompat : null;
        if (!ObjectsCompat.areEqual(collapsingHeaderLayout.lastInsets, newInsets)) {
            collapsingHeaderLayout.lastInsets = newInsets;
            collapsingHeaderLayout.requestLayout();
        }
        // Always consumes the system window insets, so later handlers do not receive them as
        // unconsumed.
        return windowInsetsCompat.consumeSystemWindowInsets();
    }
}
