/*
 * Abstract data-binding base for a layout holding a RecyclerView and a ProgressBar, with two
 * bindable variables whose setters subclasses implement.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    @Bindable
    protected ErrorState2 viewState;

    @Bindable
    protected UserLikesState viewModel;

    public abstract void setViewModel(UserLikesState userLikesState);

    public abstract void setViewState(ErrorState2 menuState);

    protected ProgressListBinding(Object bindingComponent, View view, RecyclerView recyclerView, ProgressBar progressBar) {
        // The 2 is ViewDataBinding's count of local observable fields.
        super(bindingComponent, view, 2);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
