/*
 * Implements View.OnClickListener around a ClickCallback and an integer source id chosen by the
 * creator, such as 1 and 2 in LayoutPointsErrorViewBinding.
 */
package app.core;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    private ClickCallback callback;
    private int sourceId;

    public ViewClickListener(ClickCallback clickCallback, int sourceId) {
        this.callback = clickCallback;
        this.sourceId = sourceId;
    }

    public static interface ClickCallback {

    }

    @Override
    public final void onClick(View view) {

    }
}
