/*
 * Data binding for a menu-item layout driven by a RestaurantMenuItemViewModel. Property-change
 * notifications from the model set bits in mDirtyFlags. executeBindings recomputes and applies
 * only the values whose bits are set. Each value's mask also includes 0x1 (model replaced) and
 * 0x200 (full rebind). Clicks on the action button and on the divider view route through
 * ClickHandler into onItemClick. There, a click on the divider flips the item's selected state and
 * notifies the model, which loops back into a partial rebind.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.food.common.Heart;

public final class FoodLayoutFavouritesMenuItemBinding extends ActionItemBinding
    implements ClickHandler.ClickCallback {
  /**
   * Views without a binding tag are found by ID and placed in fixed slots 9 and 10 of the bindings
   * array. mapBindings fills the other slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obrivia.app.R.id.layout_sku_price, 9);
    sViewsWithIds.put(com.obrivia.app.R.id.frame_sku_heart, 10);
  }
  // views
  private final LinearLayout rootLayout;
  private final View skuDivider;
  private final View.OnClickListener toggleStockListener;
  private final View.OnClickListener likeListener;

  public FoodLayoutFavouritesMenuItemBinding(DataBindingComponent bindingComponent, View root) {
    // The bindings array has 11 slots, indices 0 to 10, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private FoodLayoutFavouritesMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are handed to ActionItemBinding in its parameter order. Slot 0, the root layout,
    // and slot 8, the divider, are kept only in this class.
    super(bindingComponent, root
        , (LottieAnimationView) bindings[7]
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (AsphaltButton) bindings[6]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    // The tags were used only to locate the views during mapping, so they are cleared.
    this.animationView.setTag(null);
    this.primaryImage.setTag(null);
    this.secondaryImage.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.skuDivider = (View) bindings[8];
    this.skuDivider.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    toggleStockListener = new ClickHandler(this, 1);
    likeListener = new ClickHandler(this, 2);
    // Schedules a first full pass so that all values and both listeners get bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment replaces any bits already pending with the full-rebind bit alone. Every
      // mask in executeBindings contains 0x200, so one pass still refreshes everything.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 5, the same id notified in setViewModel, is accepted. Any other id returns
    // false and leaves the binding unchanged.
    if (5 == variableId) {
      setViewModel((RestaurantMenuItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RestaurantMenuItemViewModel ViewModel) {
    // Registering the model in local slot 0 makes its property changes arrive in onFieldChange
    // with localFieldId 0. It also replaces the registration of any previous model.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  /**
   * Field ids map to bits as follows: 0 → 0x1 (whole model), 82 → 0x2 (image), 53 → 0x4 (name), 76
   * → 0x8 (heart drawable), 85 → 0x10 (description), 66 → 0x20 (price), 59 → 0x40 (button
   * background), 75 → 0x80 (animation visibility) and 55 → 0x100 (animation file). Unknown ids
   * return false and schedule nothing.
   */
  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 82) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 76) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 85) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 66) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 59) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the same lock the setters use. A change arriving
      // during this pass sets fresh bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelRestaurantMenuItemDescription = null;
    String lottieAnimationUrl = null;
    String viewModelMenuItemName = null;
    Drawable viewModelIsSelectedViewModelMenuItemActiveViewModelMenuItemInStockViewModelResourcesGetDrawableIdBtnBlueDotFillResourcesGetDrawableIdBtnBlueUnfill = null;
    String imageUrl = null;
    String javaLangStringViewModelMenuItemPrice = null;
    Drawable viewModelMenuItemImageViewModelResourcesGetDrawableIdIcoFoodHeartGradientViewModelResourcesGetDrawableIdIcoFoodHeartDesaturated = null;
    RestaurantMenuItemViewModel viewModel = this.viewModel;
    int viewModelIsAvailableViewModelVisibilityVISIBLEViewModelVisibilityINVISIBLE = 0;

    // 0x3ff covers all ten bits, so the values are computed only when something is pending.
    if ((dirtyFlags & 0x3ffL) != 0) {

      // Example: notifying field 55 sets 0x100, and 0x100 & 0x301 is nonzero, so only the
      // animation file is recomputed. The other values stay null, but their setters below are
      // skipped by the same masks.
      if ((dirtyFlags & 0x301L) != 0) {
        if (viewModel != null) {
          // An unavailable item gets a null animation file. An available one gets the liked or
          // unliked file according to selected.
          if (viewModel.isAvailable) {
            if (viewModel.menuItem.selected) {
              lottieAnimationUrl = Heart.LIKED.getFileName();
            } else {
              lottieAnimationUrl = Heart.UN_LIKED.getFileName();
            }
          } else {
            lottieAnimationUrl = null;
          }
        }
      }
      if ((dirtyFlags & 0x281L) != 0) {
        if (viewModel != null) {
          // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the animation keeps its space in the
          // layout when hidden.
          viewModelIsAvailableViewModelVisibilityVISIBLEViewModelVisibilityINVISIBLE = ((viewModel.isAvailable) ? (0) : (4));
        }
      }
      if ((dirtyFlags & 0x203L) != 0) {
        if (viewModel != null) {
          String viewModelMenuItemImage = viewModel.menuItem.image;
          // A null or empty image becomes "", so ImageUrl is always built from a non-null string.
          if (viewModelMenuItemImage == null || viewModelMenuItemImage.length() == 0) {
            imageUrl = "";
          } else {
            imageUrl = viewModel.menuItem.image;
          }
        }
      }
      if ((dirtyFlags & 0x211L) != 0) {
        if (viewModel != null) {
          viewModelRestaurantMenuItemDescription = viewModel.menuItem.description;
        }
      }
      if ((dirtyFlags & 0x209L) != 0) {
        if (viewModel != null) {
          if (viewModel.menuItem.selected) {
            viewModelMenuItemImageViewModelResourcesGetDrawableIdIcoFoodHeartGradientViewModelResourcesGetDrawableIdIcoFoodHeartDesaturated = viewModel.resources.getDrawable(2131231433);
          } else {
            viewModelMenuItemImageViewModelResourcesGetDrawableIdIcoFoodHeartGradientViewModelResourcesGetDrawableIdIcoFoodHeartDesaturated = viewModel.resources.getDrawable(2131231432);
          }
        }
      }
      if ((dirtyFlags & 0x205L) != 0) {
        if (viewModel != null) {
          viewModelMenuItemName = viewModel.menuItem.name;
        }
      }
      if ((dirtyFlags & 0x241L) != 0) {
        if (viewModel != null) {
          // All three conditions must hold for the first drawable. onItemClick tests the same
          // condition to choose between onMenuItemClick and onRestaurantInfo.
          if (viewModel.isSelected && viewModel.menuItem.active && viewModel.menuItem.inStock) {
            viewModelIsSelectedViewModelMenuItemActiveViewModelMenuItemInStockViewModelResourcesGetDrawableIdBtnBlueDotFillResourcesGetDrawableIdBtnBlueUnfill = viewModel.resources.getDrawable(2131231420);
          } else {
            viewModelIsSelectedViewModelMenuItemActiveViewModelMenuItemInStockViewModelResourcesGetDrawableIdBtnBlueDotFillResourcesGetDrawableIdBtnBlueUnfill = viewModel.resources.getDrawable(2131231421);
          }
        }
      }
      if ((dirtyFlags & 0x221L) != 0) {
        if (viewModel != null) {
          // The integer price is turned into text and passed through
          // WidgetSnapshot.AnchorSnapshot.groupDigits.
          javaLangStringViewModelMenuItemPrice = WidgetSnapshot.AnchorSnapshot.groupDigits(String.valueOf(viewModel.menuItem.price));
        }
      }

    }
    // With a null model the values keep their defaults, so a pending pass clears the texts and
    // drawables and makes the animation visible.
    if ((dirtyFlags & 0x281L) != 0) {
      this.animationView.setVisibility(viewModelIsAvailableViewModelVisibilityVISIBLEViewModelVisibilityINVISIBLE);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      RegexUtil.setLottieAnimation(this.animationView, lottieAnimationUrl);
    }
    if ((dirtyFlags & 0x203L) != 0) {
      ImageView imageView = this.primaryImage;
      RequestManager requestManager = Glide.with(imageView.getContext());
      ImageUrl imageModel = new ImageUrl(imageUrl);
      // Glide loads the ImageUrl into the primary image and keeps the transformed result in its
      // disk cache.
      requestManager.from(ImageUrl.class).load(imageModel).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
    }
    if ((dirtyFlags & 0x209L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.secondaryImage, viewModelMenuItemImageViewModelResourcesGetDrawableIdIcoFoodHeartGradientViewModelResourcesGetDrawableIdIcoFoodHeartDesaturated);
    }
    if ((dirtyFlags & 0x241L) != 0) {

      ViewBindingAdapter.setBackground(this.actionButton, viewModelIsSelectedViewModelMenuItemActiveViewModelMenuItemInStockViewModelResourcesGetDrawableIdBtnBlueDotFillResourcesGetDrawableIdBtnBlueUnfill);
    }
    // The listeners never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x200L) != 0) {

      this.actionButton.setOnClickListener(toggleStockListener);
      this.skuDivider.setOnClickListener(likeListener);
    }
    if ((dirtyFlags & 0x211L) != 0) {

      // The description is shown in titleText, the name in subtitleText, and the price in
      // descriptionText below.
      TextViewBindingAdapter.setText(this.titleText, viewModelRestaurantMenuItemDescription);
    }
    if ((dirtyFlags & 0x205L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleText, viewModelMenuItemName);
    }
    if ((dirtyFlags & 0x221L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionText, javaLangStringViewModelMenuItemPrice);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId) {
    // Source 1 is the action button.
    if (sourceId == 1) {

      RestaurantMenuItemViewModel viewModel = this.viewModel;
      if (viewModel != null) {

        if (viewModel.isSelected && viewModel.menuItem.active && viewModel.menuItem.inStock) {

          viewModel.listener.onMenuItemClick(viewModel.menuItem, viewModel.restaurant, viewModel.position, viewModel.menuItem.selected);
        }
        else {

          viewModel.listener.onRestaurantInfo(viewModel.restaurant);
        }
      }
    }



    else if (sourceId == 2) {

      RestaurantMenuItemViewModel viewModel = this.viewModel;
      if (viewModel != null) {

        // The order matters. The item is marked available, the listener gets the selected value
        // from before the click, and then selected is flipped. The notifications for 76, 55 and 75
        // set bits 0x8, 0x100 and 0x80, which rebind the heart drawable, the animation file and
        // its visibility.
        viewModel.isAvailable = true;

        viewModel.listener.onMenuItemAction(viewModel.menuItem, viewModel.menuItem.selected, viewModel.restaurant.name);

        viewModel.menuItem.selected = !viewModel.menuItem.selected;
        viewModel.notifyPropertyChanged(76);
        viewModel.notifyPropertyChanged(55);
        viewModel.notifyPropertyChanged(75);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
