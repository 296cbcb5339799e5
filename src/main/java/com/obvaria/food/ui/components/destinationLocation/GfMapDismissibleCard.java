/*
 * Wraps a DismissibleMapCard as a bottom-sheet overlay. The constructor creates the card, puts the
 * given content view inside it, and starts the sheet hidden with a transparent dim layer and an
 * optional fixed height. It also hooks a layout listener. show() attaches the card over the
 * activity's content and expands it; dismiss() hides it again. The sheet behavior, dim view and
 * state all live on the DismissibleMapCard, which this class configures directly.
 */
package com.obvaria.food.ui.components.destinationLocation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.FrameLayout;

import com.obrivia.app.R;

import app.core.CardShownLayoutListener;
import app.core.DismissibleMapCard;

public final class GfMapDismissibleCard {
    public final DismissibleMapCard card;
    /**
     * Handed to the card as its user-dismiss listener in show(). It is read at that call, so
     * assign it before showing.
     */
    public Function0<Unit> stateSubject;

    public enum STATE {
        HIDDEN,
        EXPANDED,
        ANIMATING
    }

    public GfMapDismissibleCard(Activity activity, View contentView, Integer cardHeight) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");
        DismissibleMapCard dismissibleMapCard = new DismissibleMapCard(activity);
        this.card = dismissibleMapCard;
        ((FrameLayout) dismissibleMapCard.findViewById(R.id.content_container)).addView(contentView);
        DismissibleMapCard mapCard = this.card;
        View cardView = mapCard.findViewById(R.id.v_card);
        Intrinsics.checkExpressionValueIsNotNull(cardView, "gfMapDismissibleCardView…Id<CardView>(R.id.v_card)");
        Intrinsics.checkParameterIsNotNull(cardView, "cardView");
        // BottomSheetBehavior.from throws unless v_card sits in a CoordinatorLayout with a
        // bottom-sheet behavior attached.
        mapCard.bottomSheetBehavior = BottomSheetBehavior.from(cardView);
        BottomSheetBehavior<View> bottomSheetBehavior = mapCard.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // Hideable is set before the hidden state because the behavior accepts STATE_HIDDEN
            // only on a hideable sheet.
            bottomSheetBehavior.setHideable(true);
        }
        BottomSheetBehavior<View> bottomSheetBehavior2 = mapCard.bottomSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        View backgroundDimView = mapCard.findViewById(R.id.background_dim_view);
        Intrinsics.checkExpressionValueIsNotNull(backgroundDimView, "this@GfMapDismissibleCar…R.id.background_dim_view)");
        mapCard.backgroundDimView = backgroundDimView;
        if (mapCard.backgroundDimView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundDimView");
        }
        // An empty click listener makes the dim layer clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        backgroundDimView.setOnClickListener(view -> { });
        if (mapCard.backgroundDimView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundDimView");
        }
        backgroundDimView.setAlpha(0.0f);
        // Null keeps the layout's own height. Otherwise the value goes to both the card's
        // currentHeight and the sheet's layout params.
        if (cardHeight != null) {
            mapCard.currentHeight = cardHeight.intValue();
            cardView.getLayoutParams().height = cardHeight.intValue();
        }
        mapCard.setState(STATE.HIDDEN);
        mapCard.getViewTreeObserver().addOnGlobalLayoutListener(new CardShownLayoutListener(mapCard));
    }

    /**
     * Adds the card to the activity's content view and expands it once laid out; a user's drag
     * away then calls stateSubject.
     */
    public final void show() {
        card.setUserDismissListener$food_release(stateSubject);
        ((android.view.ViewGroup) card.activity.findViewById(android.R.id.content)).addView(card);
        card.post(() -> card.setState(STATE.EXPANDED));
    }

    /** Hides the card; the sheet callback then removes it from the content view. */
    public final void dismiss() {
        card.setState(STATE.HIDDEN);
    }
}
