/*
 * Feeds a sectioned list with one section per Restaurant: each section has a header, an info row
 * at position 0, one row per menu item, and a footer. The overrides report section counts, view
 * types and header/footer presence to the SectioningHelper base, and create and bind data-bound
 * holders with a view model per row. The view models receive this adapter as their
 * RestaurantMenuListener, and it forwards each action to the MenuActionListener given at
 * construction. The public loading flag only changes which image background a menu row gets when
 * it is bound.
 */
package app.core;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.food.viewmodels.Restaurant;

import java.util.List;

public final class RestaurantMenuAdapter extends SectioningHelper implements RestaurantMenuListener {
    private final DialogFactory2 priceFormatter;
    private final FoodLocationService tracker;
    /**
     * The caller's list is kept by reference, not copied; section indices are positions in this
     * list.
     */
    private List<Restaurant> restaurants;
    private MenuActionListener menuListener;
    public boolean loading;

    /**
     * Only stores the flag; nothing here triggers a rebind, so rows already on screen keep their
     * background until they are bound again.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final int getItemCountInSection(int sectionIndex) {
        // Adds one slot per section for the info row at index 0, so a restaurant with 3 menu items
        // has 4 items.
        return restaurants.get(sectionIndex).menuItems.size() + 1;
    }

    @Override
    public final int getSectionCount() {
        return restaurants.size();
    }

    @Override
    public final boolean hasHeaders() {
        return true;
    }

    @Override
    public final HeaderHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        final int headerLayout = 2131493158;
        View item = LayoutInflater.from(parent.getContext()).inflate(headerLayout, parent, false);
        // The holder classes are inner, not static, so creating one is qualified by this adapter
        // instance.
        return this.new HeaderViewHolder(item);
    }

    @Override
    public final int getSectionType(int position) {
        // Position 0 maps to type 1, the info row, and every later position to type 0, a menu
        // item; the create and bind methods switch on these values.
        return position == 0 ? 1 : 0;
    }

    @Override
    public final boolean hasFooters() {
        return true;
    }

    @Override
    public final ItemHolder onCreateItemViewHolder(final ViewGroup parent, int itemType) {
        final int catalog = 2131493160;
        final int info = 2131493161;

        ItemHolder holder;
        // Any type other than 0 or 1 throws IllegalArgumentException.
        if (itemType == 0) {
            ActionItemBinding binding = (ActionItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), catalog, parent, false);
            holder = new MenuItemViewHolder(binding);
        } else if (itemType == 1) {
            final RestaurantInfoBinding binding = (RestaurantInfoBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), info, parent, false);
            holder = new RestaurantInfoViewHolder(binding);
        } else {
            throw new IllegalArgumentException("Unrecognized itemType: ".concat(String.valueOf(itemType)));
        }

        return holder;
    }

    @Override
    public final void onBindItemViewHolder(ItemHolder holder, int sectionIndex, int itemIndex, int itemType) {
        Restaurant restaurant = restaurants.get(sectionIndex);

        if (itemType == 0) {
            // Subtracting 1 skips the info row: item index 2 reads menuItems.get(1).
            Restaurant.MenuItem menuItem = restaurant.menuItems.get(itemIndex - 1);
            ActionItemBinding binding = ((MenuItemViewHolder) holder).binding;
            // The view model receives this adapter as its listener, so its row actions come back
            // through onMenuItemClick and onMenuItemAction.
            RestaurantMenuItemViewModel model = new RestaurantMenuItemViewModel(((MenuItemViewHolder) holder).binding.getRoot().getResources(), menuItem, restaurant.isOpenToday(), restaurant, sectionIndex, this);

            // While loading, or when the item has no image, the static background is set.
            // Otherwise the background must be an AnimationDrawable, or the cast below throws.
            if (loading) {
                binding.primaryImage.setBackgroundResource(2131231437);
            } else {
                if (menuItem.image == null) {
                    binding.primaryImage.setBackgroundResource(2131231437);
                } else {
                    binding.primaryImage.setBackgroundResource(2131231463);
                    ((AnimationDrawable) binding.primaryImage.getBackground()).start();
                }
            }

            binding.setViewModel(model);
            binding.executePendingBindings();
        } else if (itemType == 1) {
            int imageHeight;
            ViewGroup.LayoutParams mLayoutParams;
            RestaurantInfoBinding binding = ((RestaurantInfoViewHolder) holder).binding;
            RestaurantInfoViewModel model = new RestaurantInfoViewModel(((RestaurantInfoViewHolder) holder).binding.getRoot().getResources(), restaurant, priceFormatter, tracker, this, restaurants.get(sectionIndex), sectionIndex);

            // 140dp in pixels, then scaled down for the hero image height
            imageHeight = (int) (140.0F * Resources.getSystem().getDisplayMetrics().density);

            mLayoutParams = binding.heroImage.getLayoutParams();
            // Integer division runs before the multiplication: at density 2.0 the height is 280
            // pixels, 280 / 67 = 4, and 4 * 9 gives 36 pixels.
            mLayoutParams.height = imageHeight / 67 * 9;
            binding.heroImage.requestLayout();

            binding.setViewModel(model);
            binding.executePendingBindings();
        } else {
            throw new IllegalArgumentException("Unrecognized itemType: ".concat(String.valueOf(itemType)));
        }
    }

    @Override
    public final void onMenuItemClick(Restaurant.MenuItem menuItem, Restaurant restaurant, int sectionIndex, boolean buttonClick) {
        // Forwards with restaurant and menuItem swapped into the argument order of
        // MenuActionListener.
        menuListener.onMenuItemClick(restaurant, menuItem, sectionIndex, buttonClick);
    }

    @Override
    public final void onMenuItemAction(Restaurant.MenuItem menuItem, boolean addOrRemove, String quantity) {
        menuListener.onMenuItemAction(menuItem, addOrRemove, quantity);
    }

    @Override
    public final void onRestaurantInfo(Restaurant restaurant) {
        menuListener.onRestaurantInfo(restaurant);
    }

    @Override
    public final void onRestaurantDetail(Restaurant restaurant) {
        menuListener.onRestaurantDetail(restaurant);
    }

    @Override
    public final FooterHolder onCreateFooterViewHolder(ViewGroup parent) {
        final int contact = 2131493159;
        // The footer binds the same RestaurantInfoViewModel type as the info row, but through its
        // own binding class.
        final RideSummaryBinding binding = (RideSummaryBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), contact, parent, false);
        return new ContactViewHolder(binding);
    }

    @Override
    public final void onBindFooterViewHolder(FooterHolder holder, int sectionIndex) {
        Restaurant restaurant = restaurants.get(sectionIndex);
        RideSummaryBinding binding = ((ContactViewHolder) holder).binding;
        RestaurantInfoViewModel model = new RestaurantInfoViewModel(
                ((ContactViewHolder) holder).binding.getRoot().getResources(),
                restaurant, priceFormatter, tracker, this, restaurant, sectionIndex
        );
        binding.setViewModel(model);
        binding.executePendingBindings();
    }

    public final class MenuItemViewHolder extends ItemHolder {
        ActionItemBinding binding;

        MenuItemViewHolder(ActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class HeaderViewHolder extends HeaderHolder {
        HeaderViewHolder(View item) {
            super(item);
        }
    }

    public final class RestaurantInfoViewHolder extends ItemHolder {
        RestaurantInfoBinding binding;

        RestaurantInfoViewHolder(RestaurantInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class ContactViewHolder extends FooterHolder {
        RideSummaryBinding binding;

        ContactViewHolder(RideSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface MenuActionListener {
        void onMenuItemClick(Restaurant restaurant, Restaurant.MenuItem menuItem, int sectionIndex, boolean exceedQty);

        void onMenuItemAction(Restaurant.MenuItem menuItem, boolean addOrRemove, String quantity);

        void onRestaurantInfo(Restaurant restaurant);

        void onRestaurantDetail(Restaurant restaurant);
    }

    public RestaurantMenuAdapter(List<Restaurant> restaurants, MenuActionListener menuListener,
                                 DialogFactory2 priceFormatter, FoodLocationService tracker) {
        this.restaurants = restaurants;
        this.menuListener = menuListener;
        this.priceFormatter = priceFormatter;
        this.tracker = tracker;
    }
}
