/*
 * A coordinator layout that puts a bottom-sheet card over the activity's content view, with a dim
 * view behind the card whose alpha follows the sheet's drag. The constructor fixes the peek height
 * and inflates the layout, SnapCardPresenter then assigns behavior and backgroundDimView, and a
 * one-shot global-layout listener wires the sheet callback at the first layout pass. State
 * requests and reads use STATE, translated to and from BottomSheetBehavior's integer constants 1
 * to 5. Reaching HIDDEN detaches the card from the content view, and an optional external callback
 * receives every state change and slide.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.obvaria.asphalt.R;
import com.obvaria.asphalt.snapcard.STATE;

@SuppressLint({"ViewConstructor"})
public final class DismissableSnapCard extends CoordinatorLayout {
    // Null until SnapCardPresenter assigns it; setState and getState throw a RuntimeException
    // while it is null.
    BottomSheetBehavior<View> behavior;
    final Activity activity;
    SnapCardCallback2 callback;
    // Peek height in pixels, applied by SnapCardPresenter through setCollapsedStateHeight.
    int collapsedHeight;
    // Dim alpha at slide offset 0, which is 0f unless setBaseAlpha runs first; onSlide scales from
    // this value up to 1.
    float baseAlpha;
    Function0<Unit> collapseAction;
    Function0<Unit> hideAction;
    View backgroundDimView;

    public DismissableSnapCard(Activity activity, Integer peekHeight) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        int height;
        if (peekHeight != null) {
            height = peekHeight.intValue();
        } else {
            View rootView = (ViewGroup) this.activity.findViewById(android.R.id.content);
            Intrinsics.checkExpressionValueIsNotNull(rootView, "findActivityRootView()");
            // If the content view has not been laid out yet its height is 0, so the peek height
            // becomes 0; a 1600 px tall content view gives 800.
            height = rootView.getHeight() / 2;
        }
        this.collapsedHeight = height;
        LayoutInflater.from(getContext()).inflate(R.layout.asphalt_snap_card, this);
        // Fires after the first layout pass, by which time the presenter's constructor has already
        // assigned behavior and the dim view synchronously; if they are missing, it throws
        // instead.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                BottomSheetBehavior<View> bottomSheetBehavior = behavior;
                if (bottomSheetBehavior == null) {
                    throw new RuntimeException("Can't set callback before layout is fully initialized");
                }
                View backgroundView = backgroundDimView;
                if (backgroundView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundDimView");
                }
                // Two layers: setCardCallback turns the sheet's int states into STATE and calls
                // the inner callback, which forwards to the external callback and then clears the
                // pending action for HIDDEN or COLLAPSED.
                setCardCallback(
                        activity,
                        DismissableSnapCard.this,
                        backgroundView,
                        bottomSheetBehavior,
                        new SnapCardCallback2() {

                            @Override
                            public final void onStateChanged(STATE newState) {
                                Intrinsics.checkParameterIsNotNull(newState, "newState");
                                SnapCardCallback2 callback = DismissableSnapCard.this.callback;
                                if (callback != null) {
                                    callback.onStateChanged(newState);
                                }
                                // Removing the card here means show() must re-attach it, which it
                                // does by checking getParent().
                                if (Intrinsics.areEqual(newState, STATE.HIDDEN)) {
                                    DismissableSnapCard.this.hideAction = null;
                                    ((ViewGroup) DismissableSnapCard.this.activity.findViewById(android.R.id.content)).removeView(DismissableSnapCard.this);
                                }
                                if (Intrinsics.areEqual(newState, STATE.COLLAPSED)) {
                                    DismissableSnapCard.this.collapseAction = null;
                                }
                            }

                            @Override
                            public final void onSlide(float slideOffset) {
                                SnapCardCallback2 callback = DismissableSnapCard.this.callback;
                                if (callback != null) {
                                    callback.onSlide(slideOffset);
                                }
                                // Negative offsets lie between collapsed and hidden, where the dim
                                // is left as is; with baseAlpha 0.2 and offset 0.5 the alpha is
                                // 0.2 + 0.8 * 0.5 = 0.6, and offset 1 gives 1.0.
                                if (slideOffset >= 0.0f) {
                                    View dimView = DismissableSnapCard.this.backgroundDimView;
                                    if (dimView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("backgroundDimView");
                                    }
                                    dimView.setAlpha(DismissableSnapCard.this.baseAlpha + ((1.0f - DismissableSnapCard.this.baseAlpha) * slideOffset));
                                }
                            }
                        }

                );
                // Unregistering keeps the wiring to one run; otherwise every later layout pass
                // would install the sheet callback again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // Read on each event, so it can be set or replaced at any time, before or after layout.
    public final void setCallback(SnapCardCallback2 snapCardCallBack) {
        Intrinsics.checkParameterIsNotNull(snapCardCallBack, "snapCardCallBack");
        this.callback = snapCardCallBack;
    }

    public final void setState(STATE snapCardStateHelper) {
        Intrinsics.checkParameterIsNotNull(snapCardStateHelper, "snapCardStateHelper");
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior == null) {
            throw new RuntimeException("Can't set state of snap card before layout is initialized");
        }
        setDismissableSnapCardState(bottomSheetBehavior, snapCardStateHelper);
    }

    public final STATE getState() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            return toSnapCardState(bottomSheetBehavior.getState());
        }
        throw new RuntimeException("Can't get current state of snap card before layout is initialized");
    }

    // Works on the behavior passed in rather than the field, so it can be called before the field
    // is set.
    public final void setCollapsedStateHeight(BottomSheetBehavior<View> bottomSheetBehavior, int collapsedHeight) {
        Intrinsics.checkParameterIsNotNull(bottomSheetBehavior, "bottomSheetBehavior");
        bottomSheetBehavior.setPeekHeight(collapsedHeight);
    }

    // The sheet callback replaces any previous one on the behavior. Each state int goes through
    // toSnapCardState first, so an unknown value throws IllegalArgumentException before any other
    // effect.
    public final void setCardCallback(final Activity activity, final View snapCardView, final View backgroundDimView, BottomSheetBehavior<View> bottomSheetBehavior, final SnapCardCallback2 snapCardCallback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(snapCardView, "snapCardView");
        Intrinsics.checkParameterIsNotNull(backgroundDimView, "backgroundDimView");
        Intrinsics.checkParameterIsNotNull(bottomSheetBehavior, "bottomSheetBehavior");
        Intrinsics.checkParameterIsNotNull(snapCardCallback, "snapCardCallback");
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
                snapCardCallback.onStateChanged(toSnapCardState(newState));
                // The listener above runs before these steps, so the dim view becomes visible only
                // after the listener has seen COLLAPSED (4).
                if (newState == 4) {
                    backgroundDimView.setVisibility(View.VISIBLE);
                }
                if (newState == 5) {
                    ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(snapCardView);
                }
            }

            @Override
            public final void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
                snapCardCallback.onSlide(slideOffset);
            }
        });
    }

    // Maps BottomSheetBehavior's constants, for example 3 to EXPANDED and 5 to HIDDEN; any value
    // outside 1 to 5 throws.
    static STATE toSnapCardState(int bottomSheetStateConstant) {
        switch (bottomSheetStateConstant) {
            case 1:
                return STATE.DRAGGING;
            case 2:
                return STATE.ANIMATING;
            case 3:
                return STATE.EXPANDED;
            case 4:
                return STATE.COLLAPSED;
            case 5:
                return STATE.HIDDEN;
            default:
                throw new IllegalArgumentException("Bottom sheet does not have state = ".concat(String.valueOf(bottomSheetStateConstant)));
        }
    }

    // Inverse of toSnapCardState; ANIMATING maps to 2, the sheet's settling constant.
    public final void setDismissableSnapCardState(BottomSheetBehavior<View> bottomSheetBehavior, STATE snapCardState) {
        Intrinsics.checkParameterIsNotNull(bottomSheetBehavior, "bottomSheetBehavior");
        Intrinsics.checkParameterIsNotNull(snapCardState, "snapCardState");
        switch (snapCardState) {
            case DRAGGING:
                bottomSheetBehavior.setState(1);
                return;
            case EXPANDED:
                bottomSheetBehavior.setState(3);
                return;
            case COLLAPSED:
                bottomSheetBehavior.setState(4);
                return;
            case HIDDEN:
                bottomSheetBehavior.setState(5);
                return;
            case ANIMATING:
                bottomSheetBehavior.setState(2);
                return;
            default:
                return;
        }
    }

    // Only later onSlide calls and later presenter construction see the new value; an alpha
    // already on the dim view is not changed.
    public final void setBaseAlpha(float alpha) {
        this.baseAlpha = alpha;
    }
}
