/*
 * Keeps the restaurant header views in step with a RestaurantInfoViewModel. setViewModel and
 * onFieldChange OR bits into dirtyFlags under the object lock and ask for a rebind;
 * executeBindings then takes and clears those bits, computes only the values whose bits are set,
 * and writes them to the views. Every computed value also depends on the whole-model bit and the
 * full-invalidation bit, so a new model or invalidateAll refreshes everything. The container's
 * listener is a ClickHandler built with this binding as its callback, and onItemClick forwards the
 * restaurant to the view model's listener.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.food.viewmodels.Restaurant;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Binds a RestaurantInfoViewModel to the restaurant header views. The bits of dirtyFlags mean:
 * 1 is the whole view model, 2/4/8/16/32/64/128 are fields 61/81/83/84/87/57/72, and 256 is a full
 * invalidation.
 */
public final class FoodLayoutFavouritesHeaderItemBinding extends RideSummaryBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to slots in the bindings array given to the constructor; its one entry sends
     * the open-status layout to slot 6, which becomes the second RelativeLayout.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray();

    /**
     * Created once with this binding as its callback, so executeBindings only attaches it on a
     * full invalidation.
     */
    private final View.OnClickListener clickListener;
    private final LinearLayout statusLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with the
     * full-invalidation bit alone.
     */
    private long dirtyFlags = -1;


    /**
     * Slot 0 is the root status layout, slots 1 and 6 are the two RelativeLayouts, and slots 2 to
     * 5 are the TextViews, passed to the superclass in the order 3, 2, 4, 5.
     */
    private FoodLayoutFavouritesHeaderItemBinding(DataBindingComponent component, View root, Object[] map) {
        super(component, root, (RelativeLayout) map[1], (RelativeLayout) map[6], (TextView) map[3], (TextView) map[2], (TextView) map[4], (TextView) map[5]);

        container.setTag(null);

        statusLayout = (LinearLayout) map[0];
        statusLayout.setTag(null);

        titleText.setTag(null);
        valueText.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);

        // Callback id 1 is passed to onItemClick, which ignores it.
        clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    public FoodLayoutFavouritesHeaderItemBinding(DataBindingComponent component, View root) {
        // Scans the view tree into a seven-slot array, using layoutIdMap for the view found by id.
        this(component, root, mapBindings(component, root, 7, null, layoutIdMap));
    }

    static {
        layoutIdMap.put(com.obrivia.app.R.id.layout_status_opened, 6);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending field bits, which loses nothing because
            // bit 256 is in every mask in executeBindings.
            dirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 5 is the only one accepted; any other id returns false so the caller knows
        // this binding has no such variable.
        if (5 == variableId) {
            setViewModel((RestaurantInfoViewModel) value);
            return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(RestaurantInfoViewModel viewModel) {
        // Registers the model as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 1 is in every mask, so a new model recomputes every value.
            dirtyFlags |= 1;
        }

        // Tells observers of this binding that variable 5 changed, then asks for executeBindings
        // to run.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; a true result tells the binding
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return updateDirtyFlags(fieldId);
        }

        return false;
    }

    // Marks the bindings that depend on the changed view-model field as dirty.
    private boolean updateDirtyFlags(int fieldId) {
        // Field id 0 is treated like a new model and sets bit 1, which every mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        }
        if (fieldId == 61) {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;
        }
        if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 4;
            }

            return true;
        }
        if (fieldId == 83) {
            synchronized (this) {
                dirtyFlags |= 8;
            }

            return true;
        }

        if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 16;
            }

            return true;
        }
        if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 32;
            }

            return true;
        }

        if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 64;
            }

            return true;
        }

        if (fieldId == 72) {
            synchronized (this) {
                dirtyFlags |= 128;
            }

            return true;
        }

        // Unknown field ids mark nothing and return false, so no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flag;

        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a change that arrives during
            // the rebind sets fresh bits for the next pass instead of being lost.
            flag = dirtyFlags;
            dirtyFlags = 0;
        }

        RestaurantInfoViewModel viewModel = this.viewModel;
        Drawable viewModelIsClosingSoonDrawableContextGetDrawableR_drawable_ic_restaurant_status_alert_viewModelIsOpenNowDrawableContextGetDrawableR_drawable_ic_restaurant_status_open_viewModelContextGetDrawableR_drawable_ic_restaurant_status_closed = null;

        String viewModelDistance = null;

        int viewModelStatusColor = 0;

        boolean viewModelIsClosingSoonBooleanFalseBooleanTrue = false;

        String viewModelIsOpenNowViewModelMinutesToClosedViewModelRestaurantContextStringResouceValueOfViewModelMinutesToClosedViewModelIsOpenNowViewModelContextStringR_string_status_openViewModelContextStringR_string_status_closed = null;

        String viewModelOpenStatus = null;

        String viewModelName = null;
        // 0x1ff covers bits 1 through 256; when none are set no value is computed or written.
        if ((flag & 0x1ffL) != 0) {

            // Mask 0x111 is 256 plus 16 plus 1, so a full invalidation, a new model or field 84
            // rebuilds the status text. When closing soon, a resource string is formatted with the
            // minutes left, for example 15 passed as "15"; otherwise isOpenNow picks one of two
            // fixed strings.
            if ((flag & 0x111L) != 0) {

                if (viewModel != null) {
                    if (viewModel.restaurant.isClosingSoon()) {
                        Restaurant restaurant = viewModel.restaurant;
                        viewModelIsOpenNowViewModelMinutesToClosedViewModelRestaurantContextStringResouceValueOfViewModelMinutesToClosedViewModelIsOpenNowViewModelContextStringR_string_status_openViewModelContextStringR_string_status_closed = String.format(viewModel.resources.getString(2131886741), String.valueOf(restaurant.minutesToClosed));
                    } else {
                        viewModelIsOpenNowViewModelMinutesToClosedViewModelRestaurantContextStringResouceValueOfViewModelMinutesToClosedViewModelIsOpenNowViewModelContextStringR_string_status_openViewModelContextStringR_string_status_closed = viewModel.restaurant.isOpenNow() ? viewModel.resources.getString(2131886748) : viewModel.resources.getString(2131886740);
                    }
                }
            }

            // Copies the restaurant's coordinates into the model's reusable destination and
            // measures from the cached user location, or from an empty Location at 0, 0 when none
            // is cached. The kilometres are formatted with "#.##" and English symbols, so 3.14159
            // becomes "3.14" with a dot in any device locale, and then combined with the address.
            if ((flag & 0x105L) != 0) {

                if (viewModel != null) {
                    viewModel.destination.setLatitude(viewModel.restaurant.getLatLng().latitude);
                    viewModel.destination.setLongitude(viewModel.restaurant.getLatLng().longitude);
                    Location location = viewModel.tracker.getLocationComponent().getCache().getUserLocation().location;
                    if (location == null) {
                        location = new Location("");
                    }
                    String categoryAddress = Restaurant.formatDistance(String.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH)).format(DialogFactory2.Companion.distanceInKm(location == null ? new Location("") : location, viewModel.destination))), viewModel.restaurant.address);
                    viewModelDistance = categoryAddress;
                }
            }

            if ((flag & 0x121L) != 0) {

                if (viewModel != null) {
                    // All caps is turned off only while the restaurant is closing soon.
                    viewModelIsClosingSoonBooleanFalseBooleanTrue = !viewModel.restaurant.isClosingSoon();
                }
            }

            if ((flag & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.restaurant.name;
                }
            }


            // Closing soon takes priority over open now when choosing the drawable, in the same
            // order used for the text and the color.
            if ((flag & 0x109L) != 0) {

                if (viewModel != null) {
                    if (viewModel.restaurant.isClosingSoon()) {
                        viewModelIsClosingSoonDrawableContextGetDrawableR_drawable_ic_restaurant_status_alert_viewModelIsOpenNowDrawableContextGetDrawableR_drawable_ic_restaurant_status_open_viewModelContextGetDrawableR_drawable_ic_restaurant_status_closed = viewModel.resources.getDrawable(2131231424);
                    } else {
                        viewModelIsClosingSoonDrawableContextGetDrawableR_drawable_ic_restaurant_status_alert_viewModelIsOpenNowDrawableContextGetDrawableR_drawable_ic_restaurant_status_open_viewModelContextGetDrawableR_drawable_ic_restaurant_status_closed = viewModel.restaurant.isOpenNow() ? viewModel.resources.getDrawable(2131231422) : viewModel.resources.getDrawable(2131231425);
                    }
                }
            }

            if ((flag & 0x141L) != 0) {

                if (viewModel != null) {
                    // Same priority: closing soon, then open now, then the closed color.
                    viewModelStatusColor = viewModel.restaurant.isClosingSoon() ? -1336032 : viewModel.restaurant.isOpenNow() ? -12730281 : -4770491;
                }
            }

            if ((flag & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelOpenStatus = viewModel.restaurant.getOpenStatus(viewModel.resources);
                }
            }
        }

        // Only a full invalidation attaches the listener, because it never changes after
        // construction.
        if ((flag & 0x100L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // Each view write uses the same mask as the value it reads, so a view is touched only when
        // its value was just recomputed rather than left at its null or zero default.
        if ((flag & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelDistance);
        }
        if ((flag & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelName);
        }
        if ((flag & 0x109L) != 0) {

            ViewBindingAdapter.setBackground(this.subtitleText, viewModelIsClosingSoonDrawableContextGetDrawableR_drawable_ic_restaurant_status_alert_viewModelIsOpenNowDrawableContextGetDrawableR_drawable_ic_restaurant_status_open_viewModelContextGetDrawableR_drawable_ic_restaurant_status_closed);
        }
        if ((flag & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelIsOpenNowViewModelMinutesToClosedViewModelRestaurantContextStringResouceValueOfViewModelMinutesToClosedViewModelIsOpenNowViewModelContextStringR_string_status_openViewModelContextStringR_string_status_closed);
        }
        if ((flag & 0x121L) != 0) {


            // setAllCaps needs API 14, so older platforms keep the text's original case.
            if (getBuildSdkInt() >= 14) {
                this.subtitleText.setAllCaps(viewModelIsClosingSoonBooleanFalseBooleanTrue);
            }
        }
        if ((flag & 0x141L) != 0) {


            this.subtitleText.setTextColor(viewModelStatusColor);
        }
        if ((flag & 0x181L) != 0) {


            TextViewBindingAdapter.setText(this.actionText, viewModelOpenStatus);
        }
    }

    /**
     * The argument is the callback id and is ignored, since this binding has one clickable view.
     */
    @Override
    public final void onItemClick(int callbackArg_0) {
        RestaurantInfoViewModel viewModel = this.viewModel;

        final boolean viewModelNotNull = viewModel != null;
        // With no model bound, a tap does nothing.
        if (viewModelNotNull) {

            viewModel.listener.onRestaurantDetail(viewModel.sectionRestaurant);
        }
    }
}
