/*
 * Binds a screen made of a recycler view, a progress bar and two included layouts, an error layout
 * and an item card layout. Three nullable state objects arrive through their setters or
 * setVariable. Each setter marks a bit in dirtyFlags and requests a rebind, and changes on
 * observed objects mark more bits through onFieldChange. executeBindings takes and clears the
 * flags under the lock, recomputes visibilities from the cart state, pushes the states into the
 * included bindings and then runs their pending bindings.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

public final class FoodLayoutDataBinding extends FoodFollowingActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Five binding slots: 0 is the root FrameLayout, 1 the RecyclerView, 2 the ProgressBar, and 3
    // and 4 the two included layouts; the constructor casts them in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[]{"food_layout_error", "food_layout_social_friendlist_empty"},
        new int[]{3, 4},
        new int[]{2131493157, 2131493165});
  }

  private final app.core.FoodLayoutErrorBinding errorLayoutBinding;

  private final android.widget.FrameLayout rootLayout;

    /**
     * Bit map: 0x1 menu state, 0x2 cart state object, 0x4 local field 2, 0x8 restaurant state,
     * 0x10 and 0x20 cart-state field ids 63 and 71, 0x40 invalidate all. It starts at -1 so every
     * bit is set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
  
  public FoodLayoutDataBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }
  private FoodLayoutDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (app.core.ItemCardBinding) bindings[4],
        (RecyclerView) bindings[1], (ProgressBar) bindings[2]);
    this.recyclerView.setTag(null);
    this.errorLayoutBinding = (app.core.FoodLayoutErrorBinding) bindings[3];
    // Registering the included binding lets lifecycle and rebind requests reach it through this
    // parent.
    setContainedBinding(this.errorLayoutBinding);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the 0x40 bit is set, but every mask in executeBindings includes 0x40, so every
        // binding step runs.
        dirtyFlags = 0x40L;
    }
    errorLayoutBinding.invalidateAll();
    itemCardBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts as pending for this one.
    if (errorLayoutBinding.hasPendingBindings()) {
      return true;
    }
    if (itemCardBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, telling the caller this binding has no such variable.
    if (11 == variableId) {
      setRestaurantState((app.core.UserLikesPresenter) variable);
    }
    else if (91 == variableId) {
      setMenuState((ErrorState2) variable);
    }
    else if (5 == variableId) {
      setCartState((app.core.CartState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setRestaurantState(@Nullable UserLikesPresenter RestaurantState) {
    this.restaurantState = RestaurantState;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public final void setMenuState(@Nullable ErrorState2 MenuState) {
    // Observes the menu state under local field id 0, so its changes arrive in onErrorChanged.
    updateRegistration(0, MenuState);
    this.menuState = MenuState;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public final void setCartState(@Nullable CartState CartState) {
    // Observes the cart state under local field id 1, so its changes arrive in onFriendsChanged.
    updateRegistration(1, CartState);
    this.cartState = CartState;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    itemCardBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Returning true tells the framework a rebind is needed; unhandled ids return false and change
   * nothing.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onErrorChanged(fieldId );
      case 1 :
        return onFriendsChanged(fieldId );
      case 2 :
        return onSocialChanged(fieldId );
    }
    return false;
  }
  private boolean onErrorChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFriendsChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      // Field 63 only reruns the recycler visibility (mask 0x72). Field 71 also reruns the
      // progress bar (mask 0x62). Neither reruns setItemViewModel (mask 0x42).
      case 63: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 71: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSocialChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so changes arriving during binding set fresh bits for
        // the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // Both visibilities default to 0, which is View.VISIBLE, and keep that value when
        // cartState is null.
        int androidxDatabindingViewDataBindingSafeUnboxCartStateIsLoadingViewVISIBLEViewGONE = 0;
        app.core.UserLikesPresenter restaurantState = null;
        app.core.ErrorState2 menuState = null;
        app.core.CartState cartState = null;
        int androidxDatabindingViewDataBindingSafeUnboxCartStateIsLoadingViewGONEViewVISIBLEAndro = 0;

        restaurantState = this.restaurantState;
        menuState = this.menuState;
        cartState = this.cartState;

        if ((dirtyFlags & 0x72L) != 0) {

                    if ((dirtyFlags & 0x62L) != 0) {

                            if (cartState != null) {
                                androidxDatabindingViewDataBindingSafeUnboxCartStateIsLoadingViewVISIBLEViewGONE = cartState.isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                            }
                    }
                    if ((dirtyFlags & 0x72L) != 0) {

                            if (cartState != null) {
                                // Recycler visibility is GONE while loading or when isVisible is
                                // set; otherwise it is VISIBLE only if isEnabled. E.g. loading
                                // false, isVisible false and isEnabled true give VISIBLE.
                                androidxDatabindingViewDataBindingSafeUnboxCartStateIsLoadingViewGONEViewVISIBLEAndro = cartState.isLoading || cartState.isVisible ? android.view.View.GONE : cartState.isEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
                            }
                    }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.itemCardBinding.setCartViewModel(restaurantState);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.itemCardBinding.setItemViewModel(cartState);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCartStateIsLoadingViewGONEViewVISIBLEAndro);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.errorLayoutBinding.setErrorState(menuState);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCartStateIsLoadingViewVISIBLEViewGONE);
        }
        // The included bindings run after their variables are set, so they bind the new values in
        // this same pass.
        executeBindingsOn(errorLayoutBinding);
        executeBindingsOn(itemCardBinding);
  }
}
