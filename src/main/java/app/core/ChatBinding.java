package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ChatBinding extends ViewDataBinding {
    @Bindable
    protected SocialFeedPresenter VariableType1;
    @Bindable
    protected FoodPlaceholderViewModel VariableType;
    public final ShuffleCardLayoutBinding ItemType1;
    public final ProgressCardBinding ItemType;
    public final BodyBinding ItemType2;

    protected ChatBinding(Object bindingComponent, View view, ShuffleCardLayoutBinding itemType1, ProgressCardBinding itemType, BodyBinding itemType2) {
        super(bindingComponent, view, 3);
        this.ItemType1 = itemType1;
        setContainedBinding(this.ItemType1);
        this.ItemType = itemType;
        setContainedBinding(this.ItemType);
        this.ItemType2 = itemType2;
    }

    public abstract void setItemModel(FoodPlaceholderViewModel foodPlaceholderViewModel);

    public abstract void setHeaderModel(SocialFeedPresenter socialFeedPresenter);
}
