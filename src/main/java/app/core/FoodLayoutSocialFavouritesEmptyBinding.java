package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.theming.AsphaltIllustrationView;

/**
 * Binding of the favourites' empty state: bindings[0] is the root container, 1 the illustration,
 * 2 the title and 3 the subtitle. Its variables are only stored.
 */
public final class FoodLayoutSocialFavouritesEmptyBinding extends IllustrationBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obrivia.app.R.id.img_food_social_favourites_empty, 1);
        sViewsWithIds.put(com.obrivia.app.R.id.text_food_social_favourites_empty_title, 2);
        sViewsWithIds.put(com.obrivia.app.R.id.text_food_social_favourites_empty_subtitle, 3);
    }

    public FoodLayoutSocialFavouritesEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FoodLayoutSocialFavouritesEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AsphaltIllustrationView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.container.setTag(null);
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
    public final void setHeaderModel(BaseDishPresenter headerModel) {
        this.headerModel = headerModel;
    }

    @Override
    public final void setBodyModel(BodyModel bodyModel) {
        this.bodyModel = bodyModel;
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
