/*
 * Describes a card-related analytics event, passed to BaseEvent under the name "Card Clicked". It
 * holds string identifiers and texts, an int type, position and service area, two double times and
 * a float priority, each tagged with its Gson JSON key. The constructor null-checks all seven
 * string arguments before storing anything, so a built event never holds a null string. equals and
 * hashCode visit the thirteen fields in declaration order and treat doubles and floats by their
 * bits, so the two methods agree.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SeeAllCardsTriggeredEvent extends BaseEvent {
    @SerializedName("ShuffleChannel")
    private final String shuffleChannel;
    @SerializedName("CardId")
    private final String cardId;
    @SerializedName("TemplateId")
    private final String templateId;
    @SerializedName("CardType")
    private final int cardType;
    @SerializedName("StartTime")
    private final double startTime;
    @SerializedName("EndTime")
    private final double endTime;
    @SerializedName("Priority")
    private final float priority;
    @SerializedName("Source")
    private final String source;
    /**
     * Title, Subtitle and Deeplink are stored under Java names with a content or action prefix,
     * while the JSON keys keep the short names. The Card_Position key below uses an underscore,
     * unlike the rest.
     */
    @SerializedName("Title")
    private final String contentTitle;
    @SerializedName("Subtitle")
    private final String contentSubtitle;
    @SerializedName("Deeplink")
    private final String actionDeeplink;
    @SerializedName("Card_Position")
    private final int cardPosition;
    @SerializedName("ServiceAreaID")
    private final int serviceAreaId;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SeeAllCardsTriggeredEvent)) {
                return false;
            }

            // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different
            // from -0.0. This keeps these comparisons consistent with the floatToIntBits and
            // doubleToLongBits terms in hashCode.
            if (!Intrinsics.areEqual(this.shuffleChannel, ((SeeAllCardsTriggeredEvent)other).shuffleChannel) || !Intrinsics.areEqual(this.cardId, ((SeeAllCardsTriggeredEvent)other).cardId) || !Intrinsics.areEqual(this.templateId, ((SeeAllCardsTriggeredEvent)other).templateId) || this.cardType != ((SeeAllCardsTriggeredEvent)other).cardType || Double.compare(this.startTime, ((SeeAllCardsTriggeredEvent)other).startTime) != 0 || Double.compare(this.endTime, ((SeeAllCardsTriggeredEvent)other).endTime) != 0 || Float.compare(this.priority, ((SeeAllCardsTriggeredEvent)other).priority) != 0 || !Intrinsics.areEqual(this.source, ((SeeAllCardsTriggeredEvent)other).source) || !Intrinsics.areEqual(this.contentTitle, ((SeeAllCardsTriggeredEvent)other).contentTitle) || !Intrinsics.areEqual(this.contentSubtitle, ((SeeAllCardsTriggeredEvent)other).contentSubtitle) || !Intrinsics.areEqual(this.actionDeeplink, ((SeeAllCardsTriggeredEvent)other).actionDeeplink) || this.cardPosition != ((SeeAllCardsTriggeredEvent)other).cardPosition || this.serviceAreaId != ((SeeAllCardsTriggeredEvent)other).serviceAreaId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.shuffleChannel;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.cardId;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.templateId;
        // templateId is mixed in, then cardType is added as a raw int, with a multiply by 31 after
        // each.
        result = (((value != null ? value.hashCode() : 0) + result) * 31 + this.cardType) * 31;
        double time = this.startTime;
        // Each double time contributes its 64 bits folded to 32 by an XOR of the high and low
        // halves. For 2.0 the bits are 0x4000000000000000, so the result is 0x40000000, or
        // 1073741824.
        result = (result + (int)(Double.doubleToLongBits(time) ^ Double.doubleToLongBits(time) >>> 32)) * 31;
        time = this.endTime;
        result = (result + (int)(Double.doubleToLongBits(time) ^ Double.doubleToLongBits(time) >>> 32)) * 31;
        float priorityValue = this.priority;
        // The float priority is hashed by its raw bits; 1.0f gives 0x3F800000, or 1065353216.
        result = (result + Float.floatToIntBits(priorityValue)) * 31;
        value = this.source;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.contentTitle;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.contentSubtitle;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.actionDeeplink;
        // cardPosition and serviceAreaId are added last as plain ints. Events that differ only in
        // serviceAreaId therefore differ in hash by exactly that difference, in wrapped int
        // arithmetic.
        return ((result + (value != null ? value.hashCode() : 0)) * 31 + this.cardPosition) * 31 + this.serviceAreaId;
    }

    @Override
    public final String toString() {
        return "SeeAllCardsTriggeredEvent(shuffleChannel=" + this.shuffleChannel + ", cardId=" + this.cardId + ", templateId=" + this.templateId + ", cardType=" + this.cardType + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", priority=" + this.priority + ", source=" + this.source + ", contentTitle=" + this.contentTitle + ", contentSubtitle=" + this.contentSubtitle + ", actionDeeplink=" + this.actionDeeplink + ", cardPosition=" + this.cardPosition + ", serviceAreaId=" + this.serviceAreaId + ")";
    }

    public SeeAllCardsTriggeredEvent(String shuffleChannel, String cardId, String templateId, int cardType, double startTime, double endTime, float priority, String source, String contentTitle, String contentSubtitle, String actionDeeplink, int cardPosition, int serviceAreaId) {
        // BaseEvent receives this name for this class. The seven null checks all run before the
        // first field is assigned, and a null among them throws.
        super("Card Clicked");
        Intrinsics.checkParameterIsNotNull(shuffleChannel, "shuffleChannel");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(templateId, "templateId");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        Intrinsics.checkParameterIsNotNull(contentSubtitle, "contentSubtitle");
        Intrinsics.checkParameterIsNotNull(actionDeeplink, "actionDeeplink");
        this.shuffleChannel = shuffleChannel;
        this.cardId = cardId;
        this.templateId = templateId;
        this.cardType = cardType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.priority = priority;
        this.source = source;
        this.contentTitle = contentTitle;
        this.contentSubtitle = contentSubtitle;
        this.actionDeeplink = actionDeeplink;
        this.cardPosition = cardPosition;
        this.serviceAreaId = serviceAreaId;
    }
}
