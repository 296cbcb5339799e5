/*
 * Binds one RestaurantInfoViewModel to a restaurant card. Setting the model or a change to one of
 * its properties only sets bits in dirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags under the same lock, loads the restaurant image into heroImage
 * and the promotion badge into imgMerchant, and attaches the click listener on a full rebind. A
 * click calls the model's listener with its section restaurant.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Binds a restaurant's info view model to two images and a click listener. dirtyFlags is a bit
 * set: 1 means the banner was replaced, 2 and 4 come from banner fields 92 and 67, and 8 means a
 * full rebind.
 */
public final class FoodLayoutFavouritesMerchantImageBinding extends RestaurantInfoBinding implements ClickHandler.ClickCallback {
    /**
     * Maps the gradient image's view id to slot 3 of the bindings array built in the public
     * constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(com.obrivia.app.R.id.img_gradient_merchant_bottom, 3);
    }

    public FoodLayoutFavouritesMerchantImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root view. Slot 0 is the root layout, and
        // slots 1 to 3 go to the superclass as image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private FoodLayoutFavouritesMerchantImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
        // Starts with every bit set; invalidateAll then narrows it to 8, so the first
        // executeBindings does a full bind.
        dirtyFlags = -1L;
        heroImage.setTag(null);
        imgMerchant.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction onward until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted; any other id returns false.
        switch (variableId) {
            case 5:
                setViewModel((RestaurantInfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(RestaurantInfoViewModel Banner) {
        // Registering under local field 0 is what later routes this model's property changes to
        // onChangeBanner.
        updateRegistration(0, Banner);
        viewModel = Banner;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int absoluteFieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBanner(absoluteFieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 sets the same bit as replacing the model, so both images reload. Field 92 affects
     * only the hero image and field 67 only the merchant image; any other field is reported as
     * unhandled.
     */
    private boolean onChangeBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 67) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RestaurantInfoViewModel Banner = viewModel;
        String bannerDataImage = null;
        String promotionBadge = null;
        // Mask 15 covers every bit. Mask 13 (bits 1, 4 and 8) governs the badge and mask 11 (bits
        // 1, 2 and 8) the hero image. For example, a change to field 92 alone leaves flags at 2,
        // so only the image is read and bound.
        if ((15 & dirtyFlags) != 0) {
            if (!((13 & dirtyFlags) == 0 || Banner == null)) {
                String promotionBadge2 = Banner.restaurant.promotionBadge;
                // A null or empty value is normalised to an empty string. With no view model, both
                // strings stay null.
                boolean promotionBadgeJavaLangStringIsEmpty = promotionBadge2 == null || promotionBadge2.length() == 0;
                if (promotionBadgeJavaLangStringIsEmpty) {
                    promotionBadge2 = "";
                } else {
                    promotionBadge2 = Banner.restaurant.promotionBadge;
                }
                promotionBadge = promotionBadge2;
            }
            if (!((11 & dirtyFlags) == 0 || Banner == null)) {
                String bannerDataImage2 = Banner.restaurant.image;
                boolean bannerDataImageJavaLangStringIsEmpty = bannerDataImage2 == null || bannerDataImage2.length() == 0;
                if (bannerDataImageJavaLangStringIsEmpty) {
                    bannerDataImage2 = "";
                } else {
                    bannerDataImage2 = Banner.restaurant.image;
                }
                bannerDataImage = bannerDataImage2;
            }
        }
        if ((dirtyFlags & 11) != 0) {
            BindingAdapters.bindImage(heroImage, bannerDataImage, getDrawableFromResource(heroImage, 2131231440));
        }
        if ((dirtyFlags & 13) != 0) {
            ImageView imageView = imgMerchant;
            RequestManager requestManager = Glide.with(imageView.getContext());
            // The badge string is wrapped in ImageUrl, and the transformed result, not the source,
            // is cached on disk.
            ImageUrl imageUrl = new ImageUrl(promotionBadge);
            requestManager.from(ImageUrl.class).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
        }
        // The listener reads the current model at click time, so it needs attaching only on a full
        // rebind.
        if ((dirtyFlags & 8) != 0) {
            rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int i) {
        RestaurantInfoViewModel Banner = viewModel;
        // A click that comes before any model is set is ignored.
        if (Banner != null) {
            Banner.listener.onRestaurantDetail(Banner.sectionRestaurant);
        }
    }
}
