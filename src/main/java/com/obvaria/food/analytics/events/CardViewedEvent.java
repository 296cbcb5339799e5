/*
 * Records a card view as an immutable event, passing the name "Card Viewed" to BaseEvent. It
 * carries three String identifiers and three ints, which Gson writes under the @SerializedName
 * keys. The constructor rejects null Strings. equals, hashCode and toString all walk the fields in
 * constructor order: templateId, cardId, cardPosition, shuffleChannel, cardType, serviceAreaId.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CardViewedEvent extends BaseEvent {
    @SerializedName("Card_Position")
    private final int cardPosition;
    @SerializedName("CardType")
    private final int cardType;
    @SerializedName("CardId")
    private final String cardId;
    @SerializedName("ServiceAreaID")
    private final int serviceAreaId;
    @SerializedName("ShuffleChannel")
    private final String shuffleChannel;
    @SerializedName("TemplateId")
    private final String templateId;

    /**
     * Compares all six fields: the three strings through Intrinsics.areEqual and the three ints with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CardViewedEvent) {
                CardViewedEvent cardViewedEvent = (CardViewedEvent) obj;
                // The chain ends at the first field that differs. null and objects of other
                // classes fall through to return false.
                if (Intrinsics.areEqual(this.templateId, cardViewedEvent.templateId) && Intrinsics.areEqual(this.cardId, cardViewedEvent.cardId) && this.cardPosition == cardViewedEvent.cardPosition && Intrinsics.areEqual(this.shuffleChannel, cardViewedEvent.shuffleChannel) && this.cardType == cardViewedEvent.cardType && this.serviceAreaId == cardViewedEvent.serviceAreaId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold with 0 for a null String. With null Strings,
        // cardPosition 1 and the other ints 0, the result is ((0*31+1)*31)*31*31 = 29791.
        String templateId = this.templateId;
        int shuffleChannelHash = 0;
        int templateIdHash = (templateId != null ? templateId.hashCode() : 0) * 31;
        String cardId = this.cardId;
        int cardPositionHash = (((templateIdHash + (cardId != null ? cardId.hashCode() : 0)) * 31) + this.cardPosition) * 31;
        String shuffleChannel = this.shuffleChannel;
        if (shuffleChannel != null) {
            shuffleChannelHash = shuffleChannel.hashCode();
        }
        // serviceAreaId is added last with no trailing *31.
        return ((((cardPositionHash + shuffleChannelHash) * 31) + this.cardType) * 31) + this.serviceAreaId;
    }

    @Override
    public final String toString() {
        // The labels follow constructor order, not field declaration order.
        StringBuilder sb = new StringBuilder("CardViewedEvent(templateId=");
        sb.append(this.templateId);
        sb.append(", cardId=");
        sb.append(this.cardId);
        sb.append(", cardPosition=");
        sb.append(this.cardPosition);
        sb.append(", shuffleChannel=");
        sb.append(this.shuffleChannel);
        sb.append(", cardType=");
        sb.append(this.cardType);
        sb.append(", serviceAreaId=");
        sb.append(this.serviceAreaId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only the three String arguments are checked with Intrinsics.checkParameterIsNotNull. The int position, type and service
     * area are taken as given.
     */
    public CardViewedEvent(String templateId, String cardId, int cardPosition, String shuffleChannel, int cardType, int serviceAreaId) {
        // The event name goes up to BaseEvent before the argument checks run.
        super("Card Viewed");
        Intrinsics.checkParameterIsNotNull(templateId, "templateId");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(shuffleChannel, "shuffleChannel");
        // All six fields are final and set once here, so an instance's hash never changes.
        this.templateId = templateId;
        this.cardId = cardId;
        this.cardPosition = cardPosition;
        this.shuffleChannel = shuffleChannel;
        this.cardType = cardType;
        this.serviceAreaId = serviceAreaId;
    }
}
