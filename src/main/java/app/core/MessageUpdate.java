/*
 * Callable that stores an incoming extension message in the handler's shared state holder and
 * turns its JSON payload into a view state. The message is written into the state first. If the
 * payload is present, it is parsed with Gson into a CardResponse and stored as well. The returned
 * state is a converted home card when a card response is held, otherwise the empty-message state.
 * Each call replaces the holder's state, so later readers of that holder see the latest message
 * and card.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.extensions.ExtensionMessage;
import com.obvaria.food.network.response.shuffle.CardResponse;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageContract;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

public final class MessageUpdate implements Callable<ShuffleMessageContract.ShuffleMessageViewState> {
    private ShuffleMessageHandler outer;
    private ExtensionMessage extensionMessage;

    @Override
    public final ShuffleMessageContract.ShuffleMessageViewState call() {
        ShuffleStateHolder shuffleStateHolder = this.outer.store;
        ExtensionMessage extensionMessage = this.extensionMessage;
        Intrinsics.checkParameterIsNotNull(extensionMessage, "message");
        ShuffleStateHolder.State state = shuffleStateHolder.state;
        // Mask 2 makes the copy keep the current card response and replace only the message.
        shuffleStateHolder.state = ShuffleStateHolder.State.copy$default(state, extensionMessage, null, 2);
        ExtensionMessage extensionMessage2 = shuffleStateHolder.state.extensionMessage;
        String payload = extensionMessage2.payload;
        // A null payload leaves any earlier card response in place, so a previously parsed card
        // can still be returned.
        if (payload != null) {
            ShuffleStateHolder.State state2 = shuffleStateHolder.state;
            Object objFromJson = new Gson().fromJson(payload, CardResponse.class);
            Intrinsics.checkExpressionValueIsNotNull(objFromJson, "Gson().fromJson(this, T::class.java)");
            // Mask 1 keeps the message just stored and replaces only the card response.
            shuffleStateHolder.state = ShuffleStateHolder.State.copy$default(state2, null, (CardResponse) objFromJson, 1);
        }
        CardResponse cardResponse = shuffleStateHolder.state.cardResponse;
        // The stored card, whether parsed now or kept from before, is converted through the
        // holder's converter; with no card the shared empty-state instance is returned.
        return cardResponse != null ? new ShuffleMessageContract.ShuffleMessageViewState.ShuffleCardState(shuffleStateHolder.shuffleConverter.toHomeCard(cardResponse)) : ShuffleMessageContract.ShuffleMessageViewState.EmptyShuffleMessageState.INSTANCE;
    }

    public MessageUpdate(ShuffleMessageHandler outer, ExtensionMessage extensionMessage) {
        this.outer = outer;
        this.extensionMessage = extensionMessage;
    }
}
