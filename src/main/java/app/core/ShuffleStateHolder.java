/*
 * Holds the current shuffle state as a replaceable State value next to the injected
 * ShuffleCardMapper. State pairs a non-null ExtensionMessage with an optional CardResponse and
 * gives value equality, hashing and a readable toString. copy$default builds a changed copy,
 * keeping the fields whose bits are set in a mask.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.conversations.extensions.ExtensionMessage;
import com.obvaria.food.network.response.shuffle.CardResponse;

public final class ShuffleStateHolder {
    /**
     * State's fields are final, so changing the state means assigning a new State here.
     */
    public State state;
    public final ShuffleCardMapper shuffleConverter;

    @Inject
    public ShuffleStateHolder(ShuffleCardMapper shuffleConverter) {
        Intrinsics.checkParameterIsNotNull(shuffleConverter, "shuffleConverter");
        this.shuffleConverter = shuffleConverter;
        this.state = new State((byte) 0);
    }

    public static final class State {
        public final CardResponse cardResponse;
        public final ExtensionMessage extensionMessage;

        private State(ExtensionMessage extensionMessage, CardResponse cardResponse) {
            Intrinsics.checkParameterIsNotNull(extensionMessage, "extensionMessage");
            this.extensionMessage = extensionMessage;
            this.cardResponse = cardResponse;
        }

        /**
         * The byte is ignored; this gives an ExtensionMessage built from two empty strings and no
         * card response.
         */
        public State(byte b) {
            this(new ExtensionMessage("", ""), null);
        }

        /**
         * Bit 1 of i keeps the current extensionMessage and bit 2 keeps the current cardResponse,
         * while a cleared bit takes the passed value. For example, i = 2 with message m gives
         * State(m, state.cardResponse). The passed message must be non-null unless bit 1 is set.
         */
        public static State copy$default(State state, ExtensionMessage extensionMessage, CardResponse cardResponse, int i) {
            if ((i & 1) != 0) {
                extensionMessage = state.extensionMessage;
            }
            if ((i & 2) != 0) {
                cardResponse = state.cardResponse;
            }
            Intrinsics.checkParameterIsNotNull(extensionMessage, "extensionMessage");
            return new State(extensionMessage, cardResponse);
        }

        public State() {
            this((byte) 0);
        }

        @Override
        public final boolean equals(Object obj) {
            // The same reference is equal at once; otherwise both fields are compared with
            // null-tolerant equality.
            if (this != obj) {
                if (!(obj instanceof State)) {
                    return false;
                }
                State state = (State) obj;
                if (!(Intrinsics.areEqual(this.extensionMessage, state.extensionMessage) && Intrinsics.areEqual(this.cardResponse, state.cardResponse))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            ExtensionMessage extensionMessage = this.extensionMessage;
            int i = 0;
            // Gives 31 * hash(extensionMessage) + hash(cardResponse), with 0 for a null field,
            // over the same fields that equals compares.
            int hashCode = (extensionMessage != null ? extensionMessage.hashCode() : 0) * 31;
            CardResponse cardResponse = this.cardResponse;
            if (cardResponse != null) {
                i = cardResponse.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("State(extensionMessage=");
            stringBuilder.append(this.extensionMessage);
            stringBuilder.append(", cardResponse=");
            stringBuilder.append(this.cardResponse);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
