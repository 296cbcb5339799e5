/*
 * Runnable that fades in the title text of a RecentSearchView when run.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrivia.app.R;

public final class TitleRevealer implements Runnable {
    private RecentSearchView view;

    public TitleRevealer(RecentSearchView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The transition must start before the visibility change so that the change is animated as
        // a fade.
        TransitionManager.beginDelayedTransition(this.view, new Fade());
        // Goes through the view's id cache, so repeated runs look the title up only once.
        TextView textView = (TextView) this.view.getCachedView(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtTitle");
        ViewUtils.show(textView);
    }
}
