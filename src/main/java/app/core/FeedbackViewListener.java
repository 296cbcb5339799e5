/*
 * Callbacks for feedback view show, hide and tap, plus drawing undo and clear.
 */
package app.core;

import android.view.View;

public interface FeedbackViewListener {
    void onViewShown(View view);

    void onViewHidden(View view);

    void onViewTapped(View view);

    void onUndo();

    void onClear();
}
