/*
 * Exposes a card response, a list of card ids and a list of used cards as three separately
 * readable and settable properties.
 */
package app.core;

import com.obvaria.shuffle.api.CardBaseResponse;
import com.obvaria.shuffle.presenter.UsedCard;

import java.util.List;

public interface CardSessionStore {
    CardBaseResponse getCardResponse();

    List<String> getCardIds();

    List<UsedCard> getUsedCards();

    void setCardIds(List<String> list);

    void setCardResponse(CardBaseResponse cardBaseResponse);

    void setUsedCards(List<UsedCard> list);
}
