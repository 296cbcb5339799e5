package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Binding of the social feed screen (food_fragment_social_feed): the feed list include, the
 * empty/progress card include and the pull-to-refresh layout. FoodFragmentSocialFeedBinding is the
 * generated implementation.
 */
public abstract class FeedBinding extends ViewDataBinding {
    @Bindable
    protected BaseFeedPresenter headerModel;
    @Bindable
    protected FeedViewModel itemModel;
    public final ShuffleCardLayoutBinding headerBinding;
    public final ProgressCardBinding footerBinding;
    public final SwipeRefreshLayout bodyBinding;

    protected FeedBinding(Object bindingComponent, View root, ShuffleCardLayoutBinding headerBinding,
                          ProgressCardBinding footerBinding, SwipeRefreshLayout bodyBinding) {
        // Three local fields are observed: the item model and the two included bindings.
        super(bindingComponent, root, 3);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.bodyBinding = bodyBinding;
    }

    public abstract void setItemModel(FeedViewModel itemModel);

    public abstract void setHeaderModel(BaseFeedPresenter headerModel);
}
