package app.core;

import android.app.Activity;

import com.obvaria.shuffle.api.Action;
import com.obvaria.shuffle.api.Card;

import java.util.List;

/**
 * What the shuffle card adapter reports to its host (the shuffle feature): views, clicks and
 * interactions on cards, by card and adapter position.
 */
public interface ShuffleCardListener extends AdapterBridge {
    Activity getActivity();

    /** Rows placed before the cards (headers); card positions are shifted by this count. */
    int getItemCount();

    void onCardViewed(Card card, int position);

    void onCardClicked(Card card, int position);

    void onSeeAllClicked(Card card, int position);

    void onActionClicked(Card card, int position, int actionIndex, Action action);

    void onCardViewedRange(Card card, int position, int first, int last);

    void onCardCtaClicked(Card card, int actionIndex, int position, Action action);

    void onFeedbackRequested(Card card, List<String> feedbackTags, Integer rating);

    void onLikeToggled(Card card, int position, int likeIndex);

    void onShareClicked(Card card, int position);

    // The card holders report through AdapterBridge; each of its callbacks is one of the above.

    /** The grouped carousel's call to action: its see-all link. */
    @Override
    default void onCardBound(Card card, int index) {
        onSeeAllClicked(card, index);
    }

    /** A mission card's call to action or a tap on it. */
    @Override
    default void onCardDismissed(Card card, int index) {
        onCardClicked(card, index);
    }

    @Override
    default void onCardAction(Card card, int index, int buttonId) {
        onActionClicked(card, index, buttonId, null);
    }

    /** The first and last visible items of a card's carousel. */
    @Override
    default void onCardActionWithExtra(Card card, int index, int buttonId, int chipItemIndex) {
        onCardViewedRange(card, index, buttonId, chipItemIndex);
    }

    @Override
    default void onCardActionWithCallback(Card card, int index, int buttonId, Action action) {
        onActionClicked(card, index, buttonId, action);
    }

    @Override
    default void onCardTagsSelected(Card card, List<String> selectedTags, Integer chipIndex) {
        onFeedbackRequested(card, selectedTags, chipIndex);
    }

    @Override
    default void onCardSecondaryAction(Card card, int index, int buttonId, Action action) {
        onCardCtaClicked(card, buttonId, index, action);
    }
}
