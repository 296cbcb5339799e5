package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvaria.asphalt.buttons.AsphaltButton;

/**
 * Binding of a feed row: bindings[0] is the root and 1 to 24 the views found by id. The row's
 * layout includes no other binding, so headerBinding stays null. Its view model is only stored.
 */
public final class FoodFeedListItemBinding extends FeedItemBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_animation_view, 1);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_divider_view, 2);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_content_frame, 3);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_start_icon, 4);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_end_icon, 5);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_action_button, 6);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_body_container, 7);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_row_one, 8);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_row_two, 9);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_row_three, 10);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_row_four, 11);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_row_five, 12);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_title_label, 13);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_subtitle_label, 14);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_amount_label, 15);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_status_label, 16);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_eta_label, 17);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_address_label, 18);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_phone_label, 19);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_note_label, 20);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_total_label, 21);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_hint_label, 22);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_item_container, 23);
        sViewsWithIds.put(com.obrivia.app.R.id.food_feed_item_item_click_target, 24);
    }

    public FoodFeedListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private FoodFeedListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LottieAnimationView) bindings[1],
                (View) bindings[2],
                (FrameLayout) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                null,
                (AsphaltButton) bindings[6],
                (FrameLayout) bindings[7],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (View) bindings[23],
                (View) bindings[24]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
    public final void setViewModel(FeedItemViewModel viewModel) {
        this.viewModel = viewModel;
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
