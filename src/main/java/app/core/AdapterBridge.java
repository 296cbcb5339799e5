/*
 * Callback contract between a card list adapter and its host: the host supplies the activity and
 * the item count, and each card event reports the card together with its position in the list.
 */
package app.core;

import android.app.Activity;

import com.obvaria.shuffle.api.Action;
import com.obvaria.shuffle.api.Card;

import java.util.List;

public interface AdapterBridge {

    Activity getActivity();
    int getItemCount();

    void onCardBound(Card card, int index);

    void onCardClicked(Card card, int index);

    void onCardDismissed(Card card, int index);

    void onCardAction(Card card, int index, int buttonId);

    void onCardActionWithExtra(Card card, int index, int buttonId, int chipItemIndex);

    void onCardActionWithCallback(Card card, int index, int buttonId, Action action);

    void onCardViewed(Card card, int index);

    /**
     * Takes no position, and chipIndex is a boxed Integer, so callers may pass null for it.
     */
    void onCardTagsSelected(Card card, List<String> selectedTags, Integer chipIndex);

    void onCardSecondaryAction(Card card, int index, int buttonId, Action action);
}
