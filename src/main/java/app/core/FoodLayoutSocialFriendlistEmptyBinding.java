package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of the friend list's empty state: bindings[0] is the root, 1 the button, 2 the image,
 * 3 the title and 4 the subtitle. Its variables are only stored.
 */
public final class FoodLayoutSocialFriendlistEmptyBinding extends ItemCardBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obrivia.app.R.id.btn_food_social_friendlist_empty, 1);
        sViewsWithIds.put(com.obrivia.app.R.id.img_food_social_friendlist_empty, 2);
        sViewsWithIds.put(com.obrivia.app.R.id.text_food_social_friendlist_empty_title, 3);
        sViewsWithIds.put(com.obrivia.app.R.id.text_food_social_friendlist_empty_subtitle, 4);
    }

    public FoodLayoutSocialFriendlistEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FoodLayoutSocialFriendlistEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setItemViewModel(CartState itemViewModel) {
        this.itemViewModel = itemViewModel;
    }

    @Override
    public final void setCartViewModel(UserLikesPresenter cartViewModel) {
        this.cartViewModel = cartViewModel;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
