package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Binding base of the "following" screen (food_activity_following): the friends list, its
 * progress bar and the empty-state card, with the presenter, error state and loading state as
 * variables.
 */
public abstract class FoodFollowingActivityBinding extends ViewDataBinding {
    public final ItemCardBinding itemCardBinding;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    @Bindable
    protected UserLikesPresenter restaurantState;
    @Bindable
    protected ErrorState2 menuState;
    @Bindable
    protected CartState cartState;

    protected FoodFollowingActivityBinding(Object bindingComponent, View root, ItemCardBinding itemCardBinding, RecyclerView recyclerView, ProgressBar progressBar) {
        super(bindingComponent, root, 2);
        this.itemCardBinding = itemCardBinding;
        setContainedBinding(this.itemCardBinding);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setRestaurantState(UserLikesPresenter presenter);

    public abstract void setMenuState(ErrorState2 errorState);

    public abstract void setCartState(CartState loadingState);
}
