/*
 * Base for a data-binding class over a layout with a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout, exposing those views as public fields. Subclasses implement three setters
 * whose types match the protected @Bindable fields: a BodyModel, a BaseDishPresenter and an
 * ErrorState2.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

public abstract class SearchListBinding extends ViewDataBinding {
    @Bindable
    protected BodyModel dialogState;
    @Bindable
    protected BaseDishPresenter listViewModel;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout toolbarBinding;
    @Bindable
    protected ErrorState2 viewModel;

    public abstract void setDialogState(BodyModel bodyModel);

    public abstract void setListViewModel(BaseDishPresenter baseDishPresenter);

    public abstract void setSearchViewModel(ErrorState2 menuState);

    protected SearchListBinding(Object obj, View view, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout pullRefreshBinding) {
        // The third argument tells ViewDataBinding how many local observable fields this binding
        // tracks, here two.
        super(obj, view, 2);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbarBinding = pullRefreshBinding;
    }
}
