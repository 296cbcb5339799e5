/*
 * Keeps the points toolbar in step with a GameViewModel watched in observable slot 0. Setters and
 * field callbacks set dirty bits, and executeBindings clears them and rewrites only the outputs
 * whose mask matches. The TransactionViewModel it receives is held but plays no part in the views.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrivia.app.R;

/**
 * Points toolbar. It shows the token count, a token visibility value and a formatted points amount
 * from a GameViewModel.
 */
public final class GameToolbarPointsBinding extends ItemBaseBinding {

    /**
     * Only the points layout is id-mapped, to slot 3; slot 0 is the root and slots 1 and 2 are the
     * two bound text views.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * 0x1 means the model was replaced or changed whole, 0x4 points (id 32), 0x8 token count (id
     * 42), 0x10 hint visibility (id 28), and 0x20 is set only by invalidateAll and is contained in
     * every mask.
     */
    private long iDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_points, 3);
    }

    public GameToolbarPointsBinding(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private GameToolbarPointsBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent, root,
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.iDirtyFlags = -1L;

        contentLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20, which every mask in executeBindings includes, so the
            // next pass refreshes all three outputs.
            this.iDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.iDirtyFlags != 0;
        }
    }

    /**
     * Uses the same ids as the parent: 5 is the game state and 21 the item state; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setGameState((GameViewModel) variable);
        } else if (21 == variableId) {
            setItemState((TransactionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameState(GameViewModel gameState) {
        // Watches the new model in slot 0 so its property changes reach onPointsFieldChanged, then
        // marks the whole model dirty.
        super.updateRegistration(0, gameState);
        super.gameState = gameState;
        synchronized (this) {
            this.iDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setItemState(TransactionViewModel itemState) {
        // Only stores the reference: there is no registration and no dirty bit, and
        // executeBindings here does not read it, so no view updates.
        this.itemState = itemState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onPointsFieldChanged(fieldId);
                break;
            case 1:
                changed = onTextFieldChanged(fieldId);
                break;
            default:
                return false;
        }
        return changed;
    }

    /**
     * Id 0 means the whole model; each other id maps to the one bit whose mask reads that
     * property.
     */
    private boolean onPointsFieldChanged(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.iDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 32) {
            synchronized (this) {
                this.iDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                this.iDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 28) {
            synchronized (this) {
                this.iDirtyFlags |= 0x10L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onTextFieldChanged(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.iDirtyFlags |= 0x2L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.iDirtyFlags;
            this.iDirtyFlags = 0;
        }

        String tokenString = null;
        String isInProgressString = null;
        int isNoPointsVisibility = 0;
        GameViewModel gameState = this.gameState;

        // For example, a change to id 42 sets 0x8, which matches only 0x3d and 0x29, so only the
        // token count text is rewritten.
        if ((dirtyFlags & 0x3dL) != 0L) {

            if ((dirtyFlags & 0x29L) != 0L && gameState != null) {
                // totalTokens 12 becomes "12"; a null model sets the text to null.
                tokenString = String.valueOf(gameState.totalTokens);
            }
            if ((dirtyFlags & 0x31L) != 0L && gameState != null) {
                // hintVisibility goes straight to setVisibility on titleText; a null model leaves
                // 0, which is visible.
                isNoPointsVisibility = gameState.hintVisibility;
            }
            // Other values are formatted by CurrencyFormatter3 with the model's context; a null
            // model leaves the text null.
            if ((dirtyFlags & 0x25L) != 0L && gameState != null) {
                // -1 means no points value to show
                isInProgressString = (gameState.displayedPoints == -1L ? "" : String.valueOf(CurrencyFormatter3.INSTANCE.formatPointsAmount(gameState.context, Long.valueOf(gameState.displayedPoints))));
            }
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(titleText, tokenString);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            titleText.setVisibility(isNoPointsVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, isInProgressString);
        }
    }
}
