/*
 * Binds the game screen's views to two observable models: a TransactionViewModel for the order and
 * a GameViewModel for the header. Setters and field-change callbacks only set bits in iDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and updates just the
 * views whose mask matches. The same models are forwarded to three included child bindings, whose
 * invalidation, pending state, lifecycle owner and execution are driven from here. invalidateAll
 * runs at the end of construction so the first pass fills every view.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obrivia.app.R;

public final class ActivityGameBinding extends OrderSummaryBinding {

    /**
     * Tells mapBindings where the included layouts sit: slot 1 hosts the points toolbar as slot
     * 11, and slot 2 hosts the playground and intro layouts as slots 12 and 13.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views with no binding expression that must still be reachable, keyed by id to slots 14 to 18
     * of the binding array.
     */
    private static final SparseIntArray VIEW_IDS;

    private final ItemBaseBinding pointsToolbarBinding;
    private final RelativeLayout playgroundLayout;
    private final ImageView logoImage;
    private final RelativeLayout tokenLayout;
    /**
     * Pending work as bits. 0x2 and 0x8 mean the order or header model was replaced or changed as
     * a whole. 0x10 and 0x20 through 0x400 each mark one property. 0x800 is set only by
     * invalidateAll and is part of every mask tested in executeBindings.
     */
    private long iDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(1, new String[]{"game_toolbar_points"},
                new int[]{11},
                new int[]{2131493223});
        INCLUDES.setIncludes(2, new String[]{"layout_game_playground", "layout_intro_game"},
                new int[]{12, 13},
                new int[]{2131493592, 2131493623});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBarLayout, 14);
        VIEW_IDS.put(R.id.toolbar, 15);
        VIEW_IDS.put(R.id.img_points_logo, 16);
        VIEW_IDS.put(R.id.layout_points_balance, 17);
        VIEW_IDS.put(R.id.layout_token_tx, 18);
    }


    /**
     * Walks the inflated view tree once with mapBindings into 19 slots and hands the slot array to
     * the private constructor.
     */
    public ActivityGameBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private ActivityGameBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Slot positions are fixed by INCLUDES and VIEW_IDS: 0 is the root CoordinatorLayout, 12
        // and 13 the playground and intro child bindings, and 14 to 18 the id-mapped views. A
        // layout change means renumbering these casts together.
        super(bindingComponent, root,
                (AppBarLayout) bindings[14],
                (AsphaltButton) bindings[10],
                (ImageView) bindings[16],
                (ImageView) bindings[3],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[8],
                (IntroBaseBinding) bindings[13],
                (GameBaseBinding) bindings[12],
                (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[18],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (Toolbar) bindings[15],
                (TextView) bindings[9],
                (TextView) bindings[4]
        );
        // Starts with every bit set; invalidateAll at the end narrows this to 0x800, which still
        // forces a full first pass.
        this.iDirtyFlags = -1L;


        // Clears the layout tags that mapBindings used to find these views.
        actionButton.setTag(null);
        secondaryImage.setTag(null);
        coordinatorLayout.setTag(null);
        containerLayout.setTag(null);
        tokenLayout = (RelativeLayout) bindings[1];
        tokenLayout.setTag(null);
        pointsToolbarBinding = (ItemBaseBinding) bindings[11];
        // The toolbar binding is not passed through super, so it is kept here and linked as a
        // child binding.
        this.setContainedBinding(this.pointsToolbarBinding);

        playgroundLayout = (RelativeLayout) bindings[2];
        playgroundLayout.setTag(null);
        logoImage = (ImageView) bindings[5];
        logoImage.setTag(null);

        titleText.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        hintText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. 0x800 alone is enough because every mask in
            // executeBindings contains it.
            this.iDirtyFlags = 2048L;
        }
        // The children are invalidated too; otherwise they would keep the values from their own
        // last pass.
        pointsToolbarBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of its three children has work pending; the lock covers only the
     * read of iDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.iDirtyFlags != 0) {
                return true;
            }
        }
        return pointsToolbarBinding.hasPendingBindings()
                || footerBinding.hasPendingBindings()
                || headerBinding.hasPendingBindings();
    }

    /**
     * Routes generic variable ids: 21 is the order model and 5 the header model. Any other id
     * returns false so the caller knows it was not handled; a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setOrderModel((TransactionViewModel) variable);
        } else if (5 == variableId) {
            setHeaderModel((GameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderModel(TransactionViewModel orderModel) {
        // Observable slot 1 now watches this model, so its property changes reach
        // onTokenFieldChanged. With null, the label read in executeBindings stays null, which
        // clears hintText and hands null to the children.
        updateRegistration(1, orderModel);
        this.orderModel = orderModel;
        synchronized (this) {
            iDirtyFlags |= 0x2L;
        }
        // Notifies under the same id used in setVariable, then requests a rebind that will see bit
        // 0x2.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(GameViewModel headerModel) {
        // Slot 3 watches the header model, so its property changes go to onPointsFieldChanged.
        updateRegistration(3, headerModel);
        this.headerModel = headerModel;
        synchronized (this) {
            iDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pointsToolbarBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observable slot: 1 is the order model and 3 the header model, as registered by
     * the setters, while slots 0 and 2 set bits 0x1 and 0x4. Returning true makes the framework
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onStateFieldChanged(fieldId);
                break;
            case 1:
                changed = onTokenFieldChanged(fieldId);
                break;
            case 2:
                changed = onCountFieldChanged(fieldId);
                break;
            case 3:
                changed = onPointsFieldChanged(fieldId);
                break;
            default:
                return false;
        }
        return changed;
    }

    private boolean onStateFieldChanged(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.iDirtyFlags |= 0x1L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Field id 0 means the whole order changed and sets the same bit as setOrderModel. Id 23 sets
     * 0x10, which only the label mask reads. Other ids return false.
     */
    private boolean onTokenFieldChanged(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.iDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 23) {
            synchronized (this) {
                this.iDirtyFlags |= 0x10L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onCountFieldChanged(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.iDirtyFlags |= 0x4L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Each GameViewModel property id has its own bit so that only the affected views update: 31
     * lock state, 35 image, 29 label visibility, 39 game type label, 46 action text, 43 action
     * button visibility. Id 0 marks the whole model with 0x8.
     */
    private boolean onPointsFieldChanged(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.iDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                this.iDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 35) {
            synchronized (this) {
                this.iDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 29) {
            synchronized (this) {
                this.iDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 39) {
            synchronized (this) {
                this.iDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 46) {
            synchronized (this) {
                this.iDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 43) {
            synchronized (this) {
                this.iDirtyFlags |= 0x400L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Computes values first, then touches views, each under a mask that combines 0x800 with the
     * bits that affect it. For example, a change to field 46 sets 0x200, which matches only 0xfe8
     * and 0xa08, so only the action button text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.iDirtyFlags;
            this.iDirtyFlags = 0;
        }

        TransactionViewModel transactionViewModel = this.orderModel;
        boolean stateLockVisibility = false;
        int isClosedVisibility = 0;
        boolean isOnGoingVisibility = false;
        int logoResource = 0;
        GameViewModel localHeaderModel = this.headerModel;
        int isCondensedVisibility = 0;
        CharSequence itemHintState = null;
        String itemTitleState = null;

        // Bit 0x2 (order replaced) or 0x10 (label changed); with no order model the hint text
        // becomes null.
        if ((dirtyFlags & 0x812L) != 0L && transactionViewModel != null) {
            itemHintState = transactionViewModel.label;
        }

        String itemActionState = null;
        // 0xfe8 is the union of every header-related bit, so the whole block is skipped when only
        // the order changed.
        if ((dirtyFlags & 0xfe8L) != 0L) {
            if ((dirtyFlags & 0xa08L) != 0L && localHeaderModel != null) {
                // totalTokens 5 gives "Play All Tokens", while 4 or 6 gives "Play Tokens For Me";
                // a null header leaves the text null.
                itemActionState = localHeaderModel.totalTokens == 5 ? "Play All Tokens" : "Play Tokens For Me";
            }

            if ((dirtyFlags & 0x888L) != 0L && localHeaderModel != null) {
                isClosedVisibility = localHeaderModel.labelVisibility;
            }

            // With a null header, locked stays false, so title and subtitle show and the
            // lock-related views hide.
            if ((dirtyFlags & 0x828L) != 0L) {
                if (localHeaderModel != null) {
                    stateLockVisibility = localHeaderModel.locked;
                }
                isOnGoingVisibility = !stateLockVisibility;
            }

            if ((dirtyFlags & 0xc08L) != 0L && localHeaderModel != null) {
                // 0 and 8 are View.VISIBLE and View.GONE: 5 or more tokens shows the button and
                // fewer hides it. A null header keeps the default 0, visible.
                isCondensedVisibility = localHeaderModel.totalTokens >= 5 ? 0 : 8;
            }

            if ((dirtyFlags & 0x848L) != 0L && localHeaderModel != null) {
                logoResource = localHeaderModel.imageResource;
            }

            if ((dirtyFlags & 0x908L) != 0L && localHeaderModel != null) {
                itemTitleState = localHeaderModel.gameTypeLabel;
            }
        }

        if ((dirtyFlags & 0xa08L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, itemActionState);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            actionButton.setVisibility(isCondensedVisibility);
        }

        if ((dirtyFlags & 0x828L) != 0L) {
            // Lock state drives two groups in opposite directions: both images and the hint show
            // only when locked, and title and subtitle show only when not.
            secondaryImage.setVisibility(stateLockVisibility ? View.VISIBLE : View.GONE);
            logoImage.setVisibility(stateLockVisibility ? View.VISIBLE : View.GONE);
            titleText.setVisibility(isOnGoingVisibility ? View.VISIBLE : View.GONE);
            subtitleText.setVisibility(isOnGoingVisibility ? View.VISIBLE : View.GONE);
            hintText.setVisibility(stateLockVisibility ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x848L) != 0L) {
            secondaryImage.setImageResource(logoResource);
        }
        if ((dirtyFlags & 0x888L) != 0L) {
            // labelVisibility goes straight to setVisibility, so the model must hold a View
            // visibility constant.
            containerLayout.setVisibility(isClosedVisibility);
        }

        // Children get the order instance only when it is replaced or on invalidateAll; a label
        // change (0x10) alone does not resend it.
        if ((dirtyFlags & 0x802L) != 0L) {
            headerBinding.setItemState(transactionViewModel);
            footerBinding.setItemState(transactionViewModel);
            pointsToolbarBinding.setItemState(transactionViewModel);
        }

        // The header model goes to the footer and the points toolbar, not to headerBinding.
        if ((dirtyFlags & 0x808L) != 0L) {
            footerBinding.setGameState(localHeaderModel);
            pointsToolbarBinding.setGameState(localHeaderModel);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            TextViewBindingAdapter.setText(actionText, itemTitleState);
        }
        if ((dirtyFlags & 0x812L) != 0L) {
            TextViewBindingAdapter.setText(hintText, itemHintState);
        }

        // Children run after they have received the new models, so their views reflect this pass
        // at once.
        executeBindingsOn(pointsToolbarBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
}
