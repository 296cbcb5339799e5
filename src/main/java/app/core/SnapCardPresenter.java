/*
 * Builds a DismissableSnapCard around a content view, binds BottomSheetBehavior to its inner card
 * view, makes the sheet hideable with collapsed skipped, starts it hidden at the given peek
 * height, and makes a tap on the dim view dismiss the card. show() attaches the card to the
 * activity's content view when it is detached and collapses it after the next layout unless it is
 * expanded; hide() moves the sheet to HIDDEN. Steps inside the constructor must run in their
 * order, since setState and the card's first-layout listener both need behavior and the dim view
 * assigned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.obvaria.asphalt.R;
import com.obvaria.asphalt.snapcard.STATE;

public final class SnapCardPresenter {
    public final DismissableSnapCard card;

    public SnapCardPresenter(Activity activity, View contentView, final Integer peekHeight) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");
        // The card's constructor only registers its layout listener; behavior and the dim view
        // must be set below before the first layout, or that listener throws.
        this.card = new DismissableSnapCard(activity, peekHeight);
        ((FrameLayout) this.card.findViewById(R.id.content_container)).addView(contentView);
        DismissableSnapCard snapCard = this.card;
        View cardView = this.card.findViewById(R.id.v_card);
        Intrinsics.checkExpressionValueIsNotNull(cardView, "snapCardView.findViewById<CardView>(R.id.v_card)");
        Intrinsics.checkParameterIsNotNull(cardView, "cardView");
        Intrinsics.checkParameterIsNotNull(cardView, "view");
        BottomSheetBehavior behavior = BottomSheetBehavior.from(cardView);
        Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(view)");
        snapCard.behavior = behavior;
        BottomSheetBehavior bottomSheetBehavior = snapCard.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setSkipCollapsed(true);
        }
        // The sheet callback is not wired until the first layout, so this initial HIDDEN reaches
        // no callback and causes no removal.
        snapCard.setState(STATE.HIDDEN);
        int collapsedHeight = snapCard.collapsedHeight;
        BottomSheetBehavior<View> peekBehavior = snapCard.behavior;
        if (peekBehavior == null) {
            throw new RuntimeException("Can't set peek collapsedHeight before layout is initialized");
        }
        snapCard.setCollapsedStateHeight(peekBehavior, collapsedHeight);
        View dimView = snapCard.findViewById(R.id.background_dim_view);
        Intrinsics.checkExpressionValueIsNotNull(dimView, "this@DismissableSnapCard…R.id.background_dim_view)");
        snapCard.backgroundDimView = dimView;
        View backgroundDimView = snapCard.backgroundDimView;
        if (backgroundDimView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundDimView");
        }
        // The dim view starts at the card's baseAlpha as it stands at construction time.
        backgroundDimView.setAlpha(snapCard.baseAlpha);
        backgroundDimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DismissableSnapCard snapCard = SnapCardPresenter.this.card;
                if (!Intrinsics.areEqual(snapCard.getState(), STATE.HIDDEN)) {
                    snapCard.hideAction = null;
                    snapCard.setState(STATE.HIDDEN);
                }
            }
        });
    }

    public final void show() {
        final DismissableSnapCard snapCard = this.card;
        // Calling show() on a card that is already collapsed does nothing; from EXPANDED it still
        // runs, but the listener below leaves the card expanded.
        if (!Intrinsics.areEqual(snapCard.getState(), STATE.COLLAPSED)) {
            snapCard.collapseAction = null;
            // A hidden card has been removed from the content view by its sheet callback, so it is
            // attached again here.
            if (snapCard.getParent() == null) {
                ((ViewGroup) snapCard.activity.findViewById(16908290)).addView(snapCard);
            }
            // Collapsing waits for a layout pass so the sheet has a measured size; the listener
            // unregisters itself after one run.
            snapCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    if (!Intrinsics.areEqual(snapCard.getState(), STATE.EXPANDED)) {
                        snapCard.setState(STATE.COLLAPSED);
                    }
                    snapCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    public final void hide() {
        DismissableSnapCard snapCard = this.card;
        // Calling hide() on a card that is already hidden does nothing; otherwise the HIDDEN
        // transition ends with the card being detached by its callback.
        if (!Intrinsics.areEqual(snapCard.getState(), STATE.HIDDEN)) {
            snapCard.hideAction = null;
            snapCard.setState(STATE.HIDDEN);
        }
    }
}
