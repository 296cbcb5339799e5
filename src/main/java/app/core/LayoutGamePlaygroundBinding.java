/*
 * Maps a twelve-view game layout into GameBaseBinding and pushes two observable models, an item
 * model and a game model, onto the icon, status and subtitle views. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose bits are set. Scale and text
 * values come from the game model and the icon from the item model; invalidateAll sets the
 * full-rebind bit so that the first pass writes every bound view.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutGamePlaygroundBinding extends GameBaseBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obrivia.app.R.id.layout_play_ground, 4);
    sViewsWithIds.put(com.obrivia.app.R.id.layout_game, 5);
    sViewsWithIds.put(com.obrivia.app.R.id.img_outer_ring, 6);
    sViewsWithIds.put(com.obrivia.app.R.id.layout_main_circle, 7);
    sViewsWithIds.put(com.obrivia.app.R.id.layout_front_circle, 8);
    sViewsWithIds.put(com.obrivia.app.R.id.img_red_circle, 9);
    sViewsWithIds.put(com.obrivia.app.R.id.layout_back_circle, 10);
    sViewsWithIds.put(com.obrivia.app.R.id.img_red_circle_two, 11);
  }

  public LayoutGamePlaygroundBinding(DataBindingComponent bindingComponent, View root) {
    // No included layouts are passed. Slots 0 to 3 are the four views whose tags the constructor
    // clears, and slots 4 to 11 come from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // Bits 0-1: itemState and gameState; bit 2: iconRes; bits 3-5: scaleX, scaleY, swipeText; bit 6: full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;

  private LayoutGamePlaygroundBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is fixed by mapBindings and sViewsWithIds. For example, slot 9 is img_red_circle
    // and slot 11 is img_red_circle_two, passed as the third and fourth image arguments.
    super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[11], (FrameLayout) bindings[10], (FrameLayout) bindings[8], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (RelativeLayout) bindings[4], (ScrollInterceptLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
    this.iconImage.setTag(null);
    this.rootLayout.setTag(null);
    this.statusText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is bit 6. Every mask in executeBindings includes it, so an invalidation rewrites
        // every bound view.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 21 and 5 are the only variable ids this layout accepts. Any other id returns false, so the
      // caller can tell the value was not set.
      if (21 == variableId) {
          setItemState((TransactionViewModel) variable);
      }
      else if (5 == variableId) {
          setGameState((GameViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void setItemState(TransactionViewModel itemState) {
    // Registering in slot 0 makes later changes on this model arrive at onFieldChange with
    // localFieldId 0.
    updateRegistration(0, itemState);
    this.itemState = itemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Bindable id 21 matches the id that setVariable accepts for this model.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public final void setGameState(GameViewModel gameState) {
    updateRegistration(1, gameState);
    this.gameState = gameState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onItemStateChanged(fieldId);
        case 1 :
            return onGameStateChanged(fieldId);
    }
    return false;
  }
  private boolean onItemStateChanged(int fieldId) {
    // Field 0 means the whole model changed and sets the same bit as the setter. Field 36 marks
    // only the icon value.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 36) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onGameStateChanged(int fieldId) {
    // Fields 24, 25 and 26 map to bits 3, 4 and 5, which executeBindings uses for scale X, scale Y
    // and the swipe text respectively.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 24) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 25) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == 26) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change that arrives during the view updates
        // sets bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int gameStateScaleY = 0;
        TransactionViewModel itemState = this.itemState;
        CharSequence gameStateSwipeText = null;
        GameViewModel gameState = this.gameState;
        // Mask 0x45 covers the item model, its icon field and the full rebind. A null model yields
        // resource 0.
        int itemStateIconRes = (dirtyFlags & 0x45L) != 0 && itemState != null ? itemState.iconRes : 0;
        int gameStateScaleX;

        // 0x7a covers every game-model bit plus the full rebind, so game values are read only when
        // some game-driven view will be updated.
        if ((dirtyFlags & 0x7aL) != 0) {
            if ((dirtyFlags & 0x52L) != 0 && gameState != null) {
                // Example: after field 25 fires, dirtyFlags is 0x10. That passes 0x7a and 0x52 but
                // not 0x4a or 0x62, so only scale Y is read and applied.
                gameStateScaleY = gameState.mode;
            }
            if ((dirtyFlags & 0x62L) != 0 && gameState != null) {
                // An empty or null action label falls back to the literal "Swipe!".
                gameStateSwipeText = TextUtils.isEmpty(gameState.actionLabel) ? "Swipe!" : gameState.actionLabel;
            }
            if ((dirtyFlags & 0x4aL) != 0 && gameState != null) {
                gameStateScaleX = gameState.gameState;
            }
            else {
                gameStateScaleX = 0;
            }
        }
        else {
            gameStateScaleX = 0;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.iconImage.setImageResource(itemStateIconRes);
        }
        // setScaleX and setScaleY exist only from API level 11, so these calls are skipped on
        // older builds.
        if ((dirtyFlags & 0x4aL) != 0 && getBuildSdkInt() >= 11) {
            this.statusText.setScaleX(gameStateScaleX);
            this.subtitleText.setScaleX(gameStateScaleX);
        }
        if ((dirtyFlags & 0x52L) != 0 && getBuildSdkInt() >= 11) {
            this.statusText.setScaleY(gameStateScaleY);
            this.subtitleText.setScaleY(gameStateScaleY);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Both text views receive the same string.
            TextViewBindingAdapter.setText(this.statusText, gameStateSwipeText);
            TextViewBindingAdapter.setText(this.subtitleText, gameStateSwipeText);
        }
  }
}
