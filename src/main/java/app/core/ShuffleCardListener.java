package app.core;

import android.app.Activity;

import com.obvaria.shuffle.api.Action;
import com.obvaria.shuffle.api.Card;

import java.util.List;

/**
 * What the shuffle card adapter reports to its host (the shuffle feature): views, clicks and
 * interactions on cards, by card and adapter position.
 */
public interface ShuffleCardListener {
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
}
