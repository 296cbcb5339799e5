package app.core;

import rx.functions.Func1;

import android.view.View;

/**
 * Terms of two characters or fewer are stopped here and show the error view with every empty-state
 * view hidden.
 */
public final class ShortTermFilter<T, R> implements Func1 {

    @Override
    public final Object call(Object value) {
        boolean passes;
        SearchAction action = (SearchAction) value;
        PoiSearchController controller = this.controller;
        check:
        {
            // Example: "ab" (length 2) is blocked, "abc" passes.
            if (action.searchTerm.length() <= 2) {
                SearchStateDisplays.EmptyStateDisplayer emptyDisplayer = controller.emptyDisplayer;
                ErrorStateViews.ErrorStateDisplayer errorDisplayer = emptyDisplayer.errorStateDisplayer;
                // The error displayer is reset before it is shown so old state does not stay
                // visible.
                errorDisplayer.reset();
                errorDisplayer.errorView.setVisibility(View.VISIBLE);
                emptyDisplayer.iconView.setVisibility(View.GONE);
                emptyDisplayer.buttonView.setVisibility(View.GONE);
                emptyDisplayer.titleView.setVisibility(View.GONE);
                emptyDisplayer.messageView.setVisibility(View.GONE);
                emptyDisplayer.subtitleView.setVisibility(View.GONE);
                emptyDisplayer.imageView.setVisibility(View.GONE);
                passes = false;
                break check;
            }

            passes = true;
        }

        return passes;
    }

    private PoiSearchController controller;

    public ShortTermFilter(PoiSearchController controller) {
        super();
        this.controller = controller;
    }
}
