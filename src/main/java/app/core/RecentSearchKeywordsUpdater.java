/*
 * Runnable that replaces the keywords shown by a RecentSearchView and fades the change in. The
 * view and list are captured at construction and read only when run is called.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.view.ViewGroup;

import java.util.List;

public final class RecentSearchKeywordsUpdater implements Runnable {
    private RecentSearchView view;
    private List keywords;

    public RecentSearchKeywordsUpdater(RecentSearchView view, List keywords) {
        this.view = view;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        // The delayed transition must start before the adapter changes so the next layout pass
        // animates the new rows with a fade.
        TransitionManager.beginDelayedTransition(this.view, new Fade());
        KeywordAdapter adapter = RecentSearchView.getAdapter(this.view);
        List list = this.keywords;
        // A null list throws here, before the adapter is touched.
        Intrinsics.checkParameterIsNotNull(list, "keywords");
        adapter.setKeywords(list);
        adapter.notifyDataSetChanged();
    }
}
