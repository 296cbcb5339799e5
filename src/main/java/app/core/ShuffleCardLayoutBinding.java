/*
 * Base data-binding class for the shuffle card layout. It exposes the root RelativeLayout and the
 * RecyclerView, plus two bindable variables whose setters a subclass implements.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ShuffleCardLayoutBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout root;

    public final android.support.v7.widget.RecyclerView list;

    @Bindable
    protected FeedViewModel cardConfig;

    @Bindable
    protected BaseFeedPresenter cardState;

    protected ShuffleCardLayoutBinding(Object obj, View root, RelativeLayout layout, RecyclerView recyclerView) {
        // The 1 is the local field count passed to ViewDataBinding.
        super(obj, root, 1);

        // This root field holds the RelativeLayout argument, not the root View passed to super.
        this.root = layout;
        this.list = recyclerView;
    }

    public abstract void setCardConfig(FeedViewModel cardConfig);

    public abstract void setCardState(BaseFeedPresenter socialFeedPresenter);
}
