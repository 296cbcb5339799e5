/*
 * Abstract data-binding base for a layout made of a header card, a progress footer card and a
 * swipe-to-refresh body. It keeps the three views and registers the two nested bindings as
 * contained bindings so they follow this binding's lifecycle. Subclasses supply the setters that
 * push the two bindable models into the layout.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public abstract class ChatBinding extends ViewDataBinding {
    @Bindable
    protected BaseFeedPresenter headerModel;
    @Bindable
    protected FeedViewModel itemModel;
    public final ShuffleCardLayoutBinding headerBinding;
    public final ProgressCardBinding footerBinding;
    public final SwipeRefreshLayout bodyBinding;

    protected ChatBinding(Object bindingComponent, View view, ShuffleCardLayoutBinding itemType1, ProgressCardBinding itemType, SwipeRefreshLayout itemType2) {
        // The 3 is the count of observable local fields that the ViewDataBinding base class tracks
        // for the subclass.
        super(bindingComponent, view, 3);
        this.headerBinding = itemType1;
        // Only the two nested bindings are registered; the swipe layout is a plain view, so it is
        // just stored.
        setContainedBinding(this.headerBinding);
        this.footerBinding = itemType;
        setContainedBinding(this.footerBinding);
        this.bodyBinding = itemType2;
    }

    public abstract void setItemModel(FeedViewModel foodPlaceholderViewModel);

    public abstract void setHeaderModel(BaseFeedPresenter socialFeedPresenter);
}
