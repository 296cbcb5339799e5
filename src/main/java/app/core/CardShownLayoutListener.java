/*
 * Installs the card's bottom-sheet callback once the card has been laid out, then unregisters
 * itself so this happens only once. The callback records whether the user dragged the sheet. When
 * a dragged sheet settles hidden or collapsed, it fires and clears the user-dismiss listener. On
 * any hidden or collapsed settle it removes the card from the activity's content view, and it dims
 * the background in step with the slide offset.
 */
package app.core;

import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardShownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DismissibleMapCard card;

    public CardShownLayoutListener(DismissibleMapCard dismissibleMapCard) {
        this.card = dismissibleMapCard;
    }

    @Override
    public final void onGlobalLayout() {
        BottomSheetBehavior bottomSheetBehavior = this.card.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            // Both setState and this listener need bottomSheetBehavior assigned first; a null here
            // means the layout setup has not run yet.
            throw new RuntimeException("Can't set callback before layout is fully initialized");
        }
        final CardShownLayoutListener cardShownLayoutListener = this;
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onStateChanged(View view, int i) {
                Log.i("outrect onStateChanged", String.valueOf(i));
                // 1 is BottomSheetBehavior's dragging state; the flag marks that the next settle
                // came from the user rather than from code.
                if (i == 1) {
                    cardShownLayoutListener.card.userDragged = true;
                }
                // 5 and 4 are the hidden and collapsed states; the user listener fires only when a
                // drag came before them, and at most once because it is cleared straight after.
                if (i == 5 || i == 4) {
                    cardShownLayoutListener.card.hiddenListener = null;
                    if (cardShownLayoutListener.card.userDragged) {
                        Function0<Unit> userDismissListener = cardShownLayoutListener.card.userDismissListener;
                        if (userDismissListener != null) {
                            userDismissListener.invoke();
                        }
                        cardShownLayoutListener.card.setUserDismissListener$food_release(null);
                        cardShownLayoutListener.card.dismissPending = false;
                    }
                    ((ViewGroup) cardShownLayoutListener.card.activity.findViewById(android.R.id.content)).removeView(cardShownLayoutListener.card);
                }
                // 3 is expanded; resetting userDragged means a later hide made from code does not
                // count as a user dismissal.
                if (i == 3) {
                    cardShownLayoutListener.card.expandedListener = null;
                    cardShownLayoutListener.card.userDragged = false;
                }
            }

            @Override
            public final void onSlide(View view, float f) {
                View backgroundDimView = cardShownLayoutListener.card.backgroundDimView;
                DismissibleMapCard card = cardShownLayoutListener.card;
                // The dim alpha scales with the offset, e.g. currentHeight 1200, screenHeight 2400
                // and offset 0.5 give 0.25.
                backgroundDimView.setAlpha(card.currentHeight * f / card.screenHeight);
            }
        });
        this.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
